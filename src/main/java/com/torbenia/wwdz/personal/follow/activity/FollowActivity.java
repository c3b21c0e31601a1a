/*
 * Hosts the followed-shops list. On data setup it looks up the list fragment by its tag, and only
 * when none is attached does it fetch a new instance through the router and add it into the
 * fl_follow container. The view setup shows a title bar, and getJumpUrl returns a fixed scheme URL
 * for this screen.
 */
package com.torbenia.wwdz.personal.follow.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.databinding.PersonalActivityFollowBinding;
import com.torbenia.wwdz.personal.fragment.FollowShopFragment;

@Route(path = "/personal/activity/follow")
public class FollowActivity extends BaseActivity<BasePresent, PersonalActivityFollowBinding> {

    @Override
    public void initData() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag(FollowShopFragment.TAG);
        if (fragment == null) {
            Fragment fragment1 = (Fragment) RouterUtil.get().getObject("/personal/fragment/follow");
            transaction.add(R.id.fl_follow, fragment1, FollowShopFragment.TAG);
            // Committing now instead of queueing attaches the fragment before initData returns,
            // and state loss is tolerated if state has already been saved.
            transaction.commitNowAllowingStateLoss();
        }
    }

    @Override
    public void initView() {
        showTitle(true);
        setTitleBar("关注的店", true);
    }

    @Override
    public String getJumpUrl() {
        return "zdwh://wwdz-b2b/follow/list";
    }
}
