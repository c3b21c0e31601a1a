/*
 * Binds tab label entries into rows of one layout: an icon, an optional badge, and a description
 * whose text size depends on its length. Each bind reports a show tracking event and sets a click
 * handler. The handler either follows the entry's jump URL or opens the category auction page with
 * its id and title, then reports a click event.
 */
package com.torbenia.wwdz.product.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.helper.TabLabelHelper;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.product.R;

public class AuctionCommonHeadAdapter extends BaseRAdapter<TabLabelHelper.TabLabelVO> {
    public AuctionCommonHeadAdapter(Context context) {
        super(context);
    }

    @Override
    public int onSetItemViewType(TabLabelHelper.TabLabelVO data, int position) {
        return 0;
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.product_auction_item_common_head;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, TabLabelHelper.TabLabelVO data, int position) {
        ImageView headIconIv = holder.$(R.id.iv_head_icon);
        ImageView recommendIm = holder.$(R.id.recommend_im);
        TextView headTextTv = holder.$(R.id.tv_head_text);


        ImageLoader.show(ImageLoader.Builder.withString(getContext(), data.getAuctionIconUrl())
                .error(R.drawable.base_icon_loading_square_120rounded)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .build(), headIconIv);

        String identifyIconUrl = data.getIdentifyIconUrl();

        // The badge is hidden when its URL is empty, so a recycled row does not keep an earlier
        // entry's badge.
        if(!TextUtils.isEmpty(identifyIconUrl)){
            ImageLoader.show(ImageLoader.Builder.withString(getContext(), identifyIconUrl)
                    .build(), recommendIm);
            ViewUtil.setVisible(recommendIm, true);
        }else {
            ViewUtil.setVisible(recommendIm, false);
        }



        headTextTv.setText(data.getDesc());
        // Length is measured after the text is set. A 5-character description gets size 10 and a
        // 4-character one gets size 12, in sp, the unit setTextSize uses by default.
        if (headTextTv.getText().length() > 4) {
            headTextTv.setTextSize(10);
        } else {
            headTextTv.setTextSize(12);
        }

        // The listener is set on every bind so that it captures this position's entry.
        holder.itemView.setOnClickListener(v -> handleItemClick(data, holder, v));
        // A show event is sent on each bind, so a row scrolled back into view reports again.
        addTrackView(true, holder.itemView, data);
    }

    private void handleItemClick(TabLabelHelper.TabLabelVO tabLabelVO, WwdzRAdapter.ViewHolder holder, View view) {
        // A non-empty jump URL takes precedence; only without one is the category page opened with
        // detailId and pageTitle.
        if (!TextUtils.isEmpty(tabLabelVO.getJumpUrl())) {
            JumpUrlSpliceUtil.toJumpUrl(tabLabelVO.getJumpUrl());
        } else {
            Bundle bundle = new Bundle();
            //竞拍分类id
            bundle.putString("detailId", tabLabelVO.getDetailId());
            //分类标题
            bundle.putString("pageTitle", tabLabelVO.getDesc());
            //跳转竞拍页面
            JumpUrlSpliceUtil.toJumpUrl("/product/activity/auctionHomeCategory", bundle);
        }
        addTrackView(false, holder.itemView, tabLabelVO);
    }


    /**
     * Show and click events share the button name and use the description as content; isShow picks
     * which event is sent.
     */
    private void addTrackView(boolean isShow, View v, TabLabelHelper.TabLabelVO data) {
        TrackViewData trackViewData = new TrackViewData();
        trackViewData.setButtonName("拍卖首页分类");
        trackViewData.setContent(data.getDesc());
        if (isShow) {
            TrackUtil.get().report().uploadElementShow(v, trackViewData);
        } else {
            TrackUtil.get().report().uploadElementClick(v, trackViewData);
        }
    }
}
