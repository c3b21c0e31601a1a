/*
 * Shows a vertical pager of a user's personality pages, optionally preceded by a guide page.
 * initView keeps the intent extras and the stored page record, and initData shows a loading state
 * and asks the presenter for the info. On the first result, setPersonalityInfoData builds the
 * pages; on later results it pushes the new model to registered DataChangeCallback listeners
 * instead. Refresh events re-run the same request.
 */
package com.torbenia.wwdz.personal.selfdom.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.base.BaseVp2FragmentAdapter;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.SocialBusinessService;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.personal.databinding.PersonalActivityItyIndexBinding;
import com.torbenia.wwdz.personal.selfdom.contact.PersonalityIndexContact;
import com.torbenia.wwdz.personal.selfdom.fragment.PersonalityGuideFragment;
import com.torbenia.wwdz.personal.selfdom.model.PersonalityInfoModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Route(path = "/personal/activity/personalityIndex")
public class PersonalityHomeActivity extends BaseActivity<PersonalityIndexContact.ItyIndexPresent, PersonalActivityItyIndexBinding> implements PersonalityIndexContact.ItyIndexIView, PersonalityGuideFragment.OnGuideFragInterface, DataChangeParentCallback {

    @Autowired
    public String userId;
    @Autowired
    public String userIdUrl;
    @Autowired
    public SocialBusinessService service;

    private final List<Fragment> fragmentList = new ArrayList<>();
    private Bundle bundle;
    private final static String TAG = "PersonalityHomeActivity -- >";
    private String pageUserId;

    /**
     * Listeners registered by hosted pages; being a HashSet, adding the same listener twice keeps
     * one entry.
     */
    private final Set<DataChangeCallback> callbacks = new HashSet<>();

    public void addCallback(DataChangeCallback callback) {
        this.callbacks.add(callback);
    }

    public void removeCallback(DataChangeCallback callback) {
        this.callbacks.remove(callback);
    }

    @Override
    public void initData() {
        showPageState(PageState.loading());
        getData();
    }


    public void getData() {
        getP().getPersonalityInfoData(userId, userIdUrl);
    }


    @Override
    public void initView() {
        // The extras bundle is reused as the argument bundle for both routed fragments, so the
        // model and user id put into it later reach them.
        bundle = getIntent().getExtras();

        // 获取是否存在个性化页面记录
        pageUserId = WwdzSPUtils.get().getString("personality_show_page" + userId);
    }

    @Override
    public String getJumpUrl() {
        return "zdwh://wwdz-b2b/personality/home";
    }

    @Override
    public void setPersonalityInfoData(PersonalityInfoModel data) {
        if (WwdzCommonUtils.isNotEmpty(data)) {
            bundle.putSerializable("personalInfo", data);
            bundle.putString("userId", data.getUserId());

            // A non-empty list means an earlier result already built the pages, so listeners get
            // the new model instead of the pager being rebuilt.
            if (WwdzCommonUtils.isNotEmpty(fragmentList)) {
                for (DataChangeCallback callback : callbacks) {
                    callback.updateDataSource(data);
                }
            } else {
                // 添加引导页
                Fragment guideFragment = ((Fragment) RouterUtil.get().getObject("/personal/fragment/personalityGuide", bundle));
                ((PersonalityGuideFragment) guideFragment).setOnGuideFragInterface(this);

                // 添加主页
                Fragment homeFragment = ((Fragment) RouterUtil.get().getObject("/personal/fragment/personalityHome", bundle));

                LogUtils.e(TAG + "对象取出的用户ID：" + userId + "/" + data.getUserId() + "；取出来用户id：" + pageUserId);
                // 第一次进入 或 进入的账号不一致，且存在个性化页面，则显示个性化页面
                if (data.isDisplayPersonalizedPage() && (TextUtils.isEmpty(pageUserId)
                        || !TextUtils.isEmpty(pageUserId) && !data.getUserId().equals(pageUserId))) {
                    fragmentList.add(guideFragment);
                }
                fragmentList.add(homeFragment);

                // 添加适配器
                binding.viewItyIndex.setAdapter(new BaseVp2FragmentAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList));
                // Keeping every page offscreen-alive means neither page is recreated while
                // scrolling between them.
                binding.viewItyIndex.setOffscreenPageLimit(fragmentList.size());
                binding.viewItyIndex.setOrientation(ViewPager2.ORIENTATION_VERTICAL);

                // Only when the guide is present does the pager move to the home page, one second
                // later, via onContinue.
                if (fragmentList.size() > 1) {
                    AppUtil.get().getMainHandler().postDelayed(this::onContinue, 1000);
                }
            }

        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        switch (event.getCode()) {
            // No break here: a data refresh falls through to the home refresh, so both codes
            // re-request the info.
            case EventCodes.PERSONAL_REFRESH_DATA:
                // 重新请求接口
            case EventCodes.PERSONAL_REFRESH_HOME:
                getData();
                break;
        }
    }

    @Override
    public void onContinue() {
        // The home page is added last, so this is index 1 with the guide or 0 without.
        binding.viewItyIndex.setCurrentItem(fragmentList.size() - 1);
    }
}
