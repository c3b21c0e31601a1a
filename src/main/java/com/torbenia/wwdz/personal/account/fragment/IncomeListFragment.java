/*
 * Shows a paged income list for one type, loading more rows as the user pulls up. initView builds
 * the adapter and derives subType from type through PaymentIncomeConstant, onLazyLoad requests
 * page 1, and each load-more requests the next page. The presenter answers through
 * onBalanceDetailList, which appends rows, shows an empty view on an empty first page and marks
 * the end once the adapter holds total rows. pageIndex is shared by the request and the callback,
 * so it must still match the page of the response being handled.
 */
package com.torbenia.wwdz.personal.account.fragment;

import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseLazyFragment;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.view.RVEmptyView;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.account.adapter.PaymentIncomeAdapter;
import com.torbenia.wwdz.personal.account.constant.PaymentIncomeConstant;
import com.torbenia.wwdz.personal.contact.PaymentIncomeChildContact;
import com.torbenia.wwdz.personal.databinding.PersonalFragmentPaymentIncomeBinding;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

@Route(path = "/personal/fragment/income")
public class IncomeListFragment extends BaseLazyFragment<PaymentIncomeChildContact.Present, PersonalFragmentPaymentIncomeBinding> implements PaymentIncomeChildContact.IView, OnLoadMoreListener {

    private PaymentIncomeAdapter paymentIncomeAdapter;
    @Autowired
    public int type;

    /**
     * 1-based number of the last requested page; onBalanceDetailList reads it to tell a first page
     * from a later one.
     */
    public int pageIndex = 1;
    /**
     * Set once in initView; onRefresh(boolean) passes it to the presenter on every request.
     */
    public int subType;

    private void finishLoadMoreWithNoMoreData() {
        binding.viewRefresh.finishLoadMoreWithNoMoreData();
    }

    /**
     * Does nothing before initView has created the adapter; otherwise drops all rows and shows the
     * base_empty_data text, padded 90dp from the top.
     */
    private void loadEmpty() {
        if(paymentIncomeAdapter != null) {
            paymentIncomeAdapter.cleanData();
            paymentIncomeAdapter.notifyDataSetChanged();

            RVEmptyView rvEmpytView = new RVEmptyView(getContext());
            rvEmpytView.setText(getString(R.string.base_empty_data));
            rvEmpytView.setContentGravity(Gravity.CENTER_HORIZONTAL);
            rvEmpytView.setContentTopPadding(SizeUtils.dp2px(90F));
            paymentIncomeAdapter.setEmptyView(rvEmpytView);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        paymentIncomeAdapter = new PaymentIncomeAdapter(getContext());
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(paymentIncomeAdapter);
        binding.viewRefresh.setOnLoadMoreListener(this);
        // Computed once here, so a later change to type has no effect on requests until this runs
        // again.
        this.subType = PaymentIncomeConstant.getCurrentSubType(type);

        showPageState(PageState.loading());
    }

    @Override
    public void onLazyLoad() {
        onRefresh(true);
    }

    public void onRefresh(boolean isBoolean) {
        onRefresh(isBoolean, subType);
    }

    /**
     * true restarts at page 1, false moves on by one; e.g. after pages 1 and 2 were loaded, a
     * load-more asks for page 3.
     */
    public void onRefresh(boolean isBoolean, int subType) {
        if(isBoolean) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        getP().sellerBalanceDetailList(getContext(), pageIndex, subType);
    }

    @Override
    public void onBalanceDetailList(boolean success, Object data) {
        // A first page clears any earlier no-more-data mark so load-more works again after a
        // refresh; a later page only ends the loading indicator.
        if(pageIndex == 1) {
            binding.viewRefresh.resetNoMoreData();
        } else {
            binding.viewRefresh.finishLoadMore();
        }
        if(success) {
            if(data != null) {
                BaseListData baseListData = (BaseListData) data;

                // A fresh first page replaces the old rows instead of adding to them.
                if(paymentIncomeAdapter != null && pageIndex == 1) {
                    paymentIncomeAdapter.cleanData();
                }

                if(!WwdzCommonUtils.isEmpty(baseListData.getDataList())) {
                    paymentIncomeAdapter.addData(baseListData.getDataList());
                    // End is reached once the row count meets total; e.g. with total 25, the page
                    // that brings the count to 25 turns off further loading.
                    if(baseListData.getTotal() <= paymentIncomeAdapter.getItemCount()) {
                        finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // An empty list means no records on page 1, or the end of data on a later
                    // page.
                    if(pageIndex == 1){
                        loadEmpty();
                    }else {
                        finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                if(pageIndex == 1){
                    loadEmpty();
                }else {
                    finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            // A failed first page goes to the empty view. A failed later page keeps the rows shown
            // and steps pageIndex back so the same page is asked for again.
            if(pageIndex == 1){
                loadEmpty();
            }else {
                pageIndex--;
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Called by the refresh layout when the user pulls up at the bottom of the list.
        onRefresh(false);
    }
}
