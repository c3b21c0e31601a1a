package com.torbenia.wwdz.product.model;

/**
 * @className RulesModel
 * @description 竞拍规则条目：type 为 1 时显示图片，其余显示文字
 */
public class RulesModel {

    /**
     * 标题
     */
    private String title;

    /**
     * 类型，1 为图片
     */
    private int type;

    /**
     * 图片url
     */
    private String image;

    /**
     * 文字内容
     */
    private String text;

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }
}
