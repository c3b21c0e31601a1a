/*
 * Renders ForumVideoVO items as two-column staggered-grid cards and runs animated previews for
 * cards that carry a GIF URL. The constructor injects accountService through RouterUtil, and
 * onConvertView then fills every card view from its item. pageType decides whether each card shows
 * the author bar or a circle tag. Attach and detach add and cancel GIF tasks on one shared
 * LoadGifDispatcher, using gifTaskKeys to pair each holder with its task key. The host should
 * forward RecyclerView scroll states to onScrollStateChanged and add the adapter to a Lifecycle so
 * the dispatcher is shut down on destroy.
 */
package com.torbenia.wwdz.article.bargain.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.luck.picture.lib.tools.ScreenUtils;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.model.ContentTypeEnum;
import com.torbenia.wwdz.article.model.ForumVideoVO;
import com.torbenia.wwdz.article.model.VideoCircleVO;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.gif.LoadGifCallback;
import com.torbenia.wwdz.common.gif.LoadGifDispatcher;
import com.torbenia.wwdz.common.gif.LoadGifTask;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.view.CertificationIconView;
import com.torbenia.wwdz.common.view.CommonCircleView;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.SizeUtils;

import java.util.HashMap;
import java.util.Map;

public class BargainAreaAdapter extends BaseRAdapter<ForumVideoVO> implements LifecycleObserver {

    private static final String TAG = "BargainAreaAdapter";

    /**
     * Set by the injection in the constructor; if it stays null, tapping the author bar does
     * nothing.
     */
    @Autowired
    public AccountService accountService;
    /**
     * One dispatcher serves every holder of this adapter. It lives until onActivityDestroy shuts
     * it down.
     */
    private final LoadGifDispatcher loadGifDispatcher = new LoadGifDispatcher();
    /**
     * Records the key each attached holder's GIF task was added under, so detach cancels that same
     * task even if the holder's position has changed since.
     */
    private final Map<WwdzRAdapter.ViewHolder, Integer> gifTaskKeys = new HashMap<>();
    /**
     * 0：默认展示底部栏；其他值：隐藏底部栏，展示圈子
     */
    public int pageType = 0;

    public BargainAreaAdapter(Context context) {
        super(context);
        RouterUtil.get().inject(this);
    }


    @Override
    public int onBindView(int viewType) {
        return R.layout.article_item_holder_bargain_area;
    }

    /**
     * Only rows bound after this call use the new value; rows already on screen keep their layout
     * until they are rebound.
     */
    public void setPageType(int type) {
        pageType = type;
    }

