// Stands in for the Tencent IM SDK's old TIMMessage (see v2.V2TIMManager): a text message being sent.
package com.tencent.imsdk;

public class TIMMessage {
    private final StringBuilder text = new StringBuilder();
    private TIMConversation conversation;
    private String senderNickname = "";

    public int addElement(TIMTextElem elem) {
        text.append(elem.getText());
        return 0;
    }

    String getText() {
        return text.toString();
    }

    void sent(TIMConversation conversation, String senderNickname) {
        this.conversation = conversation;
        this.senderNickname = senderNickname;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSenderNickname() {
        return senderNickname;
    }
}
