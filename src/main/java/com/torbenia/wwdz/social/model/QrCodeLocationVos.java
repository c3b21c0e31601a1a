/*
 * Getter-only data holder for a shared image: its url, a width, and a list of boxes. Each box is
 * given by its left-top and right-top points. No setters exist, so instances are only filled from
 * outside, for example by deserialization.
 */
package com.torbenia.wwdz.social.model;

import java.util.List;

/**
 * 商品分享图的水印位置：原图地址、宽度、各水印框的左上 / 右上角坐标
 */
public class QrCodeLocationVos {

    private String imageUrl;
    private int width;
    private List<PositionVOSDTO> positionVOS;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public List<PositionVOSDTO> getPositionVOS() {
        return positionVOS;
    }

    /**
     * One box, given only by the two ends of its top edge.
     */
    public static class PositionVOSDTO {
        private LeftTopDTO leftTop;
        private RightTopDTO rightTop;

        public LeftTopDTO getLeftTop() {
            return leftTop;
        }

        public RightTopDTO getRightTop() {
            return rightTop;
        }

        /**
         * Left-top corner as integer x and y.
         */
        public static class LeftTopDTO {
            private int x;
            private int y;

            public int getX() {
                return x;
            }

            public int getY() {
                return y;
            }
        }

        /**
         * Right-top corner; same shape as LeftTopDTO but a separate type.
         */
        public static class RightTopDTO {
            private int x;
            private int y;

            public int getX() {
                return x;
            }

            public int getY() {
                return y;
            }
        }
    }
}
