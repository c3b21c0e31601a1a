/*
 * Binds auction recommend items into single-layout cards showing an image, title, price, bid
 * count, an optional sort value and a status line. For items still in auction or not yet started,
 * the per-holder CountDownHandler from the base adapter drives the status line. It rewrites the
 * line on each tick and switches to a fixed text when the timer ends. Closed items get a fixed
 * text, and other states hide the line. Tapping a card opens the auction detail route with the
 * item's userId and itemId.
 */
package com.torbenia.wwdz.product.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.tools.ScreenUtils;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.model.AuctionStatus;
import com.torbenia.wwdz.common.model.GoodsType;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.TimeDiffUtil;
import com.torbenia.wwdz.common.utils.timer.CountDownAdapter;
import com.torbenia.wwdz.common.utils.timer.CountDownHandler;
import com.torbenia.wwdz.common.view.PriceTextStateView;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.model.AuctionRecommendModel;

import com.blankj.utilcode.util.SizeUtils;

public class AuctionCountDownAdapter extends CountDownAdapter<AuctionRecommendModel> {

    public AuctionCountDownAdapter(Context context) {
        super(context);
    }

    @Override
    public int onSetItemViewType(AuctionRecommendModel data, int position) {
        return 0;
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.product_item_auction_recommend;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder<AuctionRecommendModel> holder, AuctionRecommendModel data, int position, CountDownHandler countDownHandler) {
        ImageView auctionImg = holder.$(R.id.iv_auction_image);
        TextView auctionTitle = holder.$(R.id.tv_auction_title);
        TextView tvSortValue = holder.$(R.id.tv_sort_value);
        PriceTextStateView priceTextStateView = holder.$(R.id.view_price_state);
        TextView viewById = holder.$(R.id.tv_auction_count);
        TextView countDown = holder.$(R.id.tv_auction_home_time);
        // Visibility is reset first because the last branch below hides this view and holders are
        // reused.
        countDown.setVisibility(View.VISIBLE);
        String sortValue = data.getSortValue();
        // The sort value label appears only when a value is present and is hidden otherwise.
        if(!TextUtils.isEmpty(sortValue)){
            tvSortValue.setVisibility(View.VISIBLE);
            tvSortValue.setText("排序值:" + sortValue);
        }  else {
            tvSortValue.setVisibility(View.GONE);
        }
        // isAuction is captured by the callback and picks the wording: time to close for a running
        // auction, time to open for one not yet started.
        boolean isAuction = data.getAuctionStatus() == AuctionStatus.AUCTION.getAuctionState();
        if (isAuction || data.getAuctionStatus() == AuctionStatus.NO_SHOOTING.getAuctionState()) {
            // Any running task on this holder is cancelled before a new one starts, so a reused
            // holder stops counting for its previous item.
            countDownHandler.cancelTimerTask();
            countDownHandler.startTimerTask(data, new CountDownHandler.OnCountDownCallback() {
                @Override
                public void countDownDoing(long t) {
                    String formatTime = TimeDiffUtil.formatTimeDHMS3(t);
                    // When the formatted time is empty or does not split into exactly three
                    // colon-separated parts, the end text is shown instead, as countDownEnd does.
                    if (TextUtils.isEmpty(formatTime) || formatTime.split(":").length != 3) {
                        String currentAuctionText = isAuction ? "已截拍" : "已开拍";
                        countDown.setText(currentAuctionText);
                        countDown.setVisibility(View.VISIBLE);
                        return;
                    }
                    String[] split = formatTime.split(":");
                    String dayTime = split[0];
                    String hourTime = split[1];
                    String minutesTime = split[2];
                    String currentAuctionCslText = isAuction ? "距截拍:" : "距开拍:";
                    String countDownTime;
                    // The thresholds are strict. 90,000,000 ms (25 hours) takes the day branch,
                    // while exactly 3,600,000 ms (one hour) falls to the last branch, which shows
                    // only the second and third parts.
                    if (t > 24 * 60 * 60 * 1000) {
                        countDownTime = currentAuctionCslText + dayTime + "天" + hourTime + "时" + minutesTime + "分";
                        countDown.setVisibility(View.VISIBLE);
                    } else if (t > 60 * 60 * 1000) {
                        countDownTime = currentAuctionCslText + dayTime + "时" + hourTime + "分" + minutesTime + "秒";
                        countDown.setVisibility(View.VISIBLE);
                    } else {
                        countDownTime = currentAuctionCslText + hourTime + "分" + minutesTime + "秒";
                        countDown.setVisibility(View.VISIBLE);
                    }
                    countDown.setText(countDownTime);
                }

                @Override
                public void countDownEnd() {
                    String currentAuctionText = isAuction ? "已截拍" : "已开拍";
                    countDown.setText(currentAuctionText);
                    countDown.setVisibility(View.VISIBLE);
                }
            });
        } else if(data.getAuctionStatus() == AuctionStatus.INTERCEPTION.getAuctionState()){
            // Closed items show a fixed text without a timer; visibility was already set above.
            countDown.setText("已截拍");
        } else {
            countDown.setVisibility(View.GONE);
        }
        

        // The image is resized to a square on every bind.
        ViewGroup.LayoutParams layoutParams = auctionImg.getLayoutParams();
        // Square side is half of the screen width minus SizeUtils.dp2px(37.0F), using integer division. A 1080
        // width with a dp2px result of 112 gives 484.
        int itemWidth = (ScreenUtils.getScreenWidth(getContext()) - SizeUtils.dp2px(37.0F)) / 2;
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth;
        auctionImg.setLayoutParams(layoutParams);

        String image = data.getImage();
        // The cast requires the adapter to be built with a FragmentActivity context.
        ImageLoader.show(ImageLoader.Builder.withString((FragmentActivity) getContext(), image)
                .placeholderAndError(R.drawable.base_icon_loading_square)
                .centerCrop(true)
                .build(), auctionImg);
        auctionTitle.setText(data.getTitle());
        int auctionCount = data.getAuctionCount();
        // The bid count string resource has its curCount placeholder replaced with the number and
        // is rendered as HTML. A count of 0 or less clears the text.
        if(auctionCount > 0){
            viewById.setText(Html.fromHtml(getContext().getResources().getString(R.string.product_bid_count).replace("curCount", data.getAuctionCount() + "")));
        }  else {
            viewById.setText("");
        }


        int itemType = data.getItemType();
        // The three listed goods types show a price based on the type and max price. All other
        // types show the max and start price together with the bid count.
        if(itemType == GoodsType.ORDINARY_GOODS.getGoodsType() || itemType == GoodsType.SPIKE_GOODS.getGoodsType() || itemType == GoodsType.ORDINARY_NEW_GOODS.getGoodsType()){
            priceTextStateView.setPriceData(itemType, data.getMaxPrice());
        }  else {
            priceTextStateView.setPriceData(data.getMaxPrice(), data.getStartPrice(), auctionCount);
        }


        /* 详情 */
        holder.itemView.setOnClickListener(v -> {
            // A new bundle is built on each tap from the item bound to this holder.
            Bundle bundle = new Bundle();
            bundle.putString("userId", data.getUserId());
            bundle.putString("itemId", data.getItemId());
            RouterUtil.get().navigation("/product/activity/auctionDetail", bundle);
        });

    }


}
