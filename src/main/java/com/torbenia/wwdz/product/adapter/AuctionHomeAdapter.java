/*
 * Binds the single-layout auction cards of the auction home feed: image, countdown, heat or
 * recommendation badge, price, bid count and seller details, with taps routed to the auction
 * detail or seller pages. Every data item uses view type 0, while the negative view types handled
 * on attach are made full width in a staggered grid. Animated previews follow an attach/detach
 * cycle: attach adds a LoadGifTask to the shared dispatcher keyed by binding position and records
 * that key per holder; detach removes the task and stops any playing animated WebP; recycle clears
 * the image. The owner must forward scroll state, and ON_DESTROY shuts the dispatcher down only if
 * the adapter is registered as a lifecycle observer.
 */
package com.torbenia.wwdz.product.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.model.AuctionRecommendModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzFastClickUtils;

import com.torbenia.wwdz.common.utils.UIUtil;

import java.util.HashMap;
import java.util.Map;

public class AuctionHomeAdapter extends CountDownAdapter<AuctionRecommendModel> {
    /**
     * Tag under which exceptions caught while starting GIF tasks are uploaded.
     */
    private static final String TAG = "AuctionHomeAdapter";

    private final LoadGifDispatcher loadGifDispatcher = new LoadGifDispatcher();

    /**
     * Maps each holder to the key of the GIF task added for it, so detach can remove the same task
     * later.
     */
    private final Map<WwdzRAdapter.ViewHolder, Integer> gifTaskKeys = new HashMap<>();

    public AuctionHomeAdapter(Context context) {
        super(context);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        loadGifDispatcher.shutdown();
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.product_item_new_auction_home;

    }

    /**
     * Every data item reports type 0; the negative types checked in onViewAttachedToWindow never
     * come from this method.
     */
    @Override
    public int onSetItemViewType(AuctionRecommendModel model, int position) {
        return 0;
    }

