/*
 * Mutable description of one media item: an image URL and size, an optional video URL and size,
 * and a type code. ForumModel picks one of these from whichever card a recommendation holds, and
 * callers can use isVideo to tell the two cases apart.
 */
package com.torbenia.wwdz.article.model;

public class DisplayVO {
    private int height;

    private String imageUrl;

    private int type;

    /**
     * The video dimensions are Integer, so unlike width and height they are null when unset and
     * must be null-checked before unboxing.
     */
    private Integer videoHeight;

    private String videoUrl;

    private Integer videoWidth;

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

    public Integer getVideoHeight() {
        return videoHeight;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public Integer getVideoWidth() {
        return videoWidth;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Only type 1 counts as video; every other value, including the default 0, is treated as not
     * video.
     */
    public boolean isVideo() {
        return type == 1;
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

    public void setVideoHeight(Integer videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoWidth(Integer videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "DisplayVO{" +
                "imageUrl='" + imageUrl + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", videoUrl='" + videoUrl + '\'' +
                ", type=" + type +
                ", videoWidth=" + videoWidth +
                ", videoHeight=" + videoHeight +
                '}';
    }
}
