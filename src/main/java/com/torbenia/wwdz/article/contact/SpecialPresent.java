/*
 * Binds an auction special card: a title, a subtitle, a horizontally scrolling item list backed by
 * SpecialItemAdapter, and a bottom bar with update time, view count and bid count. A "more" button
 * opens the auction special route. It passes the title and detail id in a Bundle, behind a login
 * check.
 */
package com.torbenia.wwdz.article.contact;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.adapter.SpecialItemAdapter;
import com.torbenia.wwdz.article.model.SpecialAuctionCardVO;
import com.torbenia.wwdz.article.view.ArticleItemBottomView;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

public class SpecialPresent {
    public static void setData(WwdzRAdapter.ViewHolder holder, final SpecialAuctionCardVO mData, int pos, final AccountService accountService) {
        TextView textView = holder.$(R.id.tv_article_special_title);
        TextView tvSubTitle = holder.$(R.id.tv_article_special_sub_title);
        TextView tvMoreText = holder.$(R.id.tv_article_special_more_text);
        RecyclerView rvArticleSpecial = holder.$(R.id.rv_article_special_data);
        ArticleItemBottomView vBottom = holder.$(R.id.view_special_bottom);

        View viewMore = holder.$(R.id.tv_article_special_more);

        Context context = rvArticleSpecial.getContext();
        // The adapter and horizontal layout manager are attached before the empty check, so the
        // list gets a new adapter even when mData is empty.
        SpecialItemAdapter adapter = new SpecialItemAdapter(context);
        rvArticleSpecial.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvArticleSpecial.setLayoutManager(manager);
        if (!WwdzCommonUtils.isNotEmpty(mData)) {
            return;
        }
        String title = mData.getTitle();
        String detailId = mData.getDetailId();

        textView.setText(title);
        tvSubTitle.setText(mData.getSubtitle());

        //滚动回第一项
        rvArticleSpecial.post(() -> rvArticleSpecial.scrollToPosition(0));
        // The adapter is cleared and given the detail id and title before items are added.
        adapter.cleanData();
        adapter.setDetailId(detailId);
        adapter.setSpecialTitle(title);
        // A null or empty item list leaves the adapter with no items.
        if (mData.getSpecialItemVOList() != null && mData.getSpecialItemVOList().size() > 0) {
            adapter.addData(mData.getSpecialItemVOList());
        }
        vBottom.setLeftText(mData.getUpdateTimeDesc());
        // For example, a view count of 120 shows "120次浏览"; the bid count is formatted the same
        // way.
        vBottom.setRightText1(mData.getSpecialPv() + "次浏览");
        vBottom.setRightText2(mData.getAuctionNum() + "次出价");

        // The click captures this bind's title and detailId and puts them in the Bundle under the
        // keys "title" and "detailId".
        viewMore.setOnClickListener(v -> {
            if (accountService != null && accountService.checkLogin()) {
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("detailId", detailId);
                JumpUrlSpliceUtil.toJumpUrl("/product/activity/auctionSpecial", bundle);
            }
        });

    }
}
