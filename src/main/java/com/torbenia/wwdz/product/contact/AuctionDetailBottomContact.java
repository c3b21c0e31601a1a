/*
 * Binds the item cards shown below a detail page into recycler view holders, with one static
 * method per card kind. setBottomAuctionData fills an auction card: sort value, a countdown driven
 * by the passed CountDownHandler, a square image, title, bid count, price, and a click that routes
 * to the auction detail page. setBottomOnePriceData fills a fixed-price card from an OnePriceModel
 * and opens its content jump URL on click. Both bind nothing from the model when it is empty, and
 * neither reads the position argument.
 */
package com.torbenia.wwdz.product.contact;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.model.AuctionStatus;
import com.torbenia.wwdz.common.model.GoodsType;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.TimeDiffUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.utils.timer.CountDownHandler;
import com.torbenia.wwdz.common.view.PriceTextStateView;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.model.AuctionDetailBottomModel;
import com.torbenia.wwdz.product.model.AuctionRecommendModel;
import com.torbenia.wwdz.product.model.OnePriceModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzScreenUtils;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 详情下面的新的内容
 */
public class AuctionDetailBottomContact {

    //---------领益、拍卖----------
    public static void setBottomAuctionData(WwdzRAdapter.ViewHolder<AuctionDetailBottomModel> holder, AuctionRecommendModel data, int position, CountDownHandler mCountDownHandler){
        //领益或者拍卖
        Context context = AppUtil.get().getApplication();
        // Views are looked up through holder.$ on every bind, so the item layout must contain each
        // of these ids.
        ImageView ivAuctionImage = holder.$(R.id.iv_auction_image);
        TextView tvAuctionTitle = holder.$(R.id.tv_auction_title);
        TextView tvSortValue = holder.$(R.id.tv_sort_value);
        PriceTextStateView viewPriceState = holder.$(R.id.view_price_state);
        TextView tvAuctionCount = holder.$(R.id.tv_auction_count);
        TextView tvAuctionHomeTime = holder.$(R.id.tv_auction_home_time);
        //拍卖时间
        tvAuctionHomeTime.setVisibility(View.VISIBLE);
        if (WwdzCommonUtils.isNotEmpty(data)){
            //排序值
            String sortValue = data.getSortValue();
            if (!TextUtils.isEmpty(sortValue)){
                tvSortValue.setVisibility(View.VISIBLE);
                tvSortValue.setText("排序值:"+sortValue);
            }else {
                tvSortValue.setVisibility(View.GONE);
            }
            //拍卖时间
            boolean isAuctioning = data.getAuctionStatus() == AuctionStatus.AUCTION.getAuctionState();
            // Both in-progress and not-yet-started auctions count down. isAuctioning picks the
            // label: time to close while running, time to start otherwise.
            if (isAuctioning || data.getAuctionStatus() == AuctionStatus.NO_SHOOTING.getAuctionState()){
                // Cancelling first leaves only the new task running on this handler, so an earlier
                // item's countdown does not keep writing into the text.
                mCountDownHandler.cancelTimerTask();
                mCountDownHandler.startTimerTask(data, new CountDownHandler.OnCountDownCallback() {
                    @Override
                    public void countDownDoing(long time) {
                        String allTime = TimeDiffUtil.formatTimeDHMS3(time);
                        String finalTime = "";
                        // The three parts are used as the day, hour and minute values. Any other
                        // shape, including an empty string, falls through to the ended text.
                        if (!TextUtils.isEmpty(allTime) && allTime.split(":").length == 3){
                            String[] split = allTime.split(":");
                            String day = split[0];
                            String hour = split[1];
                            String minute = split[2];
                            // Thresholds are in milliseconds: 86400000 is one day and 3600000 is
                            // one hour. For example, time = 90000000 (25 hours) takes this branch
                            // and shows the day, hour and minute parts.
                            if (time > 86400000){
                                //大于1天，显示天
                                finalTime = (isAuctioning ? "距截拍:" : "距开拍:") + day + "天" + hour + "时" + minute + "分";
                                tvAuctionHomeTime.setVisibility(View.VISIBLE);
                            } else if (time > 3600000) {
                                //大于一小时，小于一天
                                finalTime = (isAuctioning ? "距截拍:" : "距开拍:") + day + "时" + hour + "分"  + minute + "秒";
                                tvAuctionHomeTime.setVisibility(View.VISIBLE);
                            }else {
                                //小于1小时
                                finalTime = (isAuctioning ? "距截拍:" : "距开拍:") + hour + "分" + minute + "秒";
                                tvAuctionHomeTime.setVisibility(View.VISIBLE);
                            }
                            tvAuctionHomeTime.setText(finalTime);
                        }else {
                            tvAuctionHomeTime.setText(isAuctioning? "已截拍" : "已开拍");
                            tvAuctionHomeTime.setVisibility(View.VISIBLE);

                        }
                    }

                    @Override
                    public void countDownEnd() {
                        tvAuctionHomeTime.setText(isAuctioning? "已截拍" : "已开拍");
                        tvAuctionHomeTime.setVisibility(View.VISIBLE);
                    }
                });

            }else if (data.getAuctionStatus() == AuctionStatus.INTERCEPTION.getAuctionState()){
                tvAuctionHomeTime.setText("已截拍");
            }else {
                tvAuctionHomeTime.setVisibility(View.GONE);
            }

            //设置图片大小
            android.view.ViewGroup.LayoutParams layoutParams = ivAuctionImage.getLayoutParams();
            // Half of the screen width left after subtracting SizeUtils.dp2px(37.0F). It is used for both
            // sides, so the image is square.
            int w = (WwdzScreenUtils.getScreenWidth(context) - SizeUtils.dp2px(37.0F)) / 2;
            // Example: on a 1080 px wide screen at density 3, 37 dp is 111 px, giving w = 969 / 2
            // = 484 once integer division drops the half pixel.
            layoutParams.width = w;
            layoutParams.height = w;
            ivAuctionImage.setLayoutParams(layoutParams);
            //加载图片
            ImageLoader.show(ImageLoader.Builder.withString(ivAuctionImage.getContext(), data.getImage())
                    .placeholderAndError(R.drawable.base_icon_loading_square)
                    .centerCrop(true)
                    .build(), ivAuctionImage);
            tvAuctionTitle.setText(data.getTitle());
            int auctionCount = data.getAuctionCount();
            // A zero or negative count clears the text, so a reused holder does not keep an
            // earlier item's count.
            if (auctionCount > 0){
                // The literal curCount placeholder in the resource string is replaced by the
                // number, and the result is rendered as HTML.
                String textCount = context.getResources().getString(R.string.product_bid_count).replace("curCount", "" +data.getAuctionCount());
                tvAuctionCount.setText(Html.fromHtml(textCount));
            }else {
                tvAuctionCount.setText("");
            }

            //价格处理
            int itemType = data.getItemType();
            // Ordinary, spike and new ordinary goods show the max price with the item type. All
            // other types get the max price, the start price and the bid count.
            if (itemType == GoodsType.ORDINARY_GOODS.getGoodsType() || itemType == GoodsType.SPIKE_GOODS.getGoodsType() ||
                    itemType == GoodsType.ORDINARY_NEW_GOODS.getGoodsType()){
                viewPriceState.setPriceData(itemType, data.getMaxPrice());
            }else {
                viewPriceState.setPriceData(data.getMaxPrice(), data.getStartPrice(), auctionCount);
            }

            // Each bind replaces the listener, so a click opens the item most recently bound to
            // this holder, identified by its userId and itemId.
            holder.itemView.setOnClickListener(v -> {

                Bundle bundle = new Bundle();
                bundle.putString("userId", data.getUserId());
                bundle.putString("itemId", data.getItemId());
                RouterUtil.get().navigation("/product/activity/auctionDetail", bundle);
            });

        }
    }

