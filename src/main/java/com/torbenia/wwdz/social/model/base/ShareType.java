/*
 * Share targets, each with a numeric code and a label; SAVE_POSTERS uses -1, and the remaining
 * entries run 0 to 4.
 */
package com.torbenia.wwdz.social.model.base;

public enum ShareType {
    SAVE_POSTERS(-1,"海报保存"),//保存海报
    WX_FRIENDS_SHARE(0,"好友分享"),//微信好友
    WX_CIRCLE_SHARE(1,"朋友圈分享"),//微信朋友圈
    QQ_SHARE(2,"qq分享"),//qq
    WB_SHARE(3,"微博分享"),//微博
    WX_XCX(4,"微信小程序分享");//小程序分享码

    public int code;

    public String text;

    ShareType(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
