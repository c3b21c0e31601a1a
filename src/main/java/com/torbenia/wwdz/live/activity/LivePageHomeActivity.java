/*
 * Hosts the live-room page, reachable through the router path below. It adds a
 * LivePageHomeFragment into fl_content and hands it the launching intent's extras, including the
 * room id. The fragment is created only once, so later intents delivered to onNewIntent find it by
 * tag and add nothing.
 */
package com.torbenia.wwdz.live.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.mvp.BaseContact;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.live.R;
import com.torbenia.wwdz.live.databinding.LiveActivityHomePageBinding;
import com.torbenia.wwdz.live.fragment.LivePageHomeFragment;

@Route(path = "/live/activity/homePage")
public class LivePageHomeActivity extends BaseActivity<BaseContact.Present, LiveActivityHomePageBinding> {
    private static final String TAG = "LivePageHomeActivity ---> ";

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
        super.onNewIntent(intent);
        toLive(intent);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        toLive(intent);
    }

    private void toLive(Intent intent) {
        if (null != intent) {
            String roomId = intent.getStringExtra("roomId");
            LogUtils.e(TAG + "房间id：" + roomId);
            Bundle extras = intent.getExtras();
            // The roomId read above is written back into the bundle that the router passes as the
            // fragment's arguments.
            extras.putString("roomId", roomId);
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            // Looking the fragment up by tag keeps a second copy from being added when toLive runs
            // again.
            LivePageHomeFragment mLivePageHomeFragment = (LivePageHomeFragment) getSupportFragmentManager().findFragmentByTag(LivePageHomeFragment.TAG);
            if (null == mLivePageHomeFragment) {
                mLivePageHomeFragment = (LivePageHomeFragment) RouterUtil.get().getObject("/live/fragment/homePage", extras);
                beginTransaction.add(R.id.fl_content, mLivePageHomeFragment, LivePageHomeFragment.TAG);
                // Commits synchronously and tolerates state that has already been saved.
                beginTransaction.commitNowAllowingStateLoss();
            }
        }
    }
}
