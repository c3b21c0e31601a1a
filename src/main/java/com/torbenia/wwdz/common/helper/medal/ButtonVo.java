/*
 * Describes one button of the medal dialog, filled from the server reply and read by MedalDialog.
 */
package com.torbenia.wwdz.common.helper.medal;

public class ButtonVo {
    private String buttonName; //按钮文案
    private int buttonType; //按钮类型：0-佩戴徽章按钮 1-跳转按钮
    /**
     * MedalDialog stores this as the button view's tag and jumps to it on a non-wear click or
     * after an unsuccessful wear reply.
     */
    private String buttonUrl; //跳转链接
    /**
     * true selects the base_medal_pd_bg background with base_btn_white text, false selects
     * base_setting_medal with base_color_262626 text.
     */
    private boolean highlight; //是否亮显
    private int integer;

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public int getButtonType() {
        return buttonType;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public void setButtonUrl(String buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    public boolean isHighlight() {
        return highlight;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    public int getInteger() {
        return integer;
    }

    public void setInteger(int integer) {
        this.integer = integer;
    }
}