    @Override
    public void onConvertView(@NonNull WwdzRAdapter.ViewHolder viewHolder, ForumVideoVO forumVideoVO, int i) {
        ImageView ivItemBargainImage = viewHolder.$(R.id.iv_item_bargain_image);
        ImageView ivItemBargainPlay = viewHolder.$(R.id.iv_item_bargain_play);

        TextView tvItemBargainObuy = viewHolder.$(R.id.tv_item_bargain_obuy);
        TextView tvItemBargainTitle = viewHolder.$(R.id.tv_item_bargain_title);
        TextView tvItemBargainNegotiable = viewHolder.$(R.id.tv_item_bargain_negotiable);
        TextView tvItemBargainSy = viewHolder.$(R.id.tv_item_bargain_sy);
        TextView tvItemBargainPrice = viewHolder.$(R.id.tv_item_bargain_price);

        ImageView ivItemBargainHead = viewHolder.$(R.id.iv_item_bargain_head);
        TextView tvItemBargainName = viewHolder.$(R.id.tv_item_bargain_name);
        TextView tvItemBargainDesc = viewHolder.$(R.id.tv_item_bargain_desc);
        ImageView ivTopTag = viewHolder.$(R.id.iv_item_top_tag);
        LinearLayout llHeat = viewHolder.$(R.id.ll_heat);
        TextView tvHeatNum = viewHolder.$(R.id.tv_heat_num);
        CertificationIconView viewItemTag = viewHolder.$(R.id.view_item_tag);
        CommonCircleView viewItemCircle = viewHolder.$(R.id.view_item_circle);

        ConstraintLayout clItemBottom = viewHolder.$(R.id.cl_item_bottom);
        View viewLine = viewHolder.$(R.id.view_line);
        ImageView ivSoldOut = viewHolder.$(R.id.iv_sold_out);

        // Type 0 shows the author bar and divider and makes the bar open the author's profile. Any
        // other type hides the bar and shows the circle tag and divider only when the item has a
        // circleVO, hiding both otherwise.
        if (pageType == 0) {
            clItemBottom.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            clItemBottom.setOnClickListener(v -> {
                navigateToPersonalPage(forumVideoVO, v);
            });
        } else {
            clItemBottom.setVisibility(View.GONE);
            if (forumVideoVO.getCircleVO() != null) {
                VideoCircleVO circleVO = forumVideoVO.getCircleVO();
                viewItemCircle.setCircleText(circleVO.getTitle(), circleVO.getJumpUrl());
                viewLine.setVisibility(View.VISIBLE);
                viewItemCircle.setVisibility(View.VISIBLE);
            } else {
                viewLine.setVisibility(View.GONE);
                viewItemCircle.setVisibility(View.GONE);
            }
        }

        // A top-tag image takes precedence over the heat label. The heat row appears only without
        // a top image and with a non-empty sortValue; for example, "120" shows as "热度:120".
        String topImageUrl = forumVideoVO.getTopImageUrl();
        if (!TextUtils.isEmpty(topImageUrl)) {
            ivTopTag.setVisibility(View.VISIBLE);
            llHeat.setVisibility(View.GONE);
            ImageLoader.Builder builder = ImageLoader.Builder.withString(getContext(), topImageUrl).size(Integer.MIN_VALUE, Integer.MIN_VALUE);
            ImageLoader.show(builder.build(), ivTopTag);
        } else {
            String sortValue = forumVideoVO.getSortValue();
            if (TextUtils.isEmpty(sortValue)) {
                ivTopTag.setVisibility(View.GONE);
                llHeat.setVisibility(View.GONE);
            } else {
                ivTopTag.setVisibility(View.GONE);
                llHeat.setVisibility(View.VISIBLE);
                tvHeatNum.setText("热度:" + sortValue);
            }
        }
        // Plain-text items use their default image as the cover; every other type uses the cover
        // URL.
        String coverSrc = null;
        if (forumVideoVO.getType() == ContentTypeEnum.PLAIN_TEXT.getKey()) {
            coverSrc = forumVideoVO.getPlainDefaultImage();
        } else {
            coverSrc = forumVideoVO.getCoverURL();
        }
        if (WwdzCommonUtils.isNotEmpty(coverSrc)) {
            float w = forumVideoVO.getCoverWidth();
            float h = forumVideoVO.getCoverHeight();
            // The screen width minus 37dp is split into two equal columns. Example: a 1080px
            // screen at density 3 gives 1080 - 111 = 969, so width = 484 after integer division. A
            // 300x400 cover then gets height 484 * (400/300) = 645.
            int screenWidth = ScreenUtils.getScreenWidth(getContext()) - SizeUtils.dp2px(37.0F);
            int width = screenWidth / 2;
            // If either cover dimension is 0, the image is made square, which avoids an infinite
            // or NaN height from the division.
            float height = h == 0 || w == 0 ? width : width * (h / w);
            ViewGroup.LayoutParams layoutParams = ivItemBargainImage.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = (int) height;
            ivItemBargainImage.setLayoutParams(layoutParams);
            ImageLoader.Builder builder = ImageLoader.Builder.withString(getContext(), coverSrc).placeholderAndError(R.drawable.base_icon_loading_square).centerCrop(true);
            ImageLoader.show(builder.build(), ivItemBargainImage);
            ViewUtil.showHideView(ivItemBargainImage, true);
        } else {
            ViewUtil.showHideView(ivItemBargainImage, false);
        }
        // The negotiable tag appears only when bargaining is exactly 1.
        ViewUtil.showHideView(tvItemBargainNegotiable, forumVideoVO.getBargaining() == 1);

        // Buy-now needs a non-empty price string that parses above 0. The price text is still set
        // below even when hidden, so a recycled view never keeps another item's price.
        boolean hasbuyNow = !TextUtils.isEmpty(forumVideoVO.getBuyoutPriceStr()) && WwdzCommonUtils.stringToDouble(forumVideoVO.getBuyoutPriceStr()) > 0;
        ViewUtil.showHideView(tvItemBargainSy, hasbuyNow);
        ViewUtil.showHideView(tvItemBargainPrice, hasbuyNow);

        tvItemBargainPrice.setText(forumVideoVO.getBuyoutPriceStr());
        // The play icon marks cards whose GIF preview is loaded on attach.
        ViewUtil.showHideView(ivItemBargainPlay, !TextUtils.isEmpty(forumVideoVO.getGifURL()));

        tvItemBargainTitle.setText(forumVideoVO.getTitle());
        // The want count shows only when it parses to a positive integer; otherwise the text is
        // cleared so a recycled row does not keep the previous count.
        tvItemBargainObuy.setText(WwdzCommonUtils.stringToInt(forumVideoVO.getWantNum()) > 0 ? forumVideoVO.getWantNum() + "位藏友想要" : "");

        ImageLoader.Builder builderHead = ImageLoader.Builder.withString(getContext(), forumVideoVO.getAvatar()).centerCrop(true).circle(true);
        ImageLoader.show(builderHead.build(), ivItemBargainHead);
        tvItemBargainName.setText(forumVideoVO.getUnick());
        // The name is capped at 65dp when a certification icon follows it, leaving room for the
        // icon, and at 120dp otherwise.
        tvItemBargainName.setMaxWidth(!TextUtils.isEmpty(forumVideoVO.getCertificationIcon()) ? SizeUtils.dp2px(65.0F) : SizeUtils.dp2px(120.0F));
        viewItemTag.setCertificationIcon(forumVideoVO.getCertificationIcon(), "", 12);
        tvItemBargainDesc.setText(forumVideoVO.getSignatureDesc());
        ViewUtil.showHideView(tvItemBargainDesc, !TextUtils.isEmpty(forumVideoVO.getSignatureDesc()));

        ViewUtil.showHideView(ivSoldOut, forumVideoVO.getSellOut() == 1);

        // Tapping anywhere on the card opens the content detail URL. The bottom bar's own listener
        // handles taps on the author bar in page type 0.
        viewHolder.itemView.setOnClickListener(v -> JumpUrlSpliceUtil.toJumpUrl(forumVideoVO.getContentDetailJumpUrl()));
    }


