/*
 * Serializable holder for an official customer entry nested inside IMBaseConfigModel: avatar,
 * nickname and jump URL strings plus a list of child session ids. The string getters return null
 * until set.
 */
package com.torbenia.wwdz.message.uikit.modules.chat.media;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class OfficialCustomerConfig implements Serializable {

    private String avatar;
    private List<String> childSessionIds;
    private String jumpUrl;
    private String nickName;

    public String getAvatar() {
        return avatar;
    }

    /**
     * Null falls back to an immutable empty list, so callers can iterate the result but must not
     * add to it.
     */
    public List<String> getChildSessionIds() {
        return childSessionIds == null ? Collections.emptyList() : childSessionIds;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChildSessionIds(List<String> childSessionIds) {
        this.childSessionIds = childSessionIds;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
