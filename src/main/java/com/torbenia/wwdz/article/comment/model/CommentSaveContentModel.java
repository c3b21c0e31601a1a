/*
 * Mutable holder for a comment draft's state: the typed text, the chosen image string, the id and
 * nickname of the user being replied to, and a list of rich-text objects. Every field starts null
 * and changes only through its setter, and no setter checks its value.
 */
package com.torbenia.wwdz.article.comment.model;

import com.torbenia.wwdz.common.view.richtext.RichObject;

import java.util.List;

/**
 * 评论保存实体类
 */
public class CommentSaveContentModel {
    /**
     * 当前编辑输入的内容
     */
    private String curEditInputContent;

    /**
     * 当前选中的图集
     */
    private String curEditImage;

    /**
     * 当前回复的商家id
     */
    private String curBuddyUserId;

    /**
     * 当前回复的商家nuick
     */
    private String curBuddyUnick;

    /**
     * 富文本缓存
     */
    private List<RichObject> curRichObjects;


    public String getCurEditInputContent() {
        return curEditInputContent;
    }

    public String getCurEditImage() {
        return curEditImage;
    }

    public String getCurBuddyUserId() {
        return curBuddyUserId;
    }

    public String getCurBuddyUnick() {
        return curBuddyUnick;
    }

    public List<RichObject> getCurRichObjects() {
        return curRichObjects;
    }

    public void setCurEditInputContent(String curEditInputContent) {
        this.curEditInputContent = curEditInputContent;
    }

    public void setCurEditImage(String curEditImage) {
        this.curEditImage = curEditImage;
    }

    public void setCurBuddyUserId(String curBuddyUserId) {
        this.curBuddyUserId = curBuddyUserId;
    }

    public void setCurBuddyUnick(String curBuddyUnick) {
        this.curBuddyUnick = curBuddyUnick;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getCurRichObjects.
     */
    public void setCurRichObjects(List<RichObject> curRichObjects) {
        this.curRichObjects = curRichObjects;
    }

    @Override
    public String toString() {
        // Null fields print as the word null inside the quotes, and the rich-text list prints
        // through its own toString.
        return "CommentSaveContentModel{" +
                "curEditInputContent='" + curEditInputContent + '\'' +
                ", curEditImage='" + curEditImage + '\'' +
                ", curBuddyUserId='" + curBuddyUserId + '\'' +
                ", curBuddyUnick='" + curBuddyUnick + '\'' +
                ", curRichObjects=" + curRichObjects +
                '}';
    }
}
