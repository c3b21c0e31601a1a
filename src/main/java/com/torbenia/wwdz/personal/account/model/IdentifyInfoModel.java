/*
 * Holds a user's identity state: a status string, tips, a link with its text, and a nested id card
 * name and number. getTips and getUrlText return "" whenever WwdzCommonUtils.isEmpty reports the
 * value empty; the other getters, those of the nested bean included, return fields as stored and
 * can be null.
 */
package com.torbenia.wwdz.personal.account.model;

import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

public class IdentifyInfoModel {

    /**
     * Can be null, so check it before reading the id card name or number.
     */
    private IdentifyInfoBean identifyInfo;
    private String status;
    /**
     * Has no setter here, so code using this class can only read it through getTips.
     */
    private String tips;
    private String url;
    private String urlText;

    public IdentifyInfoBean getIdentifyInfo() {
        return identifyInfo;
    }

    public String getStatus() {
        return status;
    }

    public String getTips() {
        return WwdzCommonUtils.isEmpty(tips) ? "" : tips;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlText() {
        return WwdzCommonUtils.isEmpty(urlText) ? "" : urlText;
    }

    public void setIdentifyInfo(IdentifyInfoBean identifyInfo) {
        this.identifyInfo = identifyInfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlText(String urlText) {
        this.urlText = urlText;
    }

    public static class IdentifyInfoBean {

        private String idCardName;
        private String idCardNum;

        public String getIdCardName() {
            return idCardName;
        }

        public String getIdCardNum() {
            return idCardNum;
        }

        public void setIdCardName(String idCardName) {
            this.idCardName = idCardName;
        }

        public void setIdCardNum(String idCardNum) {
            this.idCardNum = idCardNum;
        }
    }
}
