/*
 * Binds auction cards in a staggered grid of search results, with a live countdown on each card
 * and an animated preview for items that have a GIF URL. onConvertView fills text and images,
 * starts or clears the holder's timer and wires taps to the detail, profile and heat-info screens.
 * GIF loading is separate: when a card is attached, a task keyed by its adapter position is queued
 * on one shared LoadGifDispatcher, and that key is kept per holder in gifTaskKeys. Detaching
 * removes the task and stops a playing WebP animation, and recycling clears the image.
 */
package com.torbenia.wwdz.search.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.tools.ScreenUtils;
import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.common.gif.LoadGifCallback;
import com.torbenia.wwdz.common.gif.LoadGifDispatcher;
import com.torbenia.wwdz.common.gif.LoadGifTask;
import com.torbenia.wwdz.common.model.AuctionStatus;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.ExceptionUploadUtil;
import com.torbenia.wwdz.common.utils.TimeDiffUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.utils.timer.CountDownAdapter;
import com.torbenia.wwdz.common.utils.timer.CountDownHandler;
import com.torbenia.wwdz.common.view.CertificationIconView;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.search.R;
import com.torbenia.wwdz.search.model.SearchAuctionModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzFastClickUtils;

import com.blankj.utilcode.util.SizeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 描述：搜索拍卖商品瀑布流
 */
public class SearchAuctionAdapter extends CountDownAdapter<SearchAuctionModel> {

    /**
     * Labels exceptions uploaded from onViewAttachedToWindow.
     */
    private static final String TAG = "AuctionHomeAdapter";
    /**
     * Owned by this adapter: it receives GIF tasks on attach, task removals on detach, scroll
     * states from onScrollStateChanged, and shutdown on destroy.
     */
    private final LoadGifDispatcher loadGifDispatcher;
    /**
     * Stores the key each holder's GIF task was queued under, so detach removes that same task
     * even if the holder's position has since changed.
     */
    private final Map<WwdzRAdapter.ViewHolder, Integer> gifTaskKeys = new HashMap<>();

    public SearchAuctionAdapter(Context context) {
        super(context);
        this.loadGifDispatcher = new LoadGifDispatcher();
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.product_item_new_auction_home;
    }

    @Override
    public int onSetItemViewType(SearchAuctionModel item, int position) {
        return 0;
    }