    public void onScrollStateChanged(int newState) {
        loadGifDispatcher.onScrollStateChanged(newState);
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder<AuctionRecommendModel> holder, AuctionRecommendModel model, int position, CountDownHandler countDownHandler) {
        // 拍卖首页商品
        ImageView ivImage = holder.$(R.id.iv_auction_home_image);
        ImageView ivPlay = holder.$(R.id.iv_auction_home_play);
        TextView timeText = holder.$(R.id.tv_auction_home_time);
        TextView tvHeatNum = holder.$(R.id.tv_heat_num);
        LinearLayout llHeat = holder.$(R.id.ll_heat);
        ImageView tvRecommend = holder.$(R.id.tv_recommend);
        TextView title = holder.$(R.id.tv_auction_home_title);
        TextView endPrice = holder.$(R.id.tv_auction_home_price);
        TextView bidText = holder.$(R.id.tv_auction_home_count);
        // 用户信息
        ImageView ivHead = holder.$(R.id.iv_auction_home_head);
        TextView userName = holder.$(R.id.tv_auction_home_name);
        TextView userDesc = holder.$(R.id.tv_auction_home_desc);
        CertificationIconView viewTag = holder.$(R.id.view_auction_tag);
        ConstraintLayout clUserInfo = holder.$(R.id.cl_auction_home_user);
        // The play icon shows whenever a GIF URL exists, before any GIF has loaded.
        ViewUtil.showHideView(ivPlay, !TextUtils.isEmpty(model.getGifURL()));
        // A platform recommendation image takes precedence over the heat value; heat is shown only
        // when there is no recommendation and the heat text is non-empty, otherwise both are
        // hidden.
        String platformRecommend = model.getPlatformRecommend();
        if (!TextUtils.isEmpty(platformRecommend)) {
            tvRecommend.setVisibility(View.VISIBLE);
            llHeat.setVisibility(View.GONE);
            ImageLoader.show(ImageLoader.Builder.withString(getContext(), platformRecommend).size(Integer.MIN_VALUE, Integer.MIN_VALUE).build(), tvRecommend);
        } else {
            String hotValueV2 = model.getHotValueV2();
            if (TextUtils.isEmpty(hotValueV2)) {
                tvRecommend.setVisibility(View.GONE);
                llHeat.setVisibility(View.GONE);
            } else {
                // 热度值
                tvRecommend.setVisibility(View.GONE);
                llHeat.setVisibility(View.VISIBLE);
                tvHeatNum.setText("热度:" + hotValueV2);
            }
        }
        // Captured once per bind so the countdown callbacks can choose between "time to close" and
        // "time to start" labels and the matching ended text.
        boolean isAuctioning = model.getAuctionStatus() == AuctionStatus.AUCTION.getAuctionState();
        if (isAuctioning || model.getAuctionStatus() == AuctionStatus.NO_SHOOTING.getAuctionState()) {
            // 拍卖中或未开拍：倒计时
            countDownHandler.cancelTimerTask();
            countDownHandler.startTimerTask(model,
                    new CountDownHandler.OnCountDownCallback() {
                        @Override
                        public void countDownDoing(long diffTime) {
                            String text = TimeDiffUtil.formatTimeDHMS3(diffTime);
                            // Only a non-empty result with exactly three colon-separated parts is
                            // formatted; anything else falls through to the ended or started text.
                            if (!TextUtils.isEmpty(text) && text.split(":").length == 3) {
                                String[] textArray = text.split(":");
                                String day = textArray[0];
                                String hour = textArray[1];
                                String minute = textArray[2];
                                // Above 86,400,000 ms (one day) the three parts are labelled day,
                                // hour and minute; above 3,600,000 ms (one hour) the same three
                                // parts are labelled hour, minute and second; at or below one hour
                                // the first part is dropped and the other two are labelled minute
                                // and second.
                                if (diffTime > 24 * 60 * 1000 * 60) {
                                    text = (isAuctioning ? "距截拍:" : "距开拍:") + day + "天" + hour + "时" + minute + "分";
                                    timeText.setVisibility(View.VISIBLE);
                                } else if (diffTime > 60 * 1000 * 60) {
                                    text = (isAuctioning ? "距截拍:" : "距开拍:") + day + "时" + hour + "分" + minute + "秒";
                                    timeText.setVisibility(View.VISIBLE);
                                } else {
                                    text = (isAuctioning ? "距截拍:" : "距开拍:") + hour + "分" + minute + "秒";
                                    timeText.setVisibility(View.VISIBLE);
                                }
                                timeText.setText(text);
                            } else {
                                timeText.setText(isAuctioning ? "已截拍" : "已开拍");
                                timeText.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void countDownEnd() {
                            // Fires when the timer finishes and shows the same ended or started
                            // text used for unparseable countdown text.
                            timeText.setText(isAuctioning ? "已截拍" : "已开拍");
                            timeText.setVisibility(View.VISIBLE);
                        }
                    });
        } else if (model.getAuctionStatus() == AuctionStatus.INTERCEPTION.getAuctionState()) {
            //已截拍
            timeText.setText("已截拍");
            timeText.setVisibility(View.VISIBLE);
        } else {
            timeText.setVisibility(View.GONE);
        }

        title.setText(model.getTitle());
        // With bids, the count is put into the HTML string resource by replacing its "curCount"
        // placeholder, and the price shows the current maximum, e.g. 3 bids at 120 shows "¥120";
        // with no bids the count is blank and the start price is shown with a starting-bid suffix.
        int bidNumber = model.getAuctionCount();
        if (bidNumber > 0) {
            bidText.setText(Html.fromHtml(getContext().getResources().getString(R.string.product_bid_new_count).replace("curCount", "" + model.getAuctionCount())));
        } else {
            bidText.setText("");
        }
        endPrice.setText(bidNumber > 0 ? "¥" + model.getMaxPrice() : "¥" + model.getStartPrice() + "起拍");

        // 除开左右间距宽度
        ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
        // The image is square and sized to half of the screen width minus 37 dp, e.g. a 1080 px
        // screen at density 3 gives (1080 - 111) / 2 = 484 px.
        int screenWidth = ScreenUtils.getScreenWidth(getContext()) - UIUtil.dp2px(12 + 12 + 13);
        int imageWidth = screenWidth / 2;
        layoutParams.width = layoutParams.height = imageWidth;
        ivImage.setLayoutParams(layoutParams);
        ImageLoader.show(ImageLoader.Builder.withString(getContext(), model.getImage())
                .placeholderAndError(R.drawable.base_icon_loading_square).centerCrop(true).build(), ivImage);
        ImageLoader.show(ImageLoader.Builder.withString(getContext(), model.getAvatar())
                .circle(true).placeholderAndError(R.drawable.base_icon_loading_circle).centerCrop(true).build(), ivHead);
        userName.setText(model.getUsername());
        userDesc.setText(model.getPersonalDesc());
        viewTag.setCertificationIcon(model.getIcon(), "", 12);

        // Listeners are set on every bind, so each click uses the model currently bound rather
        // than one from an earlier use of the holder.
        holder.itemView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("userId", model.getUserId());
            bundle.putString("itemId", model.getItemId());
            RouterUtil.get().navigation("/product/activity/auctionDetail", bundle);
        });

        // Reports a tracking click for the seller area before opening the seller's page with only
        // the user id.
        clUserInfo.setOnClickListener(view -> {
            // 拍卖页-商品瀑布流-用户区域点击事件
            TrackViewData trackViewData = new TrackViewData();
            trackViewData.setButtonName("拍卖页-商品瀑布流-用户区域点击事件");
            TrackUtil.get().report().uploadElementClick(clUserInfo, trackViewData);
            Bundle bundle = new Bundle();
            bundle.putString("userId", model.getUserId());
            RouterUtil.get().navigation("/personal/activity/personalityIndex", bundle);
        });

        llHeat.setOnClickListener(view -> showHeatValueDialog(model, view));
    }

