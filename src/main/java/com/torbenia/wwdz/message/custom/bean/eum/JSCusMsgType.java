/*
 * Lists custom chat message kinds with integer codes; one kind, code 0, exists.
 */
package com.torbenia.wwdz.message.custom.bean.eum;

public enum JSCusMsgType {

    CUS_TYPE_O_BUY(0);

    public int type;

    JSCusMsgType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