    /**
     * Shuts the GIF dispatcher down when the observed lifecycle reaches ON_DESTROY; this fires
     * only if the adapter is registered as an observer of that lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy(){
        loadGifDispatcher.shutdown();
    }

    /**
     * Passes the scroll state through unchanged; the dispatcher only sees scroll changes if the
     * list's scroll listener calls this.
     */
    public void onScrollStateChanged(int scrollState){
        this.loadGifDispatcher.onScrollStateChanged(scrollState);
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder<SearchAuctionModel> holder, SearchAuctionModel item,
                              int position, CountDownHandler countDownHandler) {
        ImageView itemImage = holder.$(R.id.iv_auction_home_image);
        ImageView ivVideoLogo = holder.$(R.id.iv_auction_home_play);
        TextView auctionTimeText = holder.$(R.id.tv_auction_home_time);

        TextView tvHeat = holder.$(R.id.tv_heat_num);
        LinearLayout llHeat = holder.$(R.id.ll_heat);
        ImageView ivRecommend = holder.$(R.id.tv_recommend);

        //标题
        TextView itemTitle = holder.$(R.id.tv_auction_home_title);
        //当前竞拍价格
        TextView maxPriceText = holder.$(R.id.tv_auction_home_price);
        //出价次数
        TextView countText = holder.$(R.id.tv_auction_home_count);

        //商品拥有者的头像
        ImageView itemUserHead = holder.$(R.id.iv_auction_home_head);
        //商品拥有者的用户名
        TextView itemUserName = holder.$(R.id.tv_auction_home_name);
        //商品拥有者的描述
        TextView itemUserDesc = holder.$(R.id.tv_auction_home_desc);
        //商品拥有者的认证
        CertificationIconView itemUserMark = holder.$(R.id.view_auction_tag);
        //商品拥有者布局
        ConstraintLayout layoutUser = holder.$(R.id.cl_auction_home_user);

        // The play icon shows only for items with a non-empty GIF URL.
        ViewUtil.showHideView(ivVideoLogo, !TextUtils.isEmpty(item.getGifURL()));

        // A platform recommend image takes precedence over the heat value; if neither is present,
        // both views are hidden.
        String recommendTag = item.getPlatformRecommend();
        if (!TextUtils.isEmpty(recommendTag)) {
            ivRecommend.setVisibility(View.VISIBLE);
            llHeat.setVisibility(View.GONE);
            // SIZE_ORIGINAL loads the recommend badge at its natural pixel size.
            ImageLoader.show(ImageLoader.Builder.withString(getContext(), recommendTag).size(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).build(), ivRecommend);
        } else {
            String heatValue = item.getHotValueV2();
            if (TextUtils.isEmpty(heatValue)) {
                ivRecommend.setVisibility(View.GONE);
                llHeat.setVisibility(View.GONE);
            } else {
                ivRecommend.setVisibility(View.GONE);
                llHeat.setVisibility(View.VISIBLE);
                tvHeat.setText("热度:" + heatValue);
            }
        }

        // Captured as final so the countdown callbacks can tell a running auction ("距截拍") from one
        // not yet started ("距开拍").
        final boolean auctioning = item.getAuctionStatus() == AuctionStatus.AUCTION.getAuctionState();
        //拍卖中或未开拍时显示倒计时
        if (auctioning ||
                item.getAuctionStatus() == AuctionStatus.NO_SHOOTING.getAuctionState()) {
            // Cancels any timer left from the item this holder showed before, so two countdowns
            // never write to the same text view.
            countDownHandler.cancelTimerTask();
            countDownHandler.startTimerTask(item, new CountDownHandler.OnCountDownCallback() {
                @Override
                public void countDownDoing(long remainingTimes) {
                    //得到格式化后的时间
                    String times = TimeDiffUtil.formatTimeDHMS3(remainingTimes);
                    //倒计时是否结束,给出提示信息
                    if (!TextUtils.isEmpty(times) && times.split(":").length == 3) {
                        String[] timeArray = times.split(":");
                        String day = timeArray[0];
                        String hour = timeArray[1];
                        String minute = timeArray[2];
                        String timeStr = (!auctioning ? "距开拍:" : "距截拍:");
                        // The three parts are labelled by remaining time: for "01:02:03" while
                        // auctioning, over a day gives "距截拍:01天02时03分", over an hour gives
                        // "距截拍:01时02分03秒", and otherwise the first part is dropped, giving
                        // "距截拍:02分03秒".
                        if (remainingTimes > DateUtils.DAY_IN_MILLIS) {
                            timeStr = timeStr + day + "天" + hour + "时" + minute + "分";
                            auctionTimeText.setVisibility(View.VISIBLE);
                        } else if (remainingTimes > DateUtils.HOUR_IN_MILLIS) {
                            timeStr = timeStr + day + "时" + hour + "分" + minute + "秒";
                            auctionTimeText.setVisibility(View.VISIBLE);
                        } else {
                            timeStr = timeStr + hour + "分" + minute + "秒";
                            auctionTimeText.setVisibility(View.VISIBLE);
                        }
                        auctionTimeText.setText(timeStr);
                    } else {
                        // An unusable format shows the same ended text as countDownEnd.
                        auctionTimeText.setText(auctioning ? "已截拍" : "已开拍");
                        auctionTimeText.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void countDownEnd() {
                    auctionTimeText.setText(auctioning ? "已截拍" : "已开拍");
                    auctionTimeText.setVisibility(View.VISIBLE);
                }
            });
        } else if (item.getAuctionStatus() == AuctionStatus.INTERCEPTION.getAuctionState()) {
            auctionTimeText.setText("已截拍");
            auctionTimeText.setVisibility(View.VISIBLE);
        } else {
            auctionTimeText.setVisibility(View.GONE);
        }
        itemTitle.setText(item.getTitle());

        // When there are bids, the count is put into the string resource by replacing its
        // "curCount" placeholder, then rendered as HTML; with no bids the count text is blanked.
        int count = item.getAuctionCount();
        if (count > 0) {
            countText.setText(Html.fromHtml(
                    getContext().getResources().getString(R.string.product_bid_new_count).replace("curCount", item.getAuctionCount() + "")));
        } else {
            countText.setText("");
        }
        // With bids the price is the current maximum, e.g. "¥" + maxPrice; without bids it is the
        // starting price with "起拍" appended.
        String priceText = count > 0 ? ("¥" + item.getMaxPrice()) : ("¥" + item.getStartPrice() + "起拍");

        maxPriceText.setText(priceText);

        ViewGroup.LayoutParams layoutParams = itemImage.getLayoutParams();
        // 商品图为正方形，边长为屏幕宽度去掉边距后的一半
        int widthPixels = (ScreenUtils.getScreenWidth(getContext()) - SizeUtils.dp2px(37.0F)) / 2;
        layoutParams.height = widthPixels;
        layoutParams.width = widthPixels;
        itemImage.setLayoutParams(layoutParams);

        ImageLoader.show(ImageLoader
                .Builder
                .withString(getContext(), item.getImage())
                .placeholderAndError(R.drawable.base_icon_loading_square)
                .centerCrop(true)
                .build(), itemImage);

        //商品的拥有者的头像
        ImageLoader.show(ImageLoader.Builder
                .withString(getContext(), item.getAvatar())
                .circle(true)
                .placeholderAndError(R.drawable.base_icon_loading_circle)
                .centerCrop(true)
                .build(), itemUserHead);

        //商品拥有者的用户名
        itemUserName.setText(item.getUsername());
        //商品拥有者的描述
        itemUserDesc.setText(item.getPersonalDesc());

        //商品的拥有者的vip图标
        itemUserMark.setCertificationIcon(item.getIcon(), "", 12);
        // Tapping the card opens the auction detail for this item's userId and itemId.
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("userId", item.getUserId());
            bundle.putString("itemId", item.getItemId());
            RouterUtil.get().navigation("/product/activity/auctionDetail", bundle);
        });

        // Tapping the owner area logs the click first, then opens that user's profile page.
        layoutUser.setOnClickListener(v -> {
            TrackViewData viewData = new TrackViewData();
            viewData.setButtonName("拍卖页-商品瀑布流-用户区域点击事件");
            TrackUtil.get().report()
                    .uploadElementClick(layoutUser, viewData);

            Bundle bundle = new Bundle();
            bundle.putString("userId", item.getUserId());
            RouterUtil.get().navigation("/personal/activity/personalityIndex", bundle);
        });

        llHeat.setOnClickListener(v -> {
            showHeatInfoDialog(item, v);
        });
    }

