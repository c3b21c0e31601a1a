/*
 * Holds one instance of AliPayUtil, created through the nested Holder class, whose toPay puts the
 * payment string in a Bundle and navigates to a router destination.
 */
package com.torbenia.wwdz.social.share;

import android.os.Bundle;

import com.torbenia.wwdz.common.router.RouterUtil;

public class AliPayUtil {

    public static final class Holder {
        /**
         * The instance is created when Holder is first loaded, which happens on the first call to
         * get().
         */
        private static final AliPayUtil instance = new AliPayUtil();
    }

    public static AliPayUtil get() {
        return Holder.instance;
    }

    private AliPayUtil() {

    }

    public void toPay(String aliPayData) {
        Bundle bundle = new Bundle();
        // The destination reads the string under this key.
        bundle.putString("aliPayData", aliPayData);
        RouterUtil.get().navigation("/social/aliPayMain", bundle);
    }

}
