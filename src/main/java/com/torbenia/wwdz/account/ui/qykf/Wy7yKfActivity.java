/*
 * Opens a session through Wy7yKfUtil.open7Ykf for a routed request and then closes itself, so the
 * activity shows no screen of its own. The title, groupId and extra fields come from the intent
 * extras. extra is a JSON string that is parsed into a Wy7yKfExtra, and each of its fields is
 * forwarded separately to the open call. A launch from the notification extra takes a separate
 * branch that opens the session with no arguments.
 */
package com.torbenia.wwdz.account.ui.qykf;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qiyukf.unicorn.api.Unicorn;
import com.torbenia.wwdz.account.databinding.AccountActivityWy7yBinding;
import com.torbenia.wwdz.account.model.Wy7yKfExtra;
import com.torbenia.wwdz.account.utils.Wy7yKfUtil;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;

@Route(path = "/account/activity/service")
public class Wy7yKfActivity extends BaseActivity<BasePresent, AccountActivityWy7yBinding> {

    @Autowired
    public String title; // 标题
    @Autowired
    public String groupId; // 七鱼的分组id
    @Autowired
    public String extra; // 自定义数据，json格式的字符串


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // A launch that carries this notification extra reopens the session with no arguments. It
        // does so only when the application object exists and Unicorn reports that it is
        // initialised. Otherwise nothing is opened, and the activity still finishes.
        if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")){
            if (AppUtil.get().getApplication() != null && Unicorn.isInit()){
                Wy7yKfUtil.open7Ykf(this);
            }
        } else {
            Wy7yKfExtra wy7yKfExtra = null;
            // The literal text "null" is treated like an empty value, so no parse is tried for it.
            // A parse that yields null also falls back to an empty Wy7yKfExtra below, so the
            // getters that follow never run on null.
            if (!TextUtils.isEmpty(extra) && !"null".equals(extra)){
                wy7yKfExtra = WwdzGsonUtils.getBean(extra, Wy7yKfExtra.class);
            }
            if (wy7yKfExtra == null){
                wy7yKfExtra = new Wy7yKfExtra();
            }
            Log.e("ZZZ","路由打开七鱼客服页: title=" + title
                    + " , groupId=" + groupId
                    + " , extTitle=" + wy7yKfExtra.getTitle()
                    + " , extPicture=" + wy7yKfExtra.getPicture()
                    + " , extDesc=" + wy7yKfExtra.getDesc()
                    + " , extNote=" + wy7yKfExtra.getNote()
                    + " , extShopId=" + wy7yKfExtra.getShopId()
                    + " , extShopName=" + wy7yKfExtra.getShopName());

            Wy7yKfUtil.open7Ykf(this, title, groupId,
                    wy7yKfExtra.getTitle(), wy7yKfExtra.getPicture(), wy7yKfExtra.getDesc(),
                    wy7yKfExtra.getNote(), wy7yKfExtra.getShopId(), wy7yKfExtra.getShopName());
        }
        // Reached from both branches, so the activity closes right after the open call, whether or
        // not a session was started.
        finish();
    }
}