    private void showHeatInfoDialog(SearchAuctionModel item, View view) {
        // filterRepeat returning true marks a tap as a quick repeat, and the dialog is not shown
        // for it.
        if (WwdzFastClickUtils.filterRepeat()) {
            return;
        }
        WwdzCommonDialog.newInstance().setTitle("什么是热度值?").setContent("分享多、出价人多热度越高，排序越靠前")
                .setLeftAction("取消").setCommonAction("立即分享").setCommonActionListener(dialog -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", item.getUserId());
                    bundle.putString("itemId", item.getItemId());
                    bundle.putBoolean("isShare", true);
                    RouterUtil.get().navigation("/product/activity/auctionDetail", bundle);
                }).show(getContext());
    }

    @Override
    public void onViewAttachedToWindow(@NonNull WwdzRAdapter.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        final int typeFlag = holder.getItemViewType();
        // Header, footer and empty rows span every grid column and skip GIF loading.
        if(typeFlag == WwdzRAdapter.TYPE_HEADER || typeFlag == WwdzRAdapter.TYPE_FOOTER || typeFlag == WwdzRAdapter.TYPE_EMPTY){
            final ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) lp;
                params.setFullSpan(true);
            }
            return;
        }

        try {
            final ImageView itemImage = (ImageView) holder.$(R.id.iv_auction_home_image);
            // getItem uses the current binding position; any exception thrown here, or while
            // queuing the task, is uploaded under TAG.
            final SearchAuctionModel videoVO = getItem(holder.getBindingAdapterPosition());
            if(!TextUtils.isEmpty(videoVO.getGifURL())) {
                // The key is the binding position at attach time, and it is recorded before
                // queuing so the matching removal on detach can find it.
                final int taskKey = holder.getBindingAdapterPosition();
                gifTaskKeys.put(holder, taskKey);
                loadGifDispatcher.addTask(taskKey,
                        new LoadGifTask(new LoadGifTask.GifViewHolder(videoVO.getGifURL(), holder, new LoadGifCallback() {
                            @Override
                            public void onResourceReady(Drawable drawable) {
                                // Replaces the static image on the card's image view with the
                                // loaded drawable.
                                itemImage.setImageDrawable(drawable);
                            }

                            @Override
                            public void onLoadFailed(String error) {
                                // On failure, falls back to the static item image, or to the
                                // square placeholder when the item has no image URL.
                                if(WwdzCommonUtils.isNotEmpty(videoVO.getImage())) {
                                    ImageLoader.show(ImageLoader
                                            .Builder
                                            .withString(getContext(),
                                                    videoVO.getImage())
                                            .placeholderAndError(R.drawable.base_icon_loading_square)
                                            .centerCrop(true)
                                            .build(), itemImage);
                                }else{
                                    itemImage.setImageResource(R.drawable.base_icon_loading_square);
                                }
                            }
                        }, itemImage), taskKey, videoVO.getGifWidth()));
            }
        }catch (Exception e){
            ExceptionUploadUtil.addException(TAG, e);
        }

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull WwdzRAdapter.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // 1.1 移除刷新任务
        try{
            // remove returns null when no GIF task was queued for this holder, for example for
            // non-GIF items and header or footer rows.
            Integer taskKey = gifTaskKeys.remove(holder);
            if (taskKey != null) {
                loadGifDispatcher.removeTask(taskKey);
            }

            // 1.2 只有gif图片才做停止处理
            final int position = holder.getBindingAdapterPosition();
            // When the holder no longer has a position, the animation stop is skipped; the task
            // itself was already removed above by its stored key.
            if(position != RecyclerView.NO_POSITION) {
                final SearchAuctionModel videoVO = getItem(position);
                if(videoVO != null && !TextUtils.isEmpty(videoVO.getGifURL())) {
                    final ImageView itemImage = (ImageView) holder.$(R.id.iv_auction_home_image);
                    // Only a WebP animation drawable is stopped; any other drawable is left as is.
                    if (itemImage != null && itemImage.getDrawable() instanceof WebpDrawable) {
                        ((WebpDrawable) itemImage.getDrawable()).stop();
                    }
                }
            }

        }catch (Exception e){
        }
    }

    @Override
    public void onViewRecycled(@NonNull WwdzRAdapter.ViewHolder holder) {
        super.onViewRecycled(holder);
        // 释放图片资源
        try{
            // Clears the image only while the holder still has a valid binding position.
            if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                final ImageView itemImage = (ImageView) holder.$(R.id.iv_auction_home_image);
                if(itemImage != null){
                    itemImage.setImageDrawable(null);
                }
            }
        }catch (Exception e){
        }
    }
}
