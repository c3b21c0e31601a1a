/*
 * Pairs a protocol's display name with its URL; both fields start null and are returned exactly as
 * set, with no defaulting.
 */
package com.torbenia.wwdz.personal.account.model;

/**
 * 功能描述：协议名称
 */
public class ProtocolModel {

    private String protocolName;
    private String protocolUrl;

    public String getProtocolName() {
        return protocolName;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }
}
