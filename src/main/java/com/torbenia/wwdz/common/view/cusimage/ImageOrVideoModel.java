package com.torbenia.wwdz.common.view.cusimage;

import java.io.Serializable;

/**
 * One cell of an image grid: type 0 is an image, type 1 a video whose cover is the image.
 */
public class ImageOrVideoModel implements Serializable {

    private int type;
    private String image;
    private String videoUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
