package com.torbenia.wwdz.personal.pay.model;

/**
 * The answer of getPayParam: the pay method the server chose and the parameters for it (the
 * WeChat prepay fields, or the Alipay order string).
 */
public class PayParamModel {

    private int payMethod;
    private PayParamBean payParam;

    public int getPayMethod() {
        return payMethod;
    }

    public PayParamBean getPayParam() {
        return payParam;
    }

    public static class PayParamBean {
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String paysign;
        private String aliData;

        public String getAliData() {
            return aliData;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPaysign() {
            return paysign;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
