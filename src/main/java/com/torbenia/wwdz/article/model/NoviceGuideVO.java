/*
 * Holds one novice guide step: a detail id, an image, a video display object, medal data, two text
 * variants, a jump URL and the task it belongs to. Every field has a plain getter and setter with
 * no defaults or normalisation, so null Strings and objects and zero ints reach callers unchanged.
 * The nested GuideImgDTO and GuideVideoDTO classes are likewise plain holders of sizes, URLs and
 * an int type code.
 */
package com.torbenia.wwdz.article.model;

public class NoviceGuideVO {
    /**
     * 详情Id
     */
    private int detailId;
    /**
     * 图片实体类
     */
    private GuideImgDTO guideImg;
    /**
     * 视频实体类
     */
    private DisplayVO guideVideo;
    /**
     * 勋章数据
     */
    private GuideMedal guideMedal;
    /**
     * 文字说明
     */
    private String guideText;
    /**
     * Second text variant kept beside guideText; nothing here chooses between them, so callers
     * decide which one to show.
     */
    private String guideTextV2;
    /**
     * 跳转链接
     */
    private String guideJumpUrl;
    /**
     * 所处任务
     */
    private int taskId;

    public int getDetailId() {
        // detailId is a primitive int here, so an absent value reads as 0, unlike the boxed Long
        // detailId of NewBusinessVO, which reads as null.
        return detailId;
    }

    public GuideImgDTO getGuideImg() {
        return guideImg;
    }

    public String getGuideJumpUrl() {
        return guideJumpUrl;
    }

    public GuideMedal getGuideMedal() {
        return guideMedal;
    }

    public String getGuideText() {
        return guideText;
    }

    public String getGuideTextV2() {
        return guideTextV2;
    }

    public DisplayVO getGuideVideo() {
        return guideVideo;
    }

    public int getTaskId() {
        // taskId is also a primitive int, so a step without a task reports 0.
        return taskId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public void setGuideImg(GuideImgDTO guideImg) {
        this.guideImg = guideImg;
    }

    public void setGuideJumpUrl(String guideJumpUrl) {
        this.guideJumpUrl = guideJumpUrl;
    }

    public void setGuideMedal(GuideMedal guideMedal) {
        this.guideMedal = guideMedal;
    }

    public void setGuideText(String guideText) {
        this.guideText = guideText;
    }

    public void setGuideTextV2(String guideTextV2) {
        this.guideTextV2 = guideTextV2;
    }

    public void setGuideVideo(DisplayVO guideVideo) {
        this.guideVideo = guideVideo;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    /**
     * Image description with pixel width, height, URL and an int type code; all are returned raw,
     * so absent sizes read as 0 and any caller dividing width by height must handle height 0
     * itself.
     */
    public static class GuideImgDTO {
        /**
         * 高
         */
        private int height;
        /**
         * 图片地址
         */
        private String imageUrl;
        /**
         * Type code returned as stored; no values are defined or checked in this class.
         */
        private int type;
        /**
         * 宽
         */
        private int width;

        public int getHeight() {
            return height;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Adds video width, height and play URL to the same image fields as GuideImgDTO, so the image
     * size (width, height) and the video size (videoWidth, videoHeight) are held separately and
     * may differ, for example a 750 by 420 image for a 1080 by 1920 video.
     */
    public static class GuideVideoDTO {
        /**
         * 高
         */
        private int height;
        /**
         * 图片地址
         */
        private String imageUrl;
        /**
         * Type code returned as stored, as in GuideImgDTO.
         */
        private int type;
        /**
         * 视频高度
         */
        private int videoHeight;
        /**
         * 视频播放地址
         */
        private String videoUrl;
        /**
         * 视频宽度
         */
        private int videoWidth;
        /**
         * 宽
         */
        private int width;

        public int getHeight() {
            return height;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getType() {
            return type;
        }

        public int getVideoHeight() {
            return videoHeight;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getVideoWidth() {
            return videoWidth;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVideoHeight(int videoHeight) {
            this.videoHeight = videoHeight;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setVideoWidth(int videoWidth) {
            this.videoWidth = videoWidth;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
