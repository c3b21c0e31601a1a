// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served by any registry): only the members the app calls.
// No chat server: a message is accepted and not delivered.
package com.qiyukf.unicorn.api.msg;

public class MessageService {
    public static void sendMessage(UnicornMessage message) {
    }
}
