/*
 * Carries a single send-result flag, which reads false unless it is populated elsewhere.
 */
package com.torbenia.wwdz.message.model;

public class CusMsgSendOBuyModel {
    private boolean sendResult;

    public boolean isSendResult() {
        return sendResult;
    }
}
