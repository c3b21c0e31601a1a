// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served by any registry): only the members the app calls.
package com.qiyukf.unicorn.api.msg;

public class UnicornMessage {
    final String sessionId;
    final String text;

    UnicornMessage(String sessionId, String text) {
        this.sessionId = sessionId;
        this.text = text;
    }
}
