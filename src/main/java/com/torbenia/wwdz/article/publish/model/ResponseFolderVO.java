package com.torbenia.wwdz.article.publish.model;

/**
 * 帖子所在的专辑. id and title may be null; canUpdate is false when absent.
 */
public class ResponseFolderVO {
    private String id;
    private String title;
    private boolean canUpdate;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCanUpdate() {
        return canUpdate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }
}
