/*
 * This screen reads router-injected extras, asks WeChatUtil to open a mini program page, and
 * finishes at once without showing a layout.
 */
package com.torbenia.wwdz.social.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.social.share.WeChatUtil;

/**
 * 跳转微信小程序
 */
@Route(path = "/social/wechat")
public class WeChatActivity extends Activity {

    @Autowired
    public String wxUrl;

    @Autowired
    public String userName;
    @Autowired
    public String appId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouterUtil.get().inject(this);
        // A non-empty appId replaces userName, so appId wins when both extras are given.
        if (!TextUtils.isEmpty(appId)) {
            userName = appId;
        }
        // Without a wxUrl nothing is opened, but the activity still finishes.
        if (!TextUtils.isEmpty(wxUrl)) {
            WeChatUtil.get().navigationMiniProgram(userName, wxUrl);
        }
        finish();
    }
}