    /**
     * Every data item uses the single card layout, so all items get view type 0.
     */
    @Override
    public int onSetItemViewType(ForumVideoVO forumVideoVO, int i) {
        return 0;
    }


    /**
     * Runs only if the adapter has been added as an observer to a Lifecycle; afterwards the
     * dispatcher should receive no more tasks.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        loadGifDispatcher.shutdown();
    }

    /**
     * Passes the RecyclerView scroll state on so the dispatcher can react to scrolling, for
     * example by holding back GIF loads.
     */
    public void onScrollStateChanged(int state) {
        loadGifDispatcher.onScrollStateChanged(state);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull WwdzRAdapter.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ImageView videoGifView = holder.$(R.id.iv_item_bargain_image);
        ImageView iconPlay = holder.$(R.id.iv_item_bargain_play);

        int viewType = holder.getItemViewType();
        // Header, footer and empty rows are stretched across both grid columns and never get a GIF
        // task.
        if (viewType == WwdzRAdapter.TYPE_HEADER || viewType == WwdzRAdapter.TYPE_FOOTER || viewType == WwdzRAdapter.TYPE_EMPTY) {
            // 这些类型在瀑布流中占满整行
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams staggeredGridLayoutParams = (StaggeredGridLayoutManager.LayoutParams) lp;
                staggeredGridLayoutParams.setFullSpan(true);
            }
            return;
        }

        // Converts the adapter position to a data index by subtracting the headers. For example,
        // binding position 3 with one header reads item 2.
        int position = holder.getBindingAdapterPosition() - getHeaderViewList().size();
        if (getItem(position) == null) {
            return;
        }
        ForumVideoVO videoVO = getItem(position);
        // Cards without a GIF URL add no task, so detach finds no key for them and cancels
        // nothing.
        if (TextUtils.isEmpty(videoVO.getGifURL())) {
            return;
        }
        // The key is the adapter position including headers, not the data index. It is stored per
        // holder so detach can cancel by holder alone.
        final int taskKey = holder.getBindingAdapterPosition();
        gifTaskKeys.put(holder, taskKey);
        loadGifDispatcher.addTask(taskKey,
                new LoadGifTask(new LoadGifTask.GifViewHolder(videoVO.getGifURL(), holder, new LoadGifCallback() {
                    @Override
                    public void onLoadFailed(String errMessage) {
                        if (WwdzCommonUtils.isNotEmpty(videoVO.getCoverURL())) {
                            ImageLoader.Builder builder = ImageLoader.Builder.withString(getContext(), videoVO.getCoverURL()).placeholderAndError(R.drawable.base_icon_loading_square).centerCrop(true);
                            ImageLoader.show(builder.build(), videoGifView);
                        } else {
                            videoGifView.setImageResource(R.drawable.base_icon_loading_square);
                        }
                        iconPlay.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onResourceReady(Drawable resource) {
                        videoGifView.setImageDrawable(resource);
                        videoGifView.setVisibility(View.VISIBLE);
                    }
                }, videoGifView), taskKey, videoVO.getGifWidth()));
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull WwdzRAdapter.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    	// Removing the entry before cancelling means a holder that is detached twice cancels its
    	// task only once.
    	Integer taskKey = gifTaskKeys.remove(holder);
    	if (taskKey != null) {
    	    loadGifDispatcher.removeTask(taskKey);
    	}
    }

    /**
     * Does nothing unless accountService is present and reports the user as logged in. Otherwise
     * it opens the profile route with the item's userId under the key "userId".
     */
    private void navigateToPersonalPage(ForumVideoVO forumVideoVO, View v) {
        if (accountService == null || !accountService.checkLogin()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("userId", forumVideoVO.getUserId());
        RouterUtil.get()
                .navigation("/personal/activity/personalityIndex",bundle);
    }
}
