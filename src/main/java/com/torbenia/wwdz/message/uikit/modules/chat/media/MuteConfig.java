/*
 * Serializable holder for mute settings nested inside IMBaseConfigModel: three boolean flags and a
 * list of integer group types. The booleans default to false, and getGroupUnMuteType returns an
 * immutable empty list while the list is unset.
 */
package com.torbenia.wwdz.message.uikit.modules.chat.media;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class MuteConfig implements Serializable {

    private boolean c2cMute;
    private List<Integer> groupUnMuteType;
    private boolean officalAccountMute;
    private boolean qiyuMute;

    /**
     * Once set, the list is returned as the same reference the setter received, so changes to it
     * stay visible here.
     */
    public List<Integer> getGroupUnMuteType() {
        return groupUnMuteType == null ? Collections.emptyList() : groupUnMuteType;
    }

    public boolean isC2cMute() {
        return c2cMute;
    }

    public boolean isOfficalAccountMute() {
        return officalAccountMute;
    }

    public boolean isQiyuMute() {
        return qiyuMute;
    }

    public void setC2cMute(boolean c2cMute) {
        this.c2cMute = c2cMute;
    }

    public void setGroupUnMuteType(List<Integer> groupUnMuteType) {
        this.groupUnMuteType = groupUnMuteType;
    }

    public void setOfficalAccountMute(boolean officalAccountMute) {
        this.officalAccountMute = officalAccountMute;
    }

    public void setQiyuMute(boolean qiyuMute) {
        this.qiyuMute = qiyuMute;
    }
}
