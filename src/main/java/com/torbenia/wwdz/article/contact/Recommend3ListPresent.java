/*
 * Binds a recommended-users card: a title, an update subtitle, an optional link to the full list,
 * and a three-column grid of users. The grid is filled through a new TopUserAdapter on each bind.
 * Empty data hides the whole card.
 */
package com.torbenia.wwdz.article.contact;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.adapter.TopUserAdapter;
import com.torbenia.wwdz.article.model.HomeTopUserVO;
import com.torbenia.wwdz.article.model.TopUserVOS;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

public class Recommend3ListPresent {
    public static void setData(WwdzRAdapter.ViewHolder holder, final HomeTopUserVO mData, int pos, final AccountService accountService) {
        ConstraintLayout rlItemRecommend = holder.$(R.id.cl_top_user);
        TextView tvItemRecommend3Title = holder.$(R.id.tv_item_recommend_3title);
        TextView tvItemRecommend3Subtitle = holder.$(R.id.tv_item_recommend_3subtitle);
        RecyclerView rvItemRecommendList = holder.$(R.id.rv_item_recommend_list);
        TextView tvItemRecommend3All = holder.$(R.id.tv_item_recommend_3all);
        Context context = rvItemRecommendList.getContext();
        // Empty data hides the card and returns. Otherwise the card is made visible again, since a
        // reused holder may have been hidden.
        if (!WwdzCommonUtils.isNotEmpty(mData)) {
            rlItemRecommend.setVisibility(View.GONE);
            return;
        }
        rlItemRecommend.setVisibility(View.VISIBLE);
        tvItemRecommend3Title.setText(mData.getTitle());
        tvItemRecommend3Subtitle.setText(mData.getUpdateTile());
        tvItemRecommend3All.setText(mData.getJumpTitle());
        // The link is shown only when its title text is non-empty.
        ViewUtil.showHideView(tvItemRecommend3All, !TextUtils.isEmpty(mData.getJumpTitle()));
        // Each bind builds a new adapter and a 3-column grid manager; for example, 7 users fill 3
        // rows.
        BaseRAdapter<TopUserVOS> adapter = new TopUserAdapter(context);
        rvItemRecommendList.setLayoutManager(new GridLayoutManager(context, 3));
        rvItemRecommendList.setAdapter(adapter);
        // Users are added only when the list is non-empty.
        if (WwdzCommonUtils.isNotEmpty(mData.getVideoVos())) {
            adapter.cleanData();
            adapter.addData(mData.getVideoVos());
        }
        // The link opens getJumpUrl() only when an account service exists and the login check
        // passes.
        tvItemRecommend3All.setOnClickListener(v -> {
            if (accountService != null && accountService.checkLogin()) {
                JumpUrlSpliceUtil.toJumpUrl(mData.getJumpUrl());
            }
        });
    }
}
