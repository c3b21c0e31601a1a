/*
 * Router-registered HybridService whose only working method parses a JSON share request into a
 * JsShareWxModel and passes it, with the social service looked up by route path, to JsShareHelper;
 * init does nothing.
 */
package com.torbenia.wwdz.hybrid.serviceimpl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.HybridService;
import com.torbenia.wwdz.common.service.SocialService;
import com.torbenia.wwdz.hybrid.model.JsShareHelper;
import com.torbenia.wwdz.hybrid.model.JsShareWxModel;
import com.torbenia.wwdz.lib.utils.GsonUtils;

@Route(path = "/hybrid/serviceImpl")
public class HybridServiceImpl implements HybridService {


    @Override
    public void init(Context context) {

    }

    @Override
    public void toWxShare(String bean) {
        SocialService socialService = (SocialService) RouterUtil.get().getObject("/social/serviceImpl");
        JsShareWxModel model = GsonUtils.toBean(bean, JsShareWxModel.class);
        // If the route lookup returns null or parsing yields null, the share is skipped with
        // nothing reported.
        if (model != null && socialService != null) {
            JsShareHelper.get().toShare(socialService, model);
        }
    }
}
