/*
 * Describes one hot-fix patch: name, version, tag, download url, md5 and the release rules as a
 * JSON string, plus a delete flag and a local path. localPath is the only field with a setter.
 * getRulesObj parses the rules string through WwdzGsonUtils on every call rather than keeping the
 * result.
 */
package com.torbenia.wwdz.common.appdelegate.model;

import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;

/**
 * 补丁信息, as /activity/update/regulatePatch answers it and as it is kept locally.
 */
public class PatchInfo {
    private String name;
    private String version;
    private String tag;
    private String url;
    private String md5;
    private String rules;
    private boolean delete;
    private String localPath;

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public String getRules() {
        return rules;
    }

    public HotfixRules getRulesObj() {
        return WwdzGsonUtils.getBean(rules, HotfixRules.class);
    }

    public boolean isDelete() {
        return delete;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
