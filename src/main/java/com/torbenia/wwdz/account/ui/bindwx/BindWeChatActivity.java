/*
 * Screen that binds a WeChat account. A tap on the bind button, unless WwdzFastClickUtils filters
 * it as a repeat, starts WeChat authorisation through SocialService with argument 2. The code
 * returned in a WX_AUTH_BIND_SUCCESS_CODE event is then passed to the presenter to submit. Going
 * back first clears the account through AccountUtil.cleanAll.
 */
package com.torbenia.wwdz.account.ui.bindwx;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.account.databinding.AccountActivityBindWechatBinding;
import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.service.SocialService;
import com.torbenia.wwdz.wwdzutils.WwdzFastClickUtils;

@Route(path = "/account/activity/bindWechat")
public class BindWeChatActivity extends BaseActivity<BindWeChatContact.Presenter, AccountActivityBindWechatBinding> implements BindWeChatContact.IView {

    /**
     * Set by BindWeChatActivity$$ARouter$$Autowired.inject; bindByWechat calls it with no null
     * check.
     */
    @Autowired
    public SocialService socialService;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitleBar("绑定微信");
        binding.tvBindWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result drops the tap, so a quick double tap starts only one
                // authorisation.
                if(WwdzFastClickUtils.filter()){
                    return;
                }
                bindByWechat();
            }
        });
    }

    @Override
    public boolean interceptBackEvent(){
        AccountUtil.get().cleanAll();// 拦截返回,直接清除token,然后走返回逻辑
        return false;
    }

    public void bindByWechat() {
        socialService.authByWeChat(2);
    }


    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        if (eventMessage.getCode() == EventCodes.WX_AUTH_BIND_SUCCESS_CODE){
            // The event data is cast to String; data of another type would throw
            // ClassCastException here.
            String code = (String) eventMessage.getData();
            getP().weChatAuthorization(code);
        }
    }
}
