/*
 * Mutable holder for a share target: a scene string, a description, and two string lists for
 * resources and videos. Setters store the given list references as they are, so later changes to a
 * passed list show through the getters.
 */
package com.torbenia.wwdz.hybrid.model;

import java.util.List;

public class SharePlatformData {

    private String scene;
    private String desc;
    private List<String> resourceList;
    private List<String> videoList;

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setResourceList(List<String> resourceList) {
        this.resourceList = resourceList;
    }

    public void setVideoList(List<String> videoList) {
        this.videoList = videoList;
    }

    public String getScene() {
        return scene;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getResourceList() {
        return resourceList;
    }

    public List<String> getVideoList() {
        return videoList;
    }
}
