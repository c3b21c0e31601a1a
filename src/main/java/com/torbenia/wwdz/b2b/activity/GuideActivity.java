/*
 * Shows a two-page onboarding pager before the main screen. initData inflates the two guide
 * layouts into viewList and hands them to the pager, registering this activity as the page
 * listener. When the last page is selected it becomes clickable. Tapping it stores guide_flag,
 * refreshes the account token and routes to the main activity. This activity finishes only once
 * that route has arrived. accountService must already be injected by ARouter before that tap,
 * since toMain calls it without a check.
 */
package com.torbenia.wwdz.b2b.activity;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.torbenia.wwdz.b2b.R;
import com.torbenia.wwdz.b2b.adapter.GuidePageAdapter;
import com.torbenia.wwdz.b2b.contact.GuideContact;
import com.torbenia.wwdz.b2b.databinding.AppActivityGuideBinding;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/activity/guide")
public class GuideActivity extends BaseActivity<GuideContact.Present, AppActivityGuideBinding> implements ViewPager.OnPageChangeListener {

    @Autowired
    public AccountService accountService;

    private List<ImageView> ivPointList;
    private List<View> viewList;

    private void goMainActivity() {
        RouterUtil.get().navigation(GuideActivity.this, "/app/activity/main", null, new NavigationCallback() {
            @Override
            public void onFound(Postcard postcard) {
            }

            @Override
            public void onLost(Postcard postcard) {
            }

            @Override
            public void onArrival(Postcard postcard) {
                // finish is deferred to an idle moment of the main looper, so this screen closes
                // only after the arrival has been processed. Returning false removes the handler
                // after it has run once.
                Looper.myQueue().addIdleHandler(() -> {
                    finish();
                    return false;
                });
            }

            @Override
            public void onInterrupt(Postcard postcard) {
            }
        });
    }

    /**
     * 图片资源
     */
    private void initPage() {
        viewList = new ArrayList<>();
        ivPointList = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Both pages are inflated without a parent; the pager adapter receives them through
        // viewList.
        View guideOneView = inflater.inflate(R.layout.app_view_guide_one, null);
        View guideTwoView = inflater.inflate(R.layout.app_view_guide_two, null);
        viewList.add(guideOneView);
        viewList.add(guideTwoView);
        GuidePageAdapter guidePageAdapter = new GuidePageAdapter(viewList);
        binding.vpGuide.setAdapter(guidePageAdapter);
        binding.vpGuide.addOnPageChangeListener(this);
    }


    private void onLastPageClick(View view) {
        toMain();
    }

    private void toMain() {
        // The flag is written before navigation starts, so it is set even if the route is never
        // reached.
        WwdzSPUtils.get().putBoolean("guide_flag", true);
        accountService.refreshToken();
        goMainActivity();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initPage();
    }

    @Override
    public void onPageSelected(int position) {
        // Only the last page, position 1 with two views, gets the click that leaves the guide, so
        // the user must swipe there first.
        if (WwdzCommonUtils.isNotEmpty(viewList) && position == viewList.size() - 1) {
            viewList.get(position).setOnClickListener(this::onLastPageClick);
        }
        if (WwdzCommonUtils.isNotEmpty(ivPointList)) {
            for (int i = 0; i < ivPointList.size(); i++) {
                ivPointList.get(i).setSelected(false);
            }
            // The bound check keeps a page number beyond the dot list from throwing.
            if (position < ivPointList.size()) {
                ivPointList.get(position).setSelected(true);
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
