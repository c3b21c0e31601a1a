/*
 * A deprecated serializable wrapper that bundles a generic message bean, an int payType and a
 * PaymentCallJS record of a payment method and error code. It only stores values; each nested
 * class is a plain holder.
 */
package com.torbenia.wwdz.personal.pay.model;

import java.io.Serializable;

@Deprecated
public class PaymentResult implements Serializable {

    /**
     * Declared with the raw PayMsgBean type, so getPayMsgBean callers get data as Object unless
     * they cast.
     */
    private PayMsgBean payMsgBean;

    private int payType;

    private PaymentCallJS paymentCallJS;

    public PayMsgBean getPayMsgBean() {
        return payMsgBean;
    }

    public int getPayType() {
        return payType;
    }

    public PaymentCallJS getPaymentCallJS() {
        return paymentCallJS;
    }

    public void setPayMsgBean(PayMsgBean payMsgBean) {
        this.payMsgBean = payMsgBean;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPaymentCallJS(PaymentCallJS paymentCallJS) {
        this.paymentCallJS = paymentCallJS;
    }

    public static class PaymentCallJS implements Serializable {

        /**
         * Defaults to 2, the same value as PayMethod.WE_CHAT.
         */
        private int payMethod = 2;
        /**
         * This PayResult is the nested class below, which shadows the model package's PayResult
         * inside PaymentResult.
         */
        private PayResult payResult;

        public int getPayMethod() {
            return payMethod;
        }

        public PayResult getPayResult() {
            return payResult;
        }

        public void setPayMethod(int payMethod) {
            this.payMethod = payMethod;
        }

        public void setPayResult(PayResult payResult) {
            this.payResult = payResult;
        }
    }

    public static class PayResult implements Serializable {

        private int errCode;

        public int getErrCode() {
            return errCode;
        }

        public void setErrCode(int errCode) {
            this.errCode = errCode;
        }
    }

    public static class PayMsgBean<T> implements Serializable {
        private int code;
        /**
         * Serializing the bean fails with NotSerializableException when data holds an object that
         * is not Serializable.
         */
        private T data;

        public int getCode() {
            return code;
        }

        public T getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(T data) {
            this.data = data;
        }
    }
}
