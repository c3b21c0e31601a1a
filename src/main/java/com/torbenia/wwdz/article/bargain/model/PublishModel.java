/*
 * Holds content to be published: a title, a description, an image link, an article link and an
 * open flag. The string getters return "" when the stored value is null or empty, so callers get
 * no null from them, while the flag is returned as stored.
 */
package com.torbenia.wwdz.article.bargain.model;

import android.text.TextUtils;

public class PublishModel {

    /**
     * title : 发布内容
     * publishDesc : 文章底部描述
     * publishImg : 传递的图片链接
     * publishUrl : 传递的文章链接
     * needOpen : true
     */

    private String title;
    private String publishDesc;
    private String publishImg;
    private String publishUrl;
    private boolean needOpen;

    public PublishModel() {

    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either maps to ""; the other string
     * getters below follow the same rule.
     */
    public String getPublishDesc() {
        return TextUtils.isEmpty(publishDesc) ? "" : publishDesc;
    }

    public String getPublishImg() {
        return TextUtils.isEmpty(publishImg) ? "" : publishImg;
    }

    public String getPublishUrl() {
        return TextUtils.isEmpty(publishUrl) ? "" : publishUrl;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public boolean isNeedOpen() {
        return needOpen;
    }

    public PublishModel(String title, String publishDesc, String publishImg, String publishUrl, boolean needOpen) {
        this.title = title;
        this.publishDesc = publishDesc;
        this.publishImg = publishImg;
        this.publishUrl = publishUrl;
        this.needOpen = needOpen;
    }
}
