/*
 * Holds a marking rule and a piece of text as a mutable pair. The no-argument constructor leaves
 * the rule at "#" and the text null.
 */
package com.torbenia.wwdz.common.view.richtext;

/**
 * @Description: 富文本替换的对象，包含标记规则和一段文字
 */
public class RichObject {

    /**
     * Defaults to "#" until the two-argument constructor or the setter replaces it.
     */
    private String objectRule = "#"; // 对象需要特殊标记
    private String objectText; // 对象文字内容需要特殊标记

    public RichObject() {
    }

    public String getObjectRule() {
        return objectRule;
    }

    public String getObjectText() {
        return objectText;
    }

    public void setObjectRule(String objectRule) {
        this.objectRule = objectRule;
    }

    public void setObjectText(String objectText) {
        this.objectText = objectText;
    }

    @Override
    public String toString() {
        return "RichObject{" +
                "objectRule='" + objectRule + '\'' +
                ", objectText='" + objectText + '\'' +
                '}';
    }

    /**
     * Overwrites the default rule, so passing null leaves the rule null.
     */
    public RichObject(String objectRule, String objectText ) {
        this.objectRule = objectRule;
        this.objectText = objectText;
    }
}
