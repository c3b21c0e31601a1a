/*
 * Claims error code 444 and responds by routing to the /common/update page, returning false from
 * handle.
 */
package com.torbenia.wwdz.common.net;

import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.wwdznet.retrofit.code.IHandler;

public class WwdzForceUpdateHandler extends IHandler {

    @Override
    public int[] getErrorCode() {
        return new int[]{444};
    }

    @Override
    public boolean handle(String code, String errorMessage) {
        RouterUtil.get().navigation("/common/update");
        return false;
    }
}
