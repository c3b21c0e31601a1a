/*
 * Immutable entry for a pusher settings option: an int res value, a label text, and the action
 * type, all set once in the constructor.
 */
package com.torbenia.wwdz.live.model;

public class PusherSettingModel {

    private int res;
    private String text;
    private PusherSettingType type;

    public PusherSettingModel(int res, String text, PusherSettingType type) {
        this.res = res;
        this.text = text;
        this.type = type;
    }

    public int getRes() {
        return res;
    }

    public String getText() {
        return text;
    }

    public PusherSettingType getType() {
        return type;
    }

    /**
     * Actions that a settings entry can trigger, numbered 1 to 4 in the public type field.
     */
    public enum PusherSettingType {
        REFRESH(1),
        CLEAR_SCREEN(2),
        SWITCH_CAMERA(3),
        LOG_UPLOAD(4);

        public int type;

        PusherSettingType(int type) {
            this.type = type;
        }
    }
}