    private void showHeatValueDialog(AuctionRecommendModel model, View view) {
        // A click that filterRepeat flags as a repeat is dropped, so rapid taps do not stack
        // dialogs.
        if (WwdzFastClickUtils.filterRepeat()) {
            return;
        }
        // The dialog's share action opens the auction detail with isShare set to true, unlike the
        // plain card tap.
        WwdzCommonDialog.newInstance().setTitle("什么是热度值?").setContent("分享多、出价人多热度越高，排序越靠前").setLeftAction("取消").setCommonAction("立即分享")
                .setCommonActionListener(dialog -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", model.getUserId());
                    bundle.putString("itemId", model.getItemId());
                    bundle.putBoolean("isShare", true);
                    RouterUtil.get().navigation("/product/activity/auctionDetail", bundle);
                }).show(getContext());
    }

    @Override
    public void onViewAttachedToWindow(@NonNull WwdzRAdapter.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        // These non-item view types fill the row, but only when the item's layout params belong to
        // a StaggeredGridLayoutManager.
        if (type == -1000 || type == -2000 || type == -500) {
            // 非商品项占满整行
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                params.setFullSpan(true);
            }
        } else {
            // The binding position is used directly as the data index here; any exception while
            // building the task is uploaded under TAG and no task is added.
            try {
                ImageView itemImage = holder.$(R.id.iv_auction_home_image);
                AuctionRecommendModel videoVO = getItem(holder.getBindingAdapterPosition());
                if (!TextUtils.isEmpty(videoVO.getGifURL())) {
                    LoadGifTask loadGifTask =
                            new LoadGifTask(new LoadGifTask.GifViewHolder(videoVO.getGifURL(), holder, new LoadGifCallback() {
                                @Override
                                public void onLoadFailed(String message) {
                                    if (WwdzCommonUtils.isNotEmpty(videoVO.getImage())) {
                                        ImageLoader.show(ImageLoader.Builder
                                                .withString(getContext(), videoVO.getImage())
                                                .placeholderAndError(R.drawable.base_icon_loading_square)
                                                .centerCrop(true)
                                                .build(), itemImage);
                                    } else {
                                        itemImage.setImageResource(R.drawable.base_icon_loading_square);
                                    }
                                }

                                @Override
                                public void onResourceReady(Drawable drawable) {
                                    itemImage.setImageDrawable(drawable);
                                }
                            }, itemImage), holder.getBindingAdapterPosition(), videoVO.getGifWidth());
                    // The same binding position is used as the dispatcher key and recorded for
                    // this holder so detach can remove it.
                    int taskKey = holder.getBindingAdapterPosition();
                    gifTaskKeys.put(holder, taskKey);
                    loadGifDispatcher.addTask(taskKey, loadGifTask);
                }
            } catch (Exception e) {
                ExceptionUploadUtil.addException(TAG, e);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull WwdzRAdapter.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        try {
            // The queued task is removed first, before the position check below can return early.
            Integer taskKey = gifTaskKeys.remove(holder);
            if (taskKey != null) {
                loadGifDispatcher.removeTask(taskKey);
            }
            // Once a holder has been removed from the adapter its position is NO_POSITION, and the
            // WebP cleanup is skipped.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            AuctionRecommendModel item = getItem(pos);
            if (item == null || TextUtils.isEmpty(item.getGifURL())) {
                return;
            }
            ImageView itemImage = holder.$(R.id.iv_auction_home_image);
            // Only an animated WebP drawable is stopped; other drawables are left as they are.
            if (itemImage != null && itemImage.getDrawable() instanceof WebpDrawable) {
                ((WebpDrawable) itemImage.getDrawable()).stop();
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onViewRecycled(@NonNull WwdzRAdapter.ViewHolder holder) {
        super.onViewRecycled(holder);
        try {
            // The image is cleared only while the holder still has a valid position; with
            // NO_POSITION the old image stays.
            int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ImageView itemImage = holder.$(R.id.iv_auction_home_image);
            if (itemImage != null) {
                // 清除复用前显示的图片
                itemImage.setImageDrawable(null);
            }
        } catch (Exception ignore) {
        }
    }
}