    //----------一口价，内容----------
    public static void setBottomOnePriceData(WwdzRAdapter.ViewHolder<AuctionDetailBottomModel> holder, OnePriceModel data, int position, CountDownHandler mCountDownHandler){
        //一口价
        Context context = AppUtil.get().getApplication();
        ImageView ivOnePriceImage = holder.$(R.id.iv_one_price_image);
        TextView viewOnePriceTibetanFriends = holder.$(R.id.view_one_price_tibetan_friends);
        TextView tvOnePriceTitle = holder.$(R.id.tv_one_price_title);
        TextView tvOnePriceSy = holder.$(R.id.tv_one_price_sy);
        TextView tvOnePricePrice = holder.$(R.id.tv_one_price_price);
        TextView tvOnrPriceBargaining = holder.$(R.id.tv_onr_price_bargaining);
        ImageView ivOnePricePlay = holder.$(R.id.iv_one_price_play);

        if (WwdzCommonUtils.isNotEmpty(data)){
            String coverURL = data.getCoverURL();
            if (WwdzCommonUtils.isNotEmpty(coverURL)) {
               // h follows the cover's aspect ratio. For example, w = 484 with a 600 by 900 cover
               // gives h = 484 * 900 / 600 = 726. A zero height leaves h at 0, a zero width with a
               // nonzero height gives h = w, and a negative width leaves 0.
               float coverWidth = data.getCoverWidth();
               float coverHeight = data.getCoverHeight();
               int w = (WwdzScreenUtils.getScreenWidth(AppUtil.get().getApplication()) - SizeUtils.dp2px(37.0F)) / 2;
               int h = 0;
               if (coverHeight != 0) {
                   if (coverWidth > 0){
                       h = (int) (w * coverHeight / coverWidth);
                   }else if (coverWidth == 0){
                       h = w;
                   }
               }

                // The image is laid out as a w by w square, the same size as the auction card
                // image.
                ViewGroup.LayoutParams lp = ivOnePriceImage.getLayoutParams();
                lp.width = w;
                lp.height = w;
                ivOnePriceImage.setLayoutParams(lp);
               ImageLoader.show(ImageLoader.Builder.withString(ivOnePriceImage.getContext(), coverURL)
                       .placeholderAndError(R.drawable.base_icon_loading_square)
                       .centerCrop(true)
                       .build(), ivOnePriceImage);

               ViewUtil.showHideView(ivOnePriceImage, true);
            } else {

               // Hiding the image when the cover URL is empty stops a reused holder from showing
               // an earlier item's picture.
               ViewUtil.showHideView(ivOnePriceImage, false);
            }
            //标题
            tvOnePriceTitle.setText(data.getTitle());
            //一口价
            boolean priceTag = !TextUtils.isEmpty(data.getBuyoutPriceStr());
            // The label and the value are shown or hidden together based on the price string,
            // while the text is set either way.
            ViewUtil.showHideView(tvOnePriceSy, priceTag);
            ViewUtil.showHideView(tvOnePricePrice, priceTag);
            tvOnePricePrice.setText(data.getBuyoutPriceStr());
            //想要的人
            int wantCount = WwdzCommonUtils.stringToInt(data.getWantNum());
            viewOnePriceTibetanFriends.setText(wantCount > 0 ? data.getWantNum() + "位藏友想要" : "");
            // A bargaining flag of 1 shows the negotiable label; any other value shows the
            // fixed-price label.
            String bargainingText = data.getBargaining() == 1 ? "议价" : "一口价";
            tvOnrPriceBargaining.setText(bargainingText);
            // The play icon appears only for type 0 items that have a non-empty GIF URL.
            ViewUtil.showHideView(ivOnePricePlay, data.getType() == 0 && !TextUtils.isEmpty(data.getGifURL()));

            holder.itemView.setOnClickListener(v -> {
                // The click hands the model's content detail jump URL to JumpUrlSpliceUtil rather
                // than building a route here.
                JumpUrlSpliceUtil.toJumpUrl(data.getContentDetailJumpUrl());

            });
        }
    }

}
