/*
 * Serializable holder for the body returned by both update endpoints. UpdateApkUtil reads its
 * advice level, version string, description and download link to decide whether and how to prompt.
 */
package com.torbenia.wwdz.common.update;

import java.io.Serializable;

public class UpdateBean implements Serializable {
    /**
     * updateAdvice : 1     //0：不更新；1：有更新，不强制更新；2：有更新，强制更新
     * version : 3          //最新的安卓版本号
     * content : 测试测试     //更新内容描述
     * downloadLink         //更新链接地址
     * versionStr : 2.7.7   //版本号
     */
    private int updateAdvice;
    /**
     * showSelect compares versionStr against the installed version name, not this number.
     */
    private int version;
    private String versionStr;
    private String content;
    /**
     * When the link is empty, accepting an update in showSelect only closes the dialog.
     */
    private String downloadLink;

    public String getContent() {
        return content;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    /**
     * Only the b2b check reads this value; the fallback check never marks an update as forced.
     */
    public int getUpdateAdvice() {
        return updateAdvice;
    }

    public int getVersion() {
        return version;
    }

    public String getVersionStr() {
        return versionStr;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public void setUpdateAdvice(int updateAdvice) {
        this.updateAdvice = updateAdvice;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVersionStr(String versionStr) {
        this.versionStr = versionStr;
    }

    @Override
    public String toString() {
        return "UpdateBean{" +
                "updateAdvice=" + updateAdvice +
                ", version=" + version +
                ", versionStr='" + versionStr + '\'' +
                ", content='" + content + '\'' +
                ", downloadLink='" + downloadLink + '\'' +
                '}';
    }
}
