/*
 * Supplies the auction home pager with one child fragment per tab, obtained from the router for
 * the auction-home child path and configured from that tab's data. The tab list is copied at
 * construction, and the page count and tab lookups use only that copy.
 */
package com.torbenia.wwdz.product.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torbenia.wwdz.common.base.AutoRecycleViewPagerAdapter;
import com.torbenia.wwdz.common.model.UserTabModel;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.product.fragment.AuctionHomeFragment;

import java.util.ArrayList;
import java.util.List;

public class AuctionParentViewPagerAdapter extends AutoRecycleViewPagerAdapter {

    private final List<UserTabModel.UserTabList> tabModelList;

    public AuctionParentViewPagerAdapter(FragmentManager fm, Context context, List<UserTabModel.UserTabList> tabModelList) {
        super(fm);
        // Copying means later edits to the caller's list do not change what this adapter reports;
        // a new adapter is needed for that.
        this.tabModelList = new ArrayList<>(tabModelList);
    }

    @Override
    public boolean needDestroyPage() {
        return true;
    }

    @Override
    public int getCount() {
        return tabModelList == null ? 0 : tabModelList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each fragment receives type 1, its page position and the tab's detail id, tab type and
        // description under the keys below.
        UserTabModel.UserTabList userTabList = tabModelList.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putInt("position", position);
        bundle.putString("detailId", userTabList.getDetailId());
        bundle.putString("tabType", userTabList.getTabType());
        bundle.putString("tabTitle", userTabList.getDesc());
        // The router result is cast to AuctionHomeFragment, so a route that resolves to another
        // class fails here with a ClassCastException.
        AuctionHomeFragment fragment = (AuctionHomeFragment) RouterUtil.get().getObject("/product/fragment/auctionHomeChild", bundle);
        fragment.setTabTitle(userTabList.getDesc());
        return fragment;
    }

    @Nullable
    public UserTabModel.UserTabList getTabItem(int position){
        if(tabModelList == null){
            return null;
        }
        return tabModelList.get(position);
    }

}
