/*
 * Runs the personal page. The first lazy load, pull-to-refresh, a login-success event and a
 * personal-refresh event all call getMyData. It stops the refresh spinner, asks the presenter for
 * header and content data, and refreshes the account's user info. Answers come back through
 * headData and myIndexData, which fill the header and content views. When visible, the page sets
 * dark status-bar icons and loads medal data. After that dialog is dismissed, a guide overlay
 * shows until a tap hides it and stores a flag.
 */
package com.torbenia.wwdz.personal.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.BaseLazyFragment;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.helper.medal.MedalHelper;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.personal.contact.MineContact;
import com.torbenia.wwdz.personal.databinding.PersonalFragmentTabMyBinding;
import com.torbenia.wwdz.personal.my.model.UserSettingInfoModel;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(path = "/personal/fragment/mine")
public class MineFragment extends BaseLazyFragment<MineContact.Present, PersonalFragmentTabMyBinding> implements OnRefreshListener,
        MineContact.IView {

    private static final String TAG = "TabMyFragment-->";

    /**
     * Set by ARouter injection rather than by this class; getMyData calls it on every load.
     */
    @Autowired
    public AccountService accountService;

    private void finishRefresh() {
        binding.wrlRefresh.finishRefresh();
    }

    private void getMyData() {
        // 关闭刷新
        finishRefresh();

        getP().getHeadData();
        getP().smallProgramUserOrSellerCenter();

        // 刷新会员信息
        accountService.refreshUserInfo();
    }

    /**
     * 隐藏引导
     */
    private void hideGuide(View view) {
        binding.viewGuide.getRoot().setVisibility(View.GONE);
        // Storing true under this key makes the check after the medal dialog skip the guide on
        // later visits.
        WwdzSPUtils.get().putBoolean("app_my_guide_bg", true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.wrlRefresh.setOnRefreshListener(this);

        binding.viewGuide.getRoot().setOnClickListener((view) -> {
            hideGuide(view);
        });
    }

    @Override
    public void onLazyLoad() {
        // 显示加载进度条
        showPageState(PageState.loading());

        getMyData();
    }

    @Override
    public void onReceiveEvent(EventMessage messageEvent) {
        super.onReceiveEvent(messageEvent);
        if (messageEvent.getCode() == EventCodes.LOGIN_SUCCESS_CODE) {
            // The login case is posted to the main handler, while the personal-refresh case calls
            // getMyData directly on the thread that delivers the event.
            AppUtil.get().getMainHandler().post(this::getMyData);
        } else if (messageEvent.getCode() == EventCodes.PERSONAL_REFRESH_DATA) {
            getMyData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        LogUtils.d(TAG + "下啦刷新了");
        getMyData();
    }

    @Override
    public void headData(boolean success, Object data) {
        if (success && data != null) {
            UserSettingInfoModel userSettingInfoModel = (UserSettingInfoModel) data;
            binding.mihvHead.setMyIndexHeadData(userSettingInfoModel);
        } else {
            // Failure or null data passes null, leaving the header view to show its empty state.
            binding.mihvHead.setMyIndexHeadData(null);
        }
    }

    @Override
    public void myIndexData(boolean success, Object data) {
        if (success && data != null) {
            List wwdzAreaInfoModelList = (List) data;
            binding.viewContent.setContentData(wwdzAreaInfoModelList);
        } else {
            // Failure data, when present, is read as the network response. A toast appears only
            // for a non-empty message, and the content views keep what they showed before.
            if (data != null) {
                WwdzNetResponse responseInfo = (WwdzNetResponse) data;
                if (responseInfo != null && !TextUtils.isEmpty(responseInfo.getMessage())) {
                    showToast(responseInfo.getMessage());
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            com.gyf.immersionbar.ImmersionBar mImmersionBar = com.gyf.immersionbar.ImmersionBar.with(this);

            mImmersionBar.statusBarDarkFont(true);
            mImmersionBar.init();

            MedalHelper.getMedalData("", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The guide reappears after every medal dialog dismissal until hideGuide has
                    // stored true under this key.
                    Boolean isMyGuideBg = WwdzSPUtils.get().getBoolean("app_my_guide_bg");
                    if (!isMyGuideBg) {
                        binding.viewGuide.getRoot().setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public String getPageTitle() {
        return "b2b我的";
    }
}
