/*
 * Carries the H5 url of a message-centre push; there is only a getter, and toString prints the url
 * quoted for logs.
 */
package com.torbenia.wwdz.message.push.model;

/**
 * 个推用消息中心DO
 *
 */
public class GeTuiCenterDO extends GeTuiBaseBean {
    //h5的url
    private String h5Url;

    public String getH5Url() {
        return h5Url;
    }

    @Override
    public String toString() {
        return "GeTuiCenterDO{" +
                "h5Url='" + h5Url + '\'' +
                '}';
    }
}
