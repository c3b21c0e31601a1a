package com.torbenia.wwdz.article.publish.model;

/**
 * Answer of publishContent. url is the page of the published post, opened after publishing; it
 * may be null.
 */
public class PublishContentModel {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
