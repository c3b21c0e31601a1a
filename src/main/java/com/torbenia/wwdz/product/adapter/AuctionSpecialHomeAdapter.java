/*
 * Binds auction special items into a feed of cards. Each card shows the seller header, a strip of
 * video and images, a live countdown, the price, the bid count, views and sales. Each bind gets a
 * CountDownHandler whose timer task updates the time label until the auction starts or closes.
 * Animated previews load through one shared LoadGifDispatcher: a task is added when a row
 * attaches, removed when it detaches, told the host's scroll state, and shut down on ON_DESTROY
 * once the adapter is registered as a lifecycle observer. Seller-header taps act only for a
 * logged-in account from the injected AccountService.
 */
package com.torbenia.wwdz.product.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.gif.LoadGifCallback;
import com.torbenia.wwdz.common.gif.LoadGifDispatcher;
import com.torbenia.wwdz.common.gif.LoadGifTask;
import com.torbenia.wwdz.common.model.AuctionStatus;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.TimeDiffUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.utils.timer.CountDownAdapter;
import com.torbenia.wwdz.common.utils.timer.CountDownHandler;
import com.torbenia.wwdz.common.view.CertificationIconView;
import com.torbenia.wwdz.common.view.cusimage.ImageOrVideoModel;
import com.torbenia.wwdz.common.view.cusimage.IrregularImageView;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.model.AuctionRecommendModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.torbenia.wwdz.common.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class AuctionSpecialHomeAdapter extends CountDownAdapter<AuctionRecommendModel> implements LifecycleObserver {

    /**
     * Filled by the inject call in the constructor. It may stay null, which onUserAreaClick
     * checks.
     */
    @Autowired
    public AccountService accountService;//用户服务

    /**
     * One dispatcher per adapter, shared by all rows. Tasks are added and removed by binding
     * adapter position.
     */
    private final LoadGifDispatcher loadGifDispatcher = new LoadGifDispatcher();

    public AuctionSpecialHomeAdapter(Context context) {
        super(context);
        // Injection runs here so accountService is set before any bind or click.
        RouterUtil.get().inject(this);
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.product_item_new_acution_special_home;
    }

    /**
     * 滚动状态变化
     *
     * @param newState 状态
     */
    public void onScrollStateChanged(int newState) {
        // Only forwards the state. The host must call this from its RecyclerView scroll listener
        // for the dispatcher to receive it.
        loadGifDispatcher.onScrollStateChanged(newState);
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder<AuctionRecommendModel> holder, AuctionRecommendModel item, int position, CountDownHandler countDownHandler) {
        ConstraintLayout viewItemSpecialHead = holder.$(R.id.view_item_special_head);
        ImageView ivItemSpecialHead = holder.$(R.id.iv_item_special_head);
        TextView tvItemSpecialName = holder.$(R.id.tv_item_special_name);
        TextView tvItemSpecialDesc = holder.$(R.id.tv_item_special_desc);
        CertificationIconView viewItemSpecialTag = holder.$(R.id.view_item_special_tag);
        TextView tvItemSpecialTotal = holder.$(R.id.tv_item_special_total);

        TextView tvItemSpecialTitle = holder.$(R.id.tv_item_special_title);
        TextView tvItemSpecialTime = holder.$(R.id.tv_item_special_time);
        IrregularImageView viewItemSpecialImages = holder.$(R.id.view_item_special_images);
        TextView tvItemSpecialPrice = holder.$(R.id.tv_item_special_price);
        TextView tvItemSpecialQipaiText = holder.$(R.id.tv_item_special_qipai_text);
        TextView tvItemSpecialCount = holder.$(R.id.tv_item_special_count);
        TextView tvItemSpecialBrowse = holder.$(R.id.tv_item_special_browse);

        // The media strip is built only when there are detail images. A video entry (type 1, with
        // the cover URL as its image) goes first when a video URL is set, followed by one type 0
        // entry per image. A video with no detail images is therefore never shown, because the
        // view is hidden below.
        List<String> detailImages = item.getDetailImages();
        if (detailImages != null && detailImages.size() > 0) {
            List<ImageOrVideoModel> imageList = new ArrayList<>();
            if (!TextUtils.isEmpty(item.getVideo())) {
                ImageOrVideoModel videoModel = new ImageOrVideoModel();
                videoModel.setVideoUrl(item.getVideo());
                videoModel.setImage(item.getCusCoverURL());
                videoModel.setType(1);
                imageList.add(videoModel);
            }
            for (String imageUrl : item.getDetailImages()) {
                ImageOrVideoModel imageModel = new ImageOrVideoModel();
                imageModel.setImage(imageUrl);
                imageModel.setType(0);
                imageList.add(imageModel);
            }
            viewItemSpecialImages.setItemId(item.getItemId());
            viewItemSpecialImages.setUserId(item.getUserId());
            viewItemSpecialImages.setImageData(imageList, "");
        }
        // Visibility is set on every bind, so a recycled row that had images is hidden when the
        // new item has none.
        ViewUtil.showHideView(viewItemSpecialImages, item.getDetailImages() != null && item.getDetailImages().size() > 0);
        // isAuctioning is captured by the callback below, so its labels follow the status read at
        // bind time.
        boolean isAuctioning = item.getAuctionStatus() == AuctionStatus.AUCTION.getAuctionState();
        if (isAuctioning ||
                item.getAuctionStatus() == AuctionStatus.NO_SHOOTING.getAuctionState()) {
            // Any timer already on this handler is cancelled before a new one starts, so a rebound
            // row is not driven by the previous item's countdown.
            countDownHandler.cancelTimerTask();
            countDownHandler.startTimerTask(item, new CountDownHandler.OnCountDownCallback() {
                @Override
                public void countDownEnd() {
                    // A countdown that ends during the auction shows the closed text. One that
                    // ends before the start shows the started text.
                    tvItemSpecialTime.setText(isAuctioning ? "已截拍" : "已开拍");
                    tvItemSpecialTime.setVisibility(View.VISIBLE);
                }

                @Override
                public void countDownDoing(long millisUntilFinished) {
                    String timeStr = TimeDiffUtil.formatTimeDHMS3(millisUntilFinished);
                    // Only a non-empty string with exactly three colon-separated parts is shown as
                    // a countdown. Anything else is treated as finished and shows the end text.
                    if (!TextUtils.isEmpty(timeStr) && timeStr.split(":").length == 3) {
                        String[] split = timeStr.split(":");
                        String dayStr = split[0];
                        String hourStr = split[1];
                        String minuteStr = split[2];
                        String display;
                        // Strictly more than 24 * 3600 * 1000 = 86,400,000 ms labels the parts as
                        // days, hours and minutes. Exactly one day or less labels them as hours,
                        // minutes and seconds.
                        if (millisUntilFinished > 24 * 3600 * 1000) {
                            display = (isAuctioning ? "距截拍:" : "距开拍:") + dayStr + "天" + hourStr + "时" + minuteStr + "分";
                        } else {
                            display = (isAuctioning ? "距截拍:" : "距开拍:") + dayStr + "时" + hourStr + "分" + minuteStr + "秒";
                        }
                        tvItemSpecialTime.setVisibility(View.VISIBLE);
                        tvItemSpecialTime.setText(display);
                    } else {
                        tvItemSpecialTime.setText(isAuctioning ? "已截拍" : "已开拍");
                        tvItemSpecialTime.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else if (item.getAuctionStatus() == AuctionStatus.INTERCEPTION.getAuctionState()) {
            tvItemSpecialTime.setText("已截拍");
            tvItemSpecialTime.setVisibility(View.VISIBLE);
        } else {
            //隐藏时间
            tvItemSpecialTime.setVisibility(View.INVISIBLE);
        }
        tvItemSpecialTitle.setText(item.getTitle());
        int auctionCount = item.getAuctionCount();
        if (auctionCount > 0) {
            // The bid-count resource has a curCount token replaced by the count before HTML
            // parsing. Zero bids clears the text.
            tvItemSpecialCount.setText(Html.fromHtml(getContext().getResources().getString(R.string.product_bid_new_count).replace("curCount", item.getAuctionCount() + "")));
        } else {
            tvItemSpecialCount.setText("");
        }
        String priceStr;
        // With bids, the max price shows and the start-price label is hidden. Without bids, the
        // start price shows along with that label; for example, 0 bids and a start of "50" display
        // "50" and the label.
        if (auctionCount > 0) {
            priceStr = item.getMaxPrice();
            tvItemSpecialQipaiText.setVisibility(View.GONE);
        } else {
            priceStr = item.getStartPrice();
            tvItemSpecialQipaiText.setVisibility(View.VISIBLE);
        }
        tvItemSpecialPrice.setText(priceStr);
        //是否有商品浏览量
        String pvNum = item.getPvNum();
        // Views, and sales below, show only when the string is non-empty and stringToInt gives
        // more than zero. Otherwise the text is cleared and the view is GONE.
        if (!TextUtils.isEmpty(pvNum) && WwdzCommonUtils.stringToInt(pvNum) > 0) {
            tvItemSpecialBrowse.setText("浏览量:" + pvNum);
            tvItemSpecialBrowse.setVisibility(View.VISIBLE);
        } else {
            tvItemSpecialBrowse.setText("");
            tvItemSpecialBrowse.setVisibility(View.GONE);
        }
        //是否有累计已售
        String saleCount = item.getSaleCount();
        if (!TextUtils.isEmpty(saleCount) && WwdzCommonUtils.stringToInt(saleCount) > 0) {
            tvItemSpecialTotal.setText("累计已售:" + item.getSaleCount() + "笔");
            tvItemSpecialTotal.setVisibility(View.VISIBLE);
        } else {
            tvItemSpecialTotal.setText("");
            tvItemSpecialTotal.setVisibility(View.GONE);
        }

        ImageLoader.show(ImageLoader.Builder.withString(getContext(), item.getAvatar())
                .circle(true)
                .placeholderAndError(R.drawable.base_icon_loading_circle)
                .centerCrop(true)
                .build(), ivItemSpecialHead);
        tvItemSpecialName.setText(item.getUsername());
        tvItemSpecialDesc.setText(item.getPersonalDesc());
        viewItemSpecialTag.setCertificationIcon(item.getIcon(), "", 14);
        // The whole card opens the auction detail page. The seller header has its own listener for
        // taps on that area.
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("userId", item.getUserId());
            bundle.putString("itemId", item.getItemId());
            RouterUtil.get().navigation("/product/activity/auctionDetail", bundle);
        });
        viewItemSpecialHead.setOnClickListener(v -> onUserAreaClick(viewItemSpecialHead, item, v));
    }

    private void onUserAreaClick(ConstraintLayout viewItemSpecialHead, AuctionRecommendModel item, View v) {
        // Nothing happens unless accountService was injected and reports a login. When logged in,
        // the click is tracked on the header view before routing to the seller's personal page
        // with only the userId.
        if (accountService != null && accountService.checkLogin()) {
            TrackViewData upload = new TrackViewData();
            upload.setButtonName("拍卖专场-商品流-其中用户区域点击事件");
            TrackUtil.get().report().uploadElementClick(viewItemSpecialHead, upload);

            Bundle bundle = new Bundle();
            bundle.putString("userId", item.getUserId());
            RouterUtil.get().navigation("/personal/activity/personalityIndex", bundle);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull WwdzRAdapter.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The item is read at the holder's binding adapter position, the same key used to remove
        // the GIF task on detach.
        IrregularImageView viewItemSpecialImages = (IrregularImageView) holder.$(R.id.view_item_special_images);
        ImageView videoGifView = viewItemSpecialImages.getGifImage();
        AuctionRecommendModel videoVO = getItem(holder.getBindingAdapterPosition());
        // Without a GIF URL, the preview shows the cover image with 4dp rounded corners, or the
        // square placeholder when there is no cover. With a GIF URL, a task is queued that shows
        // the GIF when it is ready and falls back to the same cover-or-placeholder choice on
        // failure. The task also carries the position and the item's GIF width.
        if (TextUtils.isEmpty(videoVO.getGifURL())) {
            if (WwdzCommonUtils.isNotEmpty(videoVO.getCusCoverURL())) {
                ImageLoader.show(ImageLoader.Builder.withString(getContext(), videoVO.getCusCoverURL())
                        .placeholderAndError(R.drawable.base_icon_loading_square)
                        .centerCrop(true)
                        .roundedCorners(UIUtil.dp2px(4.0F))
                        .build(), videoGifView);
            } else {
                videoGifView.setImageResource(R.drawable.base_icon_loading_square);
            }
        } else {
            loadGifDispatcher.addTask(holder.getBindingAdapterPosition(), new LoadGifTask(new LoadGifTask.GifViewHolder(videoVO.getGifURL(), holder, new LoadGifCallback() {
                @Override
                public void onLoadFailed(String reason) {
                    if (WwdzCommonUtils.isNotEmpty(videoVO.getCusCoverURL())) {
                        ImageLoader.show(ImageLoader.Builder.withString(AuctionSpecialHomeAdapter.this.getContext(), videoVO.getCusCoverURL())
                                .placeholderAndError(R.drawable.base_icon_loading_square)
                                .centerCrop(true)
                                .roundedCorners(UIUtil.dp2px(4.0F))
                                .build(), videoGifView);
                    } else {
                        videoGifView.setImageResource(R.drawable.base_icon_loading_square);
                    }
                }

                @Override
                public void onResourceReady(Drawable resource) {
                    videoGifView.setImageDrawable(resource);
                }
            }, videoGifView), holder.getBindingAdapterPosition(), videoVO.getGifWidth()));
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull WwdzRAdapter.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Drops the task queued for this position when the row leaves the window.
        loadGifDispatcher.removeTask(holder.getBindingAdapterPosition());
    }


    @Override
    public int onSetItemViewType(AuctionRecommendModel model, int position) {
        return 0;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        // Runs only if the adapter has been added as an observer to a lifecycle. It then shuts
        // down the shared dispatcher when that lifecycle is destroyed.
        loadGifDispatcher.shutdown();
    }
}
