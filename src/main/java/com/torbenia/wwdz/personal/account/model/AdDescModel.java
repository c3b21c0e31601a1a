/*
 * Holds a described resource parsed by Gson: a description, a resource id, a type and a list of
 * detail entries with titles and detail texts named after recharge and withdrawal kinds. Every
 * outer getter for such a title or detail text reads only the first entry and returns an empty
 * string when the list is null or empty, so callers can show the text without null checks. The
 * nested entry turns each backslash-and-n pair in its stored text into a real line break and maps
 * missing text to an empty string. getRemoveHeaderList is the exception and can return null.
 */
package com.torbenia.wwdz.personal.account.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdDescModel {

    @SerializedName("desc")
    private String desc;

    /**
     * The getters below read only index 0; further entries are kept but never consulted by them.
     */
    @SerializedName("detail")
    private List<AdDescDetailModel> detail;

    @SerializedName("resourceId")
    private long resourceId;

    @SerializedName("type")
    private int type;

    public String getBalanceRechargeDetail() {
        // Both checks are needed: Gson leaves detail null when the JSON has no "detail" key, and
        // get(0) on an empty list would throw.
        if(detail != null && !detail.isEmpty()) {
            return detail.get(0).getBalanceRechargeDetail();
        }
        return "";
    }

    public String getBalanceRechargeTitle() {
        if(detail != null && !detail.isEmpty()) {
            return detail.get(0).getBalanceRechargeTitle();
        }
        return "";
    }

    public String getBalanceWithdrawalDetail() {
        if(detail != null && !detail.isEmpty()) {
            return detail.get(0).getBalanceWithdrawalDetail();
        }
        return "";
    }

    public String getBalanceWithdrawalTitle() {
        if(detail != null && !detail.isEmpty()) {
            return detail.get(0).getBalanceWithdrawalTitle();
        }
        return "";
    }

    public String getCommissionWithdrawalDetail() {
        if(detail != null && !detail.isEmpty()) {
            return detail.get(0).getCommissionWithdrawalDetail();
        }
        return "";
    }

    public String getCommissionWithdrawalTitle() {
        if(detail != null && !detail.isEmpty()) {
            return detail.get(0).getCommissionWithdrawalTitle();
        }
        return "";
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every first-entry
     * getter.
     */
    public List<AdDescDetailModel> getDetail() {
        return detail;
    }

    public String getPaymentWithdrawalDetail() {
        if(detail != null && !detail.isEmpty()) {
            return detail.get(0).getPaymentWithdrawalDetail();
        }
        return "";
    }

    public String getPaymentWithdrawalTitle() {
        if(detail != null && !detail.isEmpty()) {
            return detail.get(0).getPaymentWithdrawalTitle();
        }
        return "";
    }

    public String getRechargeDetail() {
        if(detail != null && !detail.isEmpty()) {
            return detail.get(0).getRechargeDetail();
        }
        return "";
    }

    public String getRechargeTitle() {
        if(detail != null && !detail.isEmpty()) {
            return detail.get(0).getRechargeTitle();
        }
        return "";
    }

    /**
     * Unlike the text getters, falls back to null, and can also return null when the first entry
     * has no "removeHeaderList" key.
     */
    public List<String> getRemoveHeaderList() {
        if(detail != null && !detail.isEmpty()) {
            return detail.get(0).getRemoveHeaderList();
        }
        return null;
    }

    public String getResellWithdrawalDetail() {
        if(detail != null && !detail.isEmpty()) {
            return detail.get(0).getResellWithdrawalDetail();
        }
        return "";
    }

    public String getResellWithdrawalTitle() {
        if(detail != null && !detail.isEmpty()) {
            return detail.get(0).getResellWithdrawalTitle();
        }
        return "";
    }

    public long getResourceId() {
        return resourceId;
    }

    public int getType() {
        return type;
    }

    public String getWithdrawalDetail() {
        if(detail != null && !detail.isEmpty()) {
            return detail.get(0).getWithdrawalDetail();
        }
        return "";
    }

    public String getWithdrawalTitle() {
        if(detail != null && !detail.isEmpty()) {
            return detail.get(0).getWithdrawalTitle();
        }
        return "";
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Replacing the list changes what every first-entry getter returns from then on.
     */
    public void setDetail(List<AdDescDetailModel> detail) {
        this.detail = detail;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One detail entry; its stored texts may hold a backslash followed by n as two characters,
     * which every text getter turns into a line break.
     */
    public static class AdDescDetailModel {
        @SerializedName("balanceRechargeDetail")
        private String balanceRechargeDetail;

        @SerializedName("balanceRechargeTitle")
        private String balanceRechargeTitle;

        @SerializedName("balanceWithdrawalDetail")
        private String balanceWithdrawalDetail;

        @SerializedName("balanceWithdrawalTitle")
        private String balanceWithdrawalTitle;

        @SerializedName("commissionWithdrawalDetail")
        private String commissionWithdrawalDetail;

        @SerializedName("commissionWithdrawalTitle")
        private String commissionWithdrawalTitle;

        @SerializedName("paymentWithdrawalDetail")
        private String paymentWithdrawalDetail;

        @SerializedName("paymentWithdrawalTitle")
        private String paymentWithdrawalTitle;

        @SerializedName("rechargeDetail")
        private String rechargeDetail;

        @SerializedName("rechargeTitle")
        private String rechargeTitle;

        @SerializedName("removeHeaderList")
        private List<String> removeHeaderList;

        @SerializedName("resellWithdrawalDetail")
        private String resellWithdrawalDetail;

        @SerializedName("resellWithdrawalTitle")
        private String resellWithdrawalTitle;

        @SerializedName("withdrawalDetail")
        private String withdrawalDetail;

        @SerializedName("withdrawalTitle")
        private String withdrawalTitle;

        public String getBalanceRechargeDetail() {
            // TextUtils.isEmpty treats null and "" alike, so a missing key reads as "".
            if(TextUtils.isEmpty(balanceRechargeDetail)) {
                return "";
            }
            // The Java literal "\\\\n" is the regex \\n, which matches one backslash followed by
            // n; e.g. stored a\nb (four characters) becomes a, a line break, b. Text that already
            // holds real line breaks is left unchanged.
            return balanceRechargeDetail.replaceAll("\\\\n", "\n");
        }

        public String getBalanceRechargeTitle() {
            if(TextUtils.isEmpty(balanceRechargeTitle)) {
                return "";
            }
            return balanceRechargeTitle.replaceAll("\\\\n", "\n");
        }

        public String getBalanceWithdrawalDetail() {
            if(TextUtils.isEmpty(balanceWithdrawalDetail)) {
                return "";
            }
            return balanceWithdrawalDetail.replaceAll("\\\\n", "\n");
        }

        public String getBalanceWithdrawalTitle() {
            if(TextUtils.isEmpty(balanceWithdrawalTitle)) {
                return "";
            }
            return balanceWithdrawalTitle.replaceAll("\\\\n", "\n");
        }

        public String getCommissionWithdrawalDetail() {
            if(TextUtils.isEmpty(commissionWithdrawalDetail)) {
                return "";
            }
            return commissionWithdrawalDetail.replaceAll("\\\\n", "\n");
        }

        public String getCommissionWithdrawalTitle() {
            if(TextUtils.isEmpty(commissionWithdrawalTitle)) {
                return "";
            }
            return commissionWithdrawalTitle.replaceAll("\\\\n", "\n");
        }

        public String getPaymentWithdrawalDetail() {
            if(TextUtils.isEmpty(paymentWithdrawalDetail)) {
                return "";
            }
            return paymentWithdrawalDetail.replaceAll("\\\\n", "\n");
        }

        public String getPaymentWithdrawalTitle() {
            if(TextUtils.isEmpty(paymentWithdrawalTitle)) {
                return "";
            }
            return paymentWithdrawalTitle.replaceAll("\\\\n", "\n");
        }

        public String getRechargeDetail() {
            if(TextUtils.isEmpty(rechargeDetail)) {
                return "";
            }
            return rechargeDetail.replaceAll("\\\\n", "\n");
        }

        public String getRechargeTitle() {
            if(TextUtils.isEmpty(rechargeTitle)) {
                return "";
            }
            return rechargeTitle.replaceAll("\\\\n", "\n");
        }

        /**
         * Returned as parsed, with no empty-list fallback, so it can be null.
         */
        public List<String> getRemoveHeaderList() {
            return removeHeaderList;
        }

        public String getResellWithdrawalDetail() {
            if(TextUtils.isEmpty(resellWithdrawalDetail)) {
                return "";
            }
            return resellWithdrawalDetail.replaceAll("\\\\n", "\n");
        }

        public String getResellWithdrawalTitle() {
            if(TextUtils.isEmpty(resellWithdrawalTitle)) {
                return "";
            }
            return resellWithdrawalTitle.replaceAll("\\\\n", "\n");
        }

        public String getWithdrawalDetail() {
            if(TextUtils.isEmpty(withdrawalDetail)) {
                return "";
            }
            // Same backslash-n conversion as the other text getters.
            return withdrawalDetail.replaceAll("\\\\n", "\n");
        }

        public String getWithdrawalTitle() {
            if(TextUtils.isEmpty(withdrawalTitle)) {
                return "";
            }
            return withdrawalTitle.replaceAll("\\\\n", "\n");
        }
    }
}
