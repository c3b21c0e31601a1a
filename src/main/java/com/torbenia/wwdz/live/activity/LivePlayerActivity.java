/*
 * Hosts the audience fragment of the live room behind a router path. On the first data load and on
 * each new intent, it compares the requested roomId with the roomId in the current fragment's
 * arguments, and replaces the fragment only when they differ. Reopening the same room therefore
 * keeps the existing fragment. The new fragment is built by the router from the intent extras and
 * tagged with LivePlayerFragment.TAG so that the next call can find it.
 */
package com.torbenia.wwdz.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.mvp.BaseContact;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.live.R;
import com.torbenia.wwdz.live.databinding.LiveActivityHomePageBinding;
import com.torbenia.wwdz.live.fragment.LivePlayerFragment;

/**
 * 直播间（观众）：在 fl_content 中放入 /live/fragment/homePage，参数 roomId、activityId 来自 intent
 */
@Route(path = "/live/activity/homePage")
public class LivePlayerActivity extends BaseActivity<BaseContact.Present, LiveActivityHomePageBinding> {
    private static final String TAG = "LivePlayerActivity ---> ";

    @Override
    public String getPageTitle() {
        return "直播页";
    }

    @Override
    public void initView() {
        setScreen();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // super.onNewIntent does not replace getIntent, so the new intent is passed to toLive
        // directly.
        super.onNewIntent(intent);
        toLive(intent);
    }

    @Override
    public void initData() {
        toLive(getIntent());
    }

    private void toLive(Intent intent) {
        if (null == intent) {
            return;
        }
        // Missing extras become an empty Bundle, so roomId reads as null instead of failing.
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        LogUtils.e(TAG + "房间id：" + extras.getString("roomId"));
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(LivePlayerFragment.TAG);
        Bundle oldArgs = null == fragment ? null : fragment.getArguments();
        // TextUtils.equals treats two nulls as equal, so an intent without a roomId keeps an
        // existing fragment whose arguments also have none.
        if (null == fragment || !TextUtils.equals(null == oldArgs ? null : oldArgs.getString("roomId"), extras.getString("roomId"))) {
            fragment = (Fragment) RouterUtil.get().getObject("/live/fragment/homePage", extras);
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.replace(R.id.fl_content, fragment, LivePlayerFragment.TAG);
            // Committed immediately so the tag lookup finds the fragment on the next call; state
            // loss is allowed because a new intent can arrive after the activity's state has been
            // saved.
            beginTransaction.commitNowAllowingStateLoss();
        }
    }
}
