/*
 * Sets up the tabbed income screen and loads the seller balance summary. initPage builds five tabs
 * from TABS_TITLE, creates one routed fragment per tab, and wires the tab layout, pager and
 * adapter together. sellerBalance fetches the balance separately and reports it to the view. The
 * fragments are kept in fragmentList, which getFragmentList exposes to the screen.
 */
package com.torbenia.wwdz.personal.contact;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torbenia.wwdz.common.base.BaseFragmentAdapter;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.view.tab.TabData;
import com.torbenia.wwdz.common.view.tab.WTablayout;
import com.torbenia.wwdz.common.view.viewpage.CustomViewPager;
import com.torbenia.wwdz.personal.account.model.SellerBalanceModel;
import com.torbenia.wwdz.personal.account.service.IAccountService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentIncomeContact {

    public interface IView extends IBaseView {
        void onSellerBalanceData(boolean isSuccess, Object data);
    }

    public static class Present extends BasePresent<IView> {
        /**
         * Tab order defines each fragment's type: the first title is index 0 and the last is index
         * 4, and that index is what the child fragment receives.
         */
        public final String[] TABS_TITLE = {"全部", "收入", "待入帐", "退款", "支出"};
        /**
         * initPage only appends to this list and never clears it, so a second initPage call adds
         * five more fragments after the first five.
         */
        public List<Fragment> fragmentList = new ArrayList<>();

        public List<Fragment> getFragmentList() {
            return fragmentList;
        }

        // 初始化pager和tabLayout
        public void initPage(WTablayout tabLayout, CustomViewPager vpReasonTags, @NonNull FragmentManager fragmentManager) {
            //添加fragemnt
            try {
                // Any exception during setup, for example a routed object that is not a Fragment,
                // is caught and printed, and setup stops at that step with tabs or fragments
                // possibly only partly added.
                List<TabData> tabData = new ArrayList<>();
                //先循环添加Tab
                for (String s : TABS_TITLE) {
                    TabData data = new TabData();
                    data.setText(s);
                    tabData.add(data);
                }
                tabLayout.addTab(tabData);
                //循环添加fragement
                for (int i = 0; i < tabData.size(); i++) {
                    Bundle bundle = new Bundle();
                    // The tab's index becomes the fragment's int type argument, so with five
                    // titles the fragments receive 0 through 4.
                    bundle.putInt("type", i);
                    Fragment fragment = (Fragment) RouterUtil.get().getObject("/personal/fragment/income", bundle);
                    fragmentList.add(fragment);
                }
                // Tabs are attached to the pager before its adapter is set, and the adapter gets
                // the same fragmentList instance that getFragmentList returns.
                tabLayout.setupWithViewPager(vpReasonTags);
                //允许左右滑动
                vpReasonTags.setNoScroll(false);
                BaseFragmentAdapter baseAdapter = new BaseFragmentAdapter(fragmentManager, fragmentList);
                vpReasonTags.setAdapter(baseAdapter);
                // With five pages, a limit of 5 keeps every page alive once it is created, so
                // switching tabs does not recreate them.
                vpReasonTags.setOffscreenPageLimit(5);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        public void sellerBalance(Context context) {
            Map<String, Object> params = new HashMap<>();
            // The fixed type 2 matches the type sent by the child tab's list request.
            params.put("type", 2);
            WwdzServiceManager.getInstance().create(IAccountService.class).sellerBalance(params)
                    .subscribe(new WwdzObserver<WwdzNetResponse<SellerBalanceModel>>(context) {
                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<SellerBalanceModel> data) {
                            // A failure is passed on only when the response is non-null, and a
                            // success only when its payload is non-null; otherwise the view gets
                            // no callback at all.
                            if (getV() != null && data != null) {
                                getV().onSellerBalanceData(false, data);
                            }
                        }

                        @Override
                        public void onSuccess(WwdzNetResponse<SellerBalanceModel> data) {
                            if (getV() != null && data.getData()!= null) {
                                getV().onSellerBalanceData(true, data.getData());
                            }
                        }
                    });
        }
    }
}
