/*
 * Holds a selected album's title and folder id, plus an update flag that starts true for each new
 * instance, so the album stays changeable unless it is set false.
 */
package com.torbenia.wwdz.article.publish.model;

/**
 * 长视频专辑model
 */
public class SelectAlbumModel {

    private String title;
    private String folderId;
    private boolean albumCanUpdate = true;

    public String getFolderId() {
        return folderId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAlbumCanUpdate() {
        return albumCanUpdate;
    }

    public void setAlbumCanUpdate(boolean albumCanUpdate) {
        this.albumCanUpdate = albumCanUpdate;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
