/*
 * Chat item that carries bulletin text; the inherited type tag is left null until the caller sets
 * it.
 */
package com.torbenia.wwdz.live.model.chat;

/**
 * 公告信息
 */
public class LiveChatBulletinModel extends LiveChatBaseModel {

    private String bulletinMsg;

    public String getBulletinMsg() {
        return bulletinMsg;
    }

    public void setBulletinMsg(String bulletinMsg) {
        this.bulletinMsg = bulletinMsg;
    }
}
