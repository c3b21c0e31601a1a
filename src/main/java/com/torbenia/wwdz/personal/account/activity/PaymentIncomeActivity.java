/*
 * Shows the seller's balance header above a tab strip and pager of income list fragments, which
 * the presenter builds in initPage. Page selection records the index in type and a mapped subType,
 * and onRefresh uses both to reload only the visible IncomeListFragment. A pull-to-refresh or a
 * withdrawal-success event reloads the balance through the presenter and refreshes that list. The
 * app bar's scroll offset turns pull-to-refresh on and off.
 */
package com.torbenia.wwdz.personal.account.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.personal.account.constant.PaymentIncomeConstant;
import com.torbenia.wwdz.personal.account.fragment.IncomeListFragment;
import com.torbenia.wwdz.personal.account.model.SellerBalanceModel;
import com.torbenia.wwdz.personal.contact.PaymentIncomeContact;
import com.torbenia.wwdz.personal.databinding.PersonalActivityPaymentIncomeBinding;

@Route(path = "/personal/activity/income")
public class PaymentIncomeActivity extends BaseActivity<PaymentIncomeContact.Present, PersonalActivityPaymentIncomeBinding> implements PaymentIncomeContact.IView, OnRefreshListener {
    private static final String TAG = "PaymentIncomeActivity";
    /**
     * type is the selected pager index and subType is the value PaymentIncomeConstant maps it to.
     * Both are set only in onPageSelected, so before any selection they stay 0 and onRefresh
     * targets fragment 0 with subType 0.
     */
    public int type = 0;
    public int subType;

    @Override
    public void initView() {
        showTitle(true);
        setTitleBar("货款收入", true);
    }

    @Override
    public void initData() {
        binding.srlNewIncome.setOnRefreshListener(this);
        // The cast picks the OnOffsetChangedListener overload of addOnOffsetChangedListener for
        // the lambda.
        binding.newIncomeHeader.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> onAppBarOffsetChanged(appBarLayout, offset));
        initTabPage();
        getSellerBalance();
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // After a withdrawal succeeds, both the balance header and the visible tab's list are
        // reloaded.
        if (event.getCode() == EventCodes.PERSONAL_WITHDRAW_SUCCESS_REFRESH_CODE) {
            getSellerBalance();
            onRefresh();
        }
    }

    @Override
    public void onSellerBalanceData(boolean isSuccess, Object data) {
        if (isSuccess && data != null) {
            SellerBalanceModel sellerBalanceModel = (SellerBalanceModel) data;
            binding.viewHead.setData(sellerBalanceModel);
        }
    }

    @Override
    public String getJumpUrl() {
        return "zdwh://wwdz-b2b/mine/income";
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The spinner is closed at once, before the reloads finish, rather than waiting for their
        // results.
        refreshLayout.finishRefresh();
        getSellerBalance();
        onRefresh();
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The offset is 0 when the app bar is fully expanded and negative once it scrolls up.
        // Pull-to-refresh therefore works only at the top, and elsewhere a downward drag expands
        // the header first.
        if (offset < 0) {
            binding.srlNewIncome.setEnabled(false);
        } else {
            binding.srlNewIncome.setEnabled(true);
        }
    }

    private void getSellerBalance() {
        getP().sellerBalance(this);
    }

    private void initTabPage() {
        // The presenter wires the tabs, the pager and the fragment list here; onRefresh depends on
        // that list.
        getP().initPage(binding.tabIncomeHeader, binding.vpIncomeContent, getSupportFragmentManager());
        binding.vpIncomeContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                type = position;
                subType = PaymentIncomeConstant.getCurrentSubType(position);
                LogUtils.e("PaymentIncomeActivity" + "subType:" + subType);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void onRefresh() {
        if (getP().getFragmentList() != null) {
            // type must be a valid index into the presenter's list. The fragment is refreshed only
            // if it is attached and is an IncomeListFragment, and it receives true with the
            // current subType.
            Fragment fragment = getP().getFragmentList().get(type);
            if (fragment != null && fragment.isAdded() && fragment instanceof IncomeListFragment) {
                IncomeListFragment incomeListFragment = (IncomeListFragment) fragment;
                incomeListFragment.onRefresh(true, subType);
            }
        }
    }
}
