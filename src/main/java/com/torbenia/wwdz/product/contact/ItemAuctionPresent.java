/*
 * Binds one auction cell in a recommendation list. display chooses a price text, a status label, a
 * countdown and a bid-button mode from the item's auction status, ownership, hit flag and order
 * status, then wires the share label and the bid-record view. The bid-button helpers set the
 * button text, background, enabled state and click action; clicks go through login checks to
 * dialogs, order navigation or a reminder request. Countdown ends, reminder success and record
 * updates all post an EventBus message carrying curPosition, so the list can refresh that row.
 * curRecommendModel and curPosition are overwritten on every display call and are read later by
 * callbacks.
 */
package com.torbenia.wwdz.product.contact;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.model.AuctionStatus;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.service.SocialBusinessService;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.utils.timer.CountDownHandler;
import com.torbenia.wwdz.common.view.WwdzBubbleView;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.dialog.BidPanelDialog;
import com.torbenia.wwdz.product.dialog.BidRecordDialog;
import com.torbenia.wwdz.product.model.EventAuctionBidModel;
import com.torbenia.wwdz.product.model.ItemVO;
import com.torbenia.wwdz.product.model.RecommendModel;
import com.torbenia.wwdz.product.service.ITabRecommendService;
import com.torbenia.wwdz.product.util.GoRouteUtil;
import com.torbenia.wwdz.product.view.AuctionItemRecordView;
import com.torbenia.wwdz.product.view.AuctionListCountDowView;
import com.torbenia.wwdz.product.view.RedBtnView;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzDateUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ItemAuctionPresent {

    /**
     * Holds the model and position from the most recent display call. Click and timer callbacks
     * read these fields when they run, not when they are created.
     */
    private RecommendModel curRecommendModel;
    private int curPosition;
    private SocialBusinessService socialBusinessService;
    private AccountService accountService;

    public ItemAuctionPresent() {
    }

    public void display(WwdzRAdapter.ViewHolder holder, RecommendModel recommendModel, int curPosition, CountDownHandler countDownHandler, SocialBusinessService socialBusinessService, AccountService accountService) {
        this.curPosition = curPosition;
        this.curRecommendModel = recommendModel;
        this.socialBusinessService = socialBusinessService;
        this.accountService = accountService;
        TextView tvState = holder.$(R.id.tv_state);
        TextView tvCurText = holder.$(R.id.tv_cur_text);
        TextView tvTimeHint = holder.$(R.id.tv_time_hint);
        TextView tvCurPrice = holder.$(R.id.tv_cur_price);
        RedBtnView rbvBid = holder.$(R.id.rbv_bid);
        ConstraintLayout rlStateLayout = holder.$(R.id.rl_state_layout);
        ConstraintLayout rlPriceLayout = holder.$(R.id.cl_price_layout);
        WwdzBubbleView wbvBubble = holder.$(R.id.wbv_bubble);
        AuctionListCountDowView auctionListCountDowView = holder.$(R.id.view_auction_time);
        TextView tvItemAuctionShare = holder.$(R.id.tv_item_auction_share);
        AuctionItemRecordView viewRecord = holder.$(R.id.view_record);
        ConstraintLayout clContent = holder.$(R.id.cl_content);
        // Both layouts are made visible first because the off-shelf branch hides them, and a
        // reused cell must show them again for other states.
        rlStateLayout.setVisibility(View.VISIBLE);
        rlPriceLayout.setVisibility(View.VISIBLE);
        // With no ItemVO the method returns here, so the button, texts and listeners keep whatever
        // an earlier binding set.
        if (WwdzCommonUtils.isEmpty(recommendModel.getItemVO())) {
            return ;
        }
        ItemVO data = recommendModel.getItemVO();
        int auctionStatus = data.getAuctionStatus();
        boolean myItem = data.isMyItem();
        int hitFlag = data.getHitFlag();
        int orderStatus = data.getOrderStatus();
        String orderId = data.getOrderId();
        String itemId = data.getItemId();
        // An empty shopId is used when the model has no ShopVO.
        String shopId = WwdzCommonUtils.isNotEmpty(recommendModel.getShopVO()) ? recommendModel.getShopVO().getShopId() : "";
        // With at least one bid, the max price is shown along with the current-price label. With
        // none, the start price gets the suffix "起" (for example "100起") and the label is hidden.
        if(data.getAuctionCount() > 0) {
            tvCurPrice.setText(data.getMaxPrice());
            tvCurText.setVisibility(View.VISIBLE);
        }else {
            tvCurPrice.setText(data.getStartPrice() + "起");
            tvCurText.setVisibility(View.GONE);
        }
        // Any timer from a previous binding is cancelled and the countdown view hidden. Only the
        // live-auction and preview branches start a new timer and show the view again.
        countDownHandler.cancelTimerTask();
        auctionListCountDowView.setVisibility(View.GONE);
        if (auctionStatus == AuctionStatus.AUCTION.getAuctionState()) { //拍卖中
            if (myItem) {
                setBusinessShareType(rbvBid);
            } else {
                setUserMarkUpType(rbvBid, data);
            }
            tvState.setText("正在竞拍");
            tvTimeHint.setText("距截拍：");
            countDownHandler.startTimerTask(recommendModel, new CountDownHandler.OnCountDownCallback() {
                @Override
                public void countDownDoing(long millisUntilFinished) {
                    auctionListCountDowView.setTimeData(millisUntilFinished);
                    curRecommendModel.setCurCountDownTime(millisUntilFinished);
                    // 10 * 60 * 1000 = 600000 ms, so at 599999 ms left the background switches to
                    // the ending-soon drawable. It is re-checked on every tick.
                    if(millisUntilFinished < 10 * 60 * 1000) {
                        setStateLayoutBg(rlStateLayout, R.drawable.product_auction_bg_coming_to_an_end);
                    }else {
                        setStateLayoutBg(rlStateLayout, R.drawable.base_bg_bid_state_time);
                    }
                }

                @Override
                public void countDownEnd() {
                    // The refresh request is posted 1000 ms after the countdown ends, on the main
                    // handler, rather than immediately.
                    AppUtil.get().getMainHandler().postDelayed(() -> {
                        updateItemOnEnd(data);
                    }, 1000);
                }
            });
            auctionListCountDowView.setVisibility(View.VISIBLE);
        } else if (auctionStatus == AuctionStatus.INTERCEPTION.getAuctionState()) { //截拍
            // Order matters: a non-owner who won (hitFlag 1) with orderStatus 0 gets the pay
            // button, and the same winner with any other orderStatus falls to the next branch's
            // disabled button. The final else covers the owner's item or any hitFlag other than 0
            // or 1.
            if (!myItem  && hitFlag == 1 && orderStatus == 0) {
                setUserHitType(rbvBid, orderId, itemId);
            }else if (!myItem && hitFlag == 1) {
                setUserAuctionEndType(rbvBid, data);
            }else if (!myItem && hitFlag == 0) {
                setAuctionEnd(data.getLast());
                setUserAuctionEndType(rbvBid, data);
            }else {
                setBusinessAuctionEndType(rbvBid);
            }
            setStateLayoutBg(rlStateLayout, R.drawable.product_auction_stop_bg);
            tvState.setText("拍卖结束");
            tvTimeHint.setText(setAuctionEnd(data.getLast()));
        } else if (auctionStatus == AuctionStatus.PASS_BY.getAuctionState()) { //流拍
            if (myItem) {
                setBusinessAuctionEndType(rbvBid);
            }else {
                setUserAuctionEndType(rbvBid, data);
            }
            setStateLayoutBg(rlStateLayout, R.drawable.product_auction_stop_bg);
            tvState.setText("拍卖结束");
            tvTimeHint.setText(setAuctionEnd(data.getLast()));
        } else if (auctionStatus == AuctionStatus.OFF_SHELF.getAuctionState()) { //下架
            setOffShelfType(rbvBid);
            tvState.setText("拍卖结束");
            tvTimeHint.setText("");
            rlStateLayout.setVisibility(View.GONE);
            rlPriceLayout.setVisibility(View.GONE);
        }else if (auctionStatus == AuctionStatus.NO_SHOOTING.getAuctionState()) { //未开拍
            setStateLayoutBg(rlStateLayout, R.drawable.base_bg_bid_state_time);
            tvState.setText("正在预展");
            tvTimeHint.setText("距开拍：");
            // Unlike the live-auction timer, the preview timer asks for a refresh as soon as it
            // ends, with no delay, and it does not store the remaining time on the model.
            countDownHandler.startTimerTask(recommendModel, new CountDownHandler.OnCountDownCallback() {
                @Override
                public void countDownDoing(long millisUntilFinished) {
                    auctionListCountDowView.setTimeData(millisUntilFinished);
                }

                @Override
                public void countDownEnd() {
                    updateItem(data.getItemId());
                }
            });
            auctionListCountDowView.setVisibility(View.VISIBLE);
            if (myItem) {
                setBusinessShareType(rbvBid);
            } else {
                // If a reminder is already set, the button becomes a disabled label showing the
                // start time. Otherwise it becomes the clickable set-reminder button.
                if(data.isAuctionRemind()) {
                    setUserNotifyType(rbvBid, data);
                }else {
                    setUserNoNotifyType(rbvBid, data);
                }
            }
        }

        String shareItemId = curRecommendModel.getItemVO().getShareItemId();
        // The share label is offered only on other people's items. For the owner, the main button
        // shares instead.
        ViewUtil.showHideView(tvItemAuctionShare, !myItem);
        tvItemAuctionShare.setOnClickListener(v -> shareGoodsToMiniProgram(socialBusinessService, rbvBid, shopId, itemId, shareItemId, v));

        // The record view and its listener are set only when the record list is non-empty.
        // Otherwise the view is hidden and keeps any listener from an earlier binding.
        ViewUtil.showHideView(viewRecord, WwdzCommonUtils.isNotEmpty(recommendModel.getAuctionRecordVOList()));
        if (WwdzCommonUtils.isNotEmpty(recommendModel.getAuctionRecordVOList())) {
            viewRecord.setData(recommendModel);
            viewRecord.setOnUpdateItem(new AuctionItemRecordView.OnUpdateItem() {
                @Override
                public void update() {
                    updateItem(itemId);
                }

                @Override
                public void auctionRecord() {
                    // The record dialog opens only after the login check passes.
                    if (accountService.checkLogin()) {
                        auctionRecordDialog(recommendModel.getItemVO(), viewRecord.getContext());
                    }
                }
            });
        }
    }

    /**
     * Sends an EventMessage with code 3000, this cell's current position and the item id through
     * EventBus.getDefault(). Any exception is swallowed, so a failed post never breaks binding or a countdown
     * callback.
     */
    private void updateItem(String itemId){
        try {
            LogUtils.d("itemId:" + itemId);
            EventBus.getDefault().post(new EventMessage<>(3000, new EventAuctionBidModel(curPosition, itemId)));
        }catch (Exception e) {
        }
    }

    private void updateItemOnEnd(ItemVO itemVO){
        updateItem(itemVO.getItemId());
    }

    /**
     * Used by the share label. It calls the passed service directly, while the button path goes
     * through shareGoodsIfLoggedIn.
     */
    private void shareGoodsToMiniProgram(SocialBusinessService socialBusinessService, RedBtnView rbvBid, String shopId, String itemId, String shareItemId, View view) {
        socialBusinessService.shareGoodsMiniProgram(rbvBid.getContext(), shopId, itemId, shareItemId, curRecommendModel.getItemVO().getAgentTraceInfo_(), false);
    }

    /**
     * Shares only when logged in and the service field is non-null.
     */
    private void shareGoodsIfLoggedIn(RedBtnView rbvBid, String shopId, String itemId, String shareItemId, View view) {
        if (accountService.checkLogin()) {
            if(socialBusinessService != null) {
                socialBusinessService.shareGoodsMiniProgram(rbvBid.getContext(), shopId, itemId, shareItemId, curRecommendModel.getItemVO().getAgentTraceInfo_(), false);
            }
        }
    }

    private void setBusinessShareType(RedBtnView rbvBid) {
        rbvBid.setTvRedBtnText("我要分享");
        rbvBid.setTvRedBtnSubText("");
        rbvBid.setEnabled(true);
        // The ids are read once here and captured by the listener, so a click shares the item
        // bound at this moment.
        String shopId = WwdzCommonUtils.isNotEmpty(curRecommendModel.getShopVO()) ? curRecommendModel.getShopVO().getShopId() : "";
        String itemId = curRecommendModel.getItemVO().getItemId();
        String shareItemId = curRecommendModel.getItemVO().getShareItemId();
        rbvBid.setOnClickListener(v -> shareGoodsIfLoggedIn(rbvBid, shopId, itemId, shareItemId, v));
    }

    /**
     * Asks GoRouteUtil.toDetail for a route using the order and item ids, then navigates to the
     * returned path with "orderNo" in the bundle. Nothing happens if the lookup fails, returns
     * null, or the user is not logged in.
     */
    private void toOrderDetail(String orderId, String itemId, View v) {
        if (accountService.checkLogin()) {
            Map<String,Object> data = new HashMap<>();
            data.put("orderId",orderId);
            data.put("itemId",itemId);
            GoRouteUtil.toDetail(data, (success, result) -> {
                if (success && result != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo",orderId);
                    RouterUtil.get().navigation((String) result, bundle);
                }
            });
        }
    }

    private void bidPrice(Context context) {
        // The dialog is fetched by router path. The bundle carries the latest bound position and
        // model, and is empty when no model is bound.
        BidPanelDialog bidPanelDialog = (BidPanelDialog) RouterUtil.get().getObject("/product/dialog/AuctionPanelDialog");
        Bundle bundle = new Bundle();
        if (curRecommendModel != null) {
            bundle.putInt("index", curPosition);
            bundle.putSerializable("RecommendVO", curRecommendModel);
        }
        bidPanelDialog.setArguments(bundle);
        bidPanelDialog.show(context);
    }

    private void setAuctionRemind(Context context, String itemId) {
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        WwdzServiceManager.getInstance().create(ITabRecommendService.class).setAuctionRemind(map).subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(context) {
            @Override
            public void onSuccess(@NonNull WwdzNetResponse<Boolean> t) {
                // Only a TRUE result shows the toast and requests a row refresh, which lets the
                // button switch to its reminder-set form. FALSE or null does nothing.
                if(Boolean.TRUE.equals(t.getData())) {
                    WwdzToastUtils.toastShortMessage(context, "开拍提醒成功！关注”文玩小助手”公众号实时接收开拍通知~");
                    updateItem(itemId);
                }
            }

            @Override
            public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<Boolean> t) {
                // A failure toast appears only when the response carries a non-empty message.
                if(t != null && !TextUtils.isEmpty(t.getMessage())) {
                    WwdzToastUtils.toastShortMessage(context, t.getMessage());
                }
            }
        });
    }

    private void bidPriceFromRecord(Context context) {
        bidPrice(context);
    }

    /**
     * Opens the bid-record dialog with the item. Its bid callback opens the bid panel for the
     * latest bound model.
     */
    private void auctionRecordDialog(ItemVO itemVO, Context context) {
        BidRecordDialog bidRecordDialog = (BidRecordDialog) RouterUtil.get().getObject("/product/dialog/AuctionRecordDialog");
        Bundle bundle = new Bundle();
        if (itemVO != null) {
            bundle.putSerializable("ItemVO", itemVO);
        }
        bidRecordDialog.setArguments(bundle);
        bidRecordDialog.show(context);
        bidRecordDialog.setOnBidPriceInterface(() -> {
            bidPriceFromRecord(context);
        });
    }


    /**
     * 点击出个价
     */
    private void onBidButtonClick(RedBtnView rbvBid, View v) {
        if(accountService.checkLogin()) {
            bidPrice(rbvBid.getContext());
        }
        // The tracking name is bound on every click, whether or not the login check passed.
        TrackUtil.get().bindButtonName(rbvBid, "拍卖商品列表-出个价");
    }

    /**
     * 设置开拍提醒
     */
    private void remindAuctionIfLoggedIn(RedBtnView rbvBid, ItemVO data, View v) {
        if(accountService.checkLogin()) {
            setAuctionRemind(rbvBid.getContext(), data.getItemId());
        }
    }

    private void setStateLayoutBg(View rlStateLayout, int base_bg_bid_state_time) {
        rlStateLayout.setBackgroundResource(base_bg_bid_state_time);
    }

    /**
     * 拍卖结束
     */
    private String setAuctionEnd(long end) {
        // Formats the end timestamp with a month, day and hour:minute:second pattern and appends
        // the "auction ended" suffix.
        return WwdzDateUtils.getTimeTransformDate(end, "MM月dd日 HH:mm:ss") + " 拍卖结束";
    }

    /**
     * Grey, disabled button for a non-owner once bidding is over. It shares its look with
     * setBusinessAuctionEndType and setOffShelfType, and differs only in text.
     */
    private void setUserAuctionEndType(RedBtnView rbvBid, ItemVO data) {
        rbvBid.setTvRedBtnText("拍卖已结束");
        rbvBid.setTvRedBtnSubText("");
        rbvBid.setTextColor(Color.parseColor("#ffffff"));
        rbvBid.setLlBtnBg(R.drawable.common_cbccce_round2);
        rbvBid.setEnabled(false);

    }

    private void setOffShelfType(RedBtnView rbvBid) {
        rbvBid.setTvRedBtnText("已下架");
        rbvBid.setTvRedBtnSubText("");
        rbvBid.setTextColor(Color.parseColor("#ffffff"));
        rbvBid.setLlBtnBg(R.drawable.common_cbccce_round2);
        rbvBid.setEnabled(false);
    }

    private void setBusinessAuctionEndType(RedBtnView rbvBid) {
        rbvBid.setTvRedBtnText("拍卖已结束");
        rbvBid.setTvRedBtnSubText("");
        rbvBid.setTextColor(Color.parseColor("#ffffff"));
        rbvBid.setLlBtnBg(R.drawable.common_cbccce_round2);
        rbvBid.setEnabled(false);
    }

    /**
     * The sub-text shows the markup step from getMarkupRangeStr, and a click goes to
     * onBidButtonClick for the login check and the bid panel.
     */
    private void setUserMarkUpType(RedBtnView rbvBid, ItemVO data) {
        rbvBid.setTvRedBtnText("出个价");
        rbvBid.setTvRedBtnSubText("(加价幅度¥" + data.getMarkupRangeStr() + ")");
        rbvBid.setLlBtnBg(R.drawable.common_red_round2);
        rbvBid.setTextColor(Color.parseColor("#ffffff"));
        rbvBid.setEnabled(true);
        rbvBid.setOnClickListener(v -> onBidButtonClick(rbvBid, v));

    }

    private void setUserNoNotifyType(RedBtnView rbvBid, ItemVO data) {
        rbvBid.setTvRedBtnText("设置开拍提醒");
        rbvBid.setTvRedBtnSubText("");
        rbvBid.setLlBtnBg(R.drawable.common_org_round2);
        rbvBid.setTextColor(Color.parseColor("#ffffff"));
        rbvBid.setEnabled(true);
        rbvBid.setOnClickListener(v -> {remindAuctionIfLoggedIn(rbvBid, data, v);});

    }

    /**
     * Disabled grey button whose text is the start time followed by "开拍".
     */
    private void setUserNotifyType(RedBtnView rbvBid, ItemVO data) {
        rbvBid.setTvRedBtnText(WwdzDateUtils.getTimeTransformDate(data.getStart(), "MM月dd日 HH:mm:ss") + " 开拍");
        rbvBid.setTvRedBtnSubText("");
        rbvBid.setTextColor(Color.parseColor("#ffffff"));
        rbvBid.setLlBtnBg(R.drawable.common_cbccce_round2);
        rbvBid.setEnabled(false);
    }

    /**
     * Pay button: a click sends the order and item ids to toOrderDetail.
     */
    private void setUserHitType(RedBtnView rbvBid,String orderId,String itemId) {
        rbvBid.setTvRedBtnText("立即支付");
        rbvBid.setTvRedBtnSubText("");
        rbvBid.setLlBtnBg(R.drawable.common_red_round2);
        rbvBid.setTextColor(Color.parseColor("#ffffff"));
        rbvBid.setEnabled(true);
        rbvBid.setOnClickListener(v -> {toOrderDetail(orderId,itemId, v);});
    }
}
