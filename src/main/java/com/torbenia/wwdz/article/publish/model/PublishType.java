/*
 * Lists the ways a post is opened for publishing, each with an int code; the two edit modes use
 * negative codes.
 */
package com.torbenia.wwdz.article.publish.model;

public enum PublishType {
    EDIT_POST(-1),//编辑已提交帖子
    HOME_EDIT_POST(-2),//编辑草稿箱草稿
    ADD_CIRCLE_POST(6),//圈子发帖
    ADD_TOPIC_POST(7),//话题发帖
    ADD_POST(4);//普通发帖添加

    public int type;

    PublishType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
