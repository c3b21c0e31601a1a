/*
 * Release rules parsed from a patch's rules JSON. The four target lists are read by the patch
 * filters, where a null or empty list means no limit, and a flag turns on the result toast.
 */
package com.torbenia.wwdz.common.appdelegate.model;

import java.util.List;

/**
 * 补丁下发规则 (the "rules" JSON of a PatchInfo).
 */
public class HotfixRules {
    private List<String> channels;
    private List<String> devices;
    private List<String> osTypes;
    private List<String> userIds;
    private boolean toastEnable;

    public List<String> getChannels() {
        return channels;
    }

    public List<String> getDevices() {
        return devices;
    }

    public List<String> getOsTypes() {
        return osTypes;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public boolean isToastEnable() {
        return toastEnable;
    }
}
