/*
 * Reply to a wear request: a message that MedalDialog toasts, and a flag that decides whether the
 * dialog opens the button URL before closing.
 */
package com.torbenia.wwdz.common.helper.medal;

public class TipModel {
    private String message; //提示文案
    private boolean wearSuccess;

    public String getMessage() {
        return message;
    }

    public boolean isWearSuccess() {
        return wearSuccess;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setWearSuccess(boolean wearSuccess) {
        this.wearSuccess = wearSuccess;
    }
}
