/*
 * One cell of the comment emoji grid: the text to insert plus a type, EMOJI_TEXT for an emoji or
 * EMOJI_EMPTY for a blank filler cell.
 */
package com.torbenia.wwdz.article.comment.model;

/**
 * 评论表情实体
 */
public class CommentEmojiModel {

    /**
     * 文本
     */
    public static final int EMOJI_TEXT = 0;

    /**
     * 空
     */
    public static final int EMOJI_EMPTY = -1;

    /**
     * emoji
     */
    private String emoji;

    /**
     * 类型
     */
    private int type;

    /**
     * Leaves emoji null and type 0, which equals EMOJI_TEXT.
     */
    public CommentEmojiModel() {
    }

    public CommentEmojiModel(String emoji, int type) {
        this.emoji = emoji;
        this.type = type;
    }

    public String getEmoji() {
        return emoji;
    }

    public int getType() {
        return type;
    }
}
