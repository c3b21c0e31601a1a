/*
 * Short-lived activity at route /social/weiboMain. It binds a WbShareHandler to itself, passes it
 * to WeiBoUtil.canSendReq, and finishes within the same onCreate.
 */
package com.torbenia.wwdz.social.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.torbenia.wwdz.social.share.WeiBoUtil;

/**
 * 微博登录 / 分享中转页：未安装微博时提示后关闭
 */
@Route(path = "/social/weiboMain")
public class WeiBoMainActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WbShareHandler shareHandler = new WbShareHandler(this);
        WeiBoUtil.get().canSendReq(shareHandler);
        // Finishing inside onCreate keeps this page from staying on screen.
        finish();
    }
}
