/*
 * Shows the header of an auction item detail page: the media gallery, title and description,
 * price, seller card, medals, bid records and one action button. The button's text, colour and
 * click behaviour depend on the auction state and on whether the viewer owns the item. setData
 * copies fields from a RecommendModel into this view and then calls setAuctionStatea, which picks
 * the button style from those copied fields. Requests that need the host, such as share, item
 * refresh and record refresh, go out through OnAuctionInterface. Child views call back in through
 * the countdown and record-item interfaces. setData must run before button taps or the record
 * dialog can act on an item.
 */
package com.torbenia.wwdz.product.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.common.helper.FollowHelper;
import com.torbenia.wwdz.common.model.AuctionStatus;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.model.MedalVO;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.service.MessageService;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.view.cusimage.ImageOrVideoModel;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.databinding.ProductViewAuctionDetailHeadBinding;
import com.torbenia.wwdz.product.dialog.BidPanelDialog;
import com.torbenia.wwdz.product.dialog.BidRecordDialog;
import com.torbenia.wwdz.product.model.AuctionRecordModel;
import com.torbenia.wwdz.product.model.ItemVO;
import com.torbenia.wwdz.product.model.PersonalBaseVO;
import com.torbenia.wwdz.product.model.RecommendModel;
import com.torbenia.wwdz.product.service.ITabRecommendService;
import com.torbenia.wwdz.product.util.GoRouteUtil;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzDateUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：商品详情头部展示布局
 */

public class AuctionDetailHeadView extends ConstraintLayout implements AuctionHeadStateView.OnCountDownFinishInterface, AuctionItemRecordView.OnUpdateItem {
    /**
     * Host callback. It is null until setOnAuctionInterface runs, and while it is null every
     * share, refresh and record-update request is dropped without notice.
     */
    private OnAuctionInterface onAuctionInterface;
    /**
     * The seller's id from PersonalBaseVO. It is used as the follow target and the personal-home
     * argument, and when it is empty a head tap does nothing.
     */
    private String userId;
    /**
     * Local follow state. setData seeds it from the server, and each follow call that returns a
     * non-null result changes it. It decides whether a tap on follow asks for confirmation first.
     */
    private boolean isFollow;
    /**
     * True when the item is on the viewer's own shelf. It switches the button to the seller
     * variants and hides the follow and chat entries.
     */
    private boolean isMyItem;
    private MessageService messageService;
    /**
     * Chat target handed to the message service. When it is empty the chat tap does nothing.
     */
    private String idUrl;
    private AccountService accountService;
    private ProductViewAuctionDetailHeadBinding binding;
    /**
     * hitFlag, orderStatus, orderId and itemId are copied from ItemVO in setData. Only the
     * interception branch of setAuctionStatea and the pay button read them.
     */
    private int hitFlag;
    private int orderStatus;
    private String orderId;
    private String itemId;
    private ItemVO itemVO;
    /**
     * Set only when the model carries an ItemVO, so a model without one keeps the previous value,
     * which starts at 0. It drives both the button style and the countdown-finish label.
     */
    private int auctionState;
    /**
     * The last model passed to setData. The bid panel reads it as its RecommendVO argument.
     */
    private RecommendModel curRecommendModel;
    /**
     * Starts as true. setData calls setEmpty with the stored value, so a false set earlier through
     * setEmpty stays in force across later setData calls.
     */
    private boolean showBg=true;

    public AuctionDetailHeadView(@NonNull Context context) {
        this(context, null);
    }

    public AuctionDetailHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * The other constructors chain into this one, so initView runs exactly once for each instance.
     */
    public AuctionDetailHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Gets the record dialog by router path and passes ItemVO as a Serializable under "ItemVO". It
     * then registers a callback so that a bid request from inside the dialog opens the bid panel
     * through bidPrice.
     */
    private void auctionRecordDialog(ItemVO itemVO, Context context) {
        BidRecordDialog bidRecordDialog = (BidRecordDialog) RouterUtil.get().getObject("/product/dialog/AuctionRecordDialog");
        Bundle bundle = new Bundle();
        if (itemVO != null) {
            bundle.putSerializable("ItemVO", itemVO);
        }
        bidRecordDialog.setArguments(bundle);
        bidRecordDialog.show(context);
        bidRecordDialog.setOnBidPriceInterface(()->{
            bidPrice();
        });
    }

    /**
     * Before the first setData, curRecommendModel is null and the panel gets an empty bundle.
     * Otherwise it gets index 0 and the whole model under "RecommendVO".
     */
    private void bidPrice() {
        BidPanelDialog auctionPriceDialog = (BidPanelDialog)RouterUtil.get().getObject("/product/dialog/AuctionPanelDialog");
        Bundle bundle = new Bundle();
        if (curRecommendModel != null) {
            bundle.putInt("index", 0);
            bundle.putSerializable("RecommendVO", curRecommendModel);
        }
        auctionPriceDialog.setArguments(bundle);
        auctionPriceDialog.show(getContext());
    }

    private void initView() {
        // Inflates with attach set to true, so the layout's views become children of this
        // ConstraintLayout.
        binding = ProductViewAuctionDetailHeadBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Both services are looked up by router path. messageService is null-checked before use,
        // but accountService is called directly in the button handlers.
        messageService = (MessageService) RouterUtil.get().getObject("/message/serviceImpl");
        accountService = (AccountService) RouterUtil.get().getObject("/account/serviceImpl");
        // Chat, follow, share and head taps are bound once here. The action button rbvBid gets its
        // listener later, from each state style.
        binding.tvDetailIm.setOnClickListener(this::openChat);
        binding.tvDetailFollow.setOnClickListener(this::onFollowClick);
        binding.ahsvState.setViewStyle(true);
        binding.ahsvState.setStateSize(11.0F);
        // Makes this view the countdown listener, so when the timer ends onCountDownFinish asks
        // the host for a soft refresh.
        binding.ahsvState.setOnCountDownFinishInterface(this);
        binding.tvAuctionShare.setOnClickListener(this::onShareTap);
        binding.ivDetailHead.setOnClickListener(this::onHeadClick);
        // The record view calls back into update and auctionRecord on this view.
        binding.viewRecord.setOnUpdateItem(this);
    }

    private void openChat(View view) {
        if (messageService != null && !TextUtils.isEmpty(idUrl)) {
            messageService.toChatAct(idUrl);
        }
    }


    private void cancelFollow(WwdzCommonDialog wwdzCommonDialog) {
        toFollow(false);
    }

    /**
     * Dropping a follow needs confirmation: the dialog's confirm action goes to cancelFollow and
     * then to toFollow(false). Following takes effect at once, with no dialog.
     */
    private void onFollowClick(View view) {
        if (isFollow) {
            WwdzCommonDialog.newInstance().setContent("确认取消关注？").setLeftAction("取消").setCommonAction("确认").setCommonActionListener(this::cancelFollow).show(getContext());
        } else {
            toFollow(true);
        }
    }

    private void onShareBtnClick(View view) {
        toShare();
    }

    /**
     * Runs only for a logged-in user. It resolves the real order route asynchronously from orderId
     * and itemId and navigates there with orderNo set to orderId. A failed result, or one with a
     * null route, leaves the screen as it is.
     */
    private void goPayOrder(String orderId, String itemId, View view) {
        if (accountService.checkLogin()) {
            Map<String, Object> params = new HashMap<>();
            params.put("orderId", orderId);
            params.put("itemId", itemId);
            GoRouteUtil.toDetail(params, (ok, result) -> {
                if (ok && null != result) {
                    String realRoute = (String) result;
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderId);
                    RouterUtil.get().navigation(realRoute, bundle);
                }
            });
        }
    }

    private void onBidClick(View view) {
        if (accountService.checkLogin()) {
            bidPrice();
        }
    }

    /**
     * The remind request's observer is built from the button's own context.
     */
    private void onRemindClick(RedBtnView rbvBid, ItemVO itemVO, View view) {
        if (accountService.checkLogin()) {
            setAuctionRemind(rbvBid.getContext(), itemVO.getItemId());
        }
    }

    private void setAuctionEnd(long lastTime) {
        WwdzDateUtils.getTimeTransformDate(lastTime, "MM月dd日 HH:mm:ss");
    }

    /**
     * Sends only the itemId. On failure, a toast appears only when the response carries a
     * non-empty message.
     */
    private void setAuctionRemind(Context context, String itemId) {
        Map<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        WwdzServiceManager.getInstance().create(ITabRecommendService.class).setAuctionRemind(params)
                .subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(context) {
                    @Override
                    public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<Boolean> response) {
                        if (null != response && !TextUtils.isEmpty(response.getMessage())) {
                            WwdzToastUtils.toastShortMessage(context, response.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<Boolean> response) {
                        // A success response with null data is treated as not true.
                        // Only a true result refreshes the item, and it is a hard refresh
                        // (softUpdate false) so the button can change.
                        if (Boolean.TRUE.equals(response.getData())) {
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                WwdzToastUtils.toastShortMessage(context, response.getMessage());
                            }
                            updateItem(false, "");
                        }
                    }
                });
    }

    /**
     * Does nothing while itemVO is null, so the button keeps whatever it showed before. A status
     * that matches none of the branches also leaves the button unchanged.
     */
    private void setAuctionStatea(int auctionStatus) {
        if (itemVO == null) {
            return;
        }
        if (auctionStatus == AuctionStatus.AUCTION.getAuctionState()) {
            if (isMyItem) {
                setBusinessShareType(binding.rbvBid);
            } else {
                setUserMarkUpType(binding.rbvBid, itemVO);
            }
        } else if (auctionStatus == AuctionStatus.INTERCEPTION.getAuctionState()) {
            // The checks run from the most specific to the least. With hitFlag 1 and orderStatus 0
            // the viewer gets the pay button; with hitFlag 1 and orderStatus 2 the second branch
            // shows the ended style. The final else covers the owner, and also any non-owner whose
            // hitFlag is neither 0 nor 1.
            if (!isMyItem && hitFlag == 1 && orderStatus == 0) {
                // 用户立即支付
                setUserHitType(binding.rbvBid, orderId, itemId);
            } else if (!isMyItem && hitFlag == 1) {
                // 用户看到拍卖已经结束
                setUserAuctionEndType(binding.rbvBid);
            } else if (!isMyItem&& hitFlag == 0) {
                // 用户未中拍
                setAuctionEnd(itemVO.getLast());
                setUserAuctionEndType(binding.rbvBid);
            } else {
                // 商家看到拍卖已经结束
                setBusinessAuctionEndType(binding.rbvBid);
            }
        } else if (auctionStatus == AuctionStatus.PASS_BY.getAuctionState()) {
            // 拍卖流拍
            if (isMyItem) {
                // 商家看到拍卖流拍
                setBusinessAuctionEndType(binding.rbvBid);
            } else {
                // 用户看到拍卖流拍
                setUserAuctionEndType(binding.rbvBid);
            }
        } else if (auctionStatus == AuctionStatus.OFF_SHELF.getAuctionState()) {
            // 商品下架
            setOffShelfType(binding.rbvBid);
            // The off-shelf state hides the countdown and the price row. setData shows
            // clPriceLayout again the next time a model with an ItemVO arrives.
            binding.ahsvState.setVisibility(GONE);
            binding.clPriceLayout.setVisibility(GONE);
        } else if (auctionStatus == AuctionStatus.NO_SHOOTING.getAuctionState()) {
            // 未开拍
            if (isMyItem) {
                // 商家看到详情
                setBusinessShareType(binding.rbvBid);
            } else {
                // 用户看到未开拍状态
                if (itemVO.isAuctionRemind()) {
                    // 用户已设置开拍提醒
                    setUserNotifyType(binding.rbvBid, itemVO);
                } else {
                    // 用户未设置开拍提醒
                    setUserNoNotifyType(binding.rbvBid, itemVO);
                }
            }
        }
    }

    /**
     * The end, off-shelf and reminded styles change only the text, colour, background and enabled
     * flag. None of them sets a click listener.
     */
    private void setBusinessAuctionEndType(RedBtnView rbvBid) {
        rbvBid.setTvRedBtnText("拍卖已结束");
        rbvBid.setTvRedBtnSubText("");
        rbvBid.setTextColor(Color.parseColor("#ffffff"));
        rbvBid.setLlBtnBg(R.drawable.common_cbccce_round2);
        rbvBid.setEnabled(false);
    }

    /**
     * Seller style, used both during bidding and before the start. A tap reaches the host's share
     * through toShare.
     */
    private void setBusinessShareType(RedBtnView rbvBid) {
        rbvBid.setTvRedBtnText("我要分享");
        rbvBid.setLlBtnBg(R.drawable.common_org_round2);
        rbvBid.setTvRedBtnSubText("");
        rbvBid.setEnabled(true);
        rbvBid.setOnClickListener(this::onShareBtnClick);
    }

    private void setOffShelfType(RedBtnView rbvBid) {
        rbvBid.setTvRedBtnText("已下架");
        rbvBid.setTvRedBtnSubText("");
        rbvBid.setTextColor(Color.parseColor("#ffffff"));
        rbvBid.setLlBtnBg(R.drawable.common_cbccce_round2);
        rbvBid.setEnabled(false);
    }

    private void setUserAuctionEndType(RedBtnView rbvBid) {
        rbvBid.setTvRedBtnText("拍卖已结束");
        rbvBid.setTvRedBtnSubText("");
        rbvBid.setTextColor(Color.parseColor("#ffffff"));
        rbvBid.setLlBtnBg(R.drawable.common_cbccce_round2);
        rbvBid.setEnabled(false);
    }

    /**
     * The lambda captures orderId and itemId as they are at styling time, and a later setData
     * replaces them by styling the button again.
     */
    private void setUserHitType(RedBtnView rbvBid, String orderId, String itemId) {
        rbvBid.setTvRedBtnText("恭喜您中拍了，立即支付");
        rbvBid.setTvRedBtnSubText("");
        rbvBid.setLlBtnBg(R.drawable.common_red_round2);
        rbvBid.setTextColor(Color.parseColor("#ffffff"));
        rbvBid.setEnabled(true);
        rbvBid.setOnClickListener(v -> goPayOrder(orderId, itemId, v));
    }

    /**
     * Builds a two-part label. For example, a markup range of "10" gives "出个价\r\r(加价幅度¥10)".
     */
    private void setUserMarkUpType(RedBtnView rbvBid, ItemVO itemVO) {
        String lastAuction = "出个价\r\r(加价幅度¥" + itemVO.getMarkupRangeStr() + ")";
        rbvBid.setTvRedBtnText(lastAuction);
        rbvBid.setLlBtnBg(R.drawable.common_red_round2);
        rbvBid.setTextColor(Color.parseColor("#ffffff"));
        rbvBid.setEnabled(true);
        rbvBid.setOnClickListener(this::onBidClick);
    }

    /**
     * A tap sets the start reminder for this itemVO's id, and only after the login check passes.
     */
    private void setUserNoNotifyType(RedBtnView rbvBid, ItemVO itemVO) {
        rbvBid.setTvRedBtnText("设置开拍提醒");
        rbvBid.setTvRedBtnSubText("");
        rbvBid.setLlBtnBg(R.drawable.common_org_round2);
        rbvBid.setTextColor(Color.parseColor("#ffffff"));
        rbvBid.setEnabled(true);
        rbvBid.setOnClickListener(v -> onRemindClick(rbvBid, itemVO, v));
    }

    private void setUserNotifyType(RedBtnView rbvBid, ItemVO itemVO) {
        rbvBid.setTvRedBtnText("已设置开拍提醒");
        rbvBid.setTvRedBtnSubText("");
        rbvBid.setTextColor(Color.parseColor("#ffffff"));
        rbvBid.setLlBtnBg(R.drawable.common_cbccce_round2);
        rbvBid.setEnabled(false);
    }

    /**
     * When following, the button shows "已关注" in grey on the un-follow background. Otherwise it
     * shows "关注" in red on the follow background.
     */
    private void followStyle(boolean isFollow) {
        binding.tvDetailFollow.setText(isFollow ? "已关注" : "关注");
        binding.tvDetailFollow.setTextColor(Color.parseColor(isFollow ? "#96999D" : "#CF142B"));
        binding.tvDetailFollow.setBackgroundResource(isFollow ? R.drawable.base_auction_un_follow_bg : R.drawable.base_auction_follow_bg);
    }

    private void onHeadClick(View view) {
        toPersonalHome();
    }
    /**
     * Sends toUserId and followTag to FollowHelper. When success is non-null, the state and style
     * switch to realFollow. The toast and the PERSONAL_REFRESH_HOME broadcast happen only when
     * that result is true.
     */
    private void toFollow(final boolean realFollow) {
        Map<String, Object> followParams = new HashMap<>();
        followParams.put("toUserId", userId);
        followParams.put("followTag", realFollow);
        FollowHelper.followOrCancel(followParams, new FollowHelper.IFollowCallback() {
            @Override
            public void onError(String msg) {
                WwdzToastUtils.toastShortMessage(getContext(), msg);
            }

            @Override
            public void onSuccess(Object success) {
                if (null != success) {
                    boolean ok = (boolean) success;
                    if (ok) {
                        WwdzToastUtils.toastShortMessage(getContext(), realFollow ? "关注成功" : "取关成功");
                        EventBusUtil.sendEvent(new EventMessage<>(EventCodes.PERSONAL_REFRESH_HOME));
                    }
                    isFollow = realFollow;
                    followStyle(isFollow);
                }
            }
        });
    }

    /**
     * Opens the seller's personal page through a jump URL, passing userId in the bundle.
     */
    private void toPersonalHome() {
        if (!TextUtils.isEmpty(userId)) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", userId);
            JumpUrlSpliceUtil.toJumpUrl("/personal/activity/personalityIndex", bundle);
        }
    }


    private void toShare() {
        if (null != onAuctionInterface) {
            onAuctionInterface.share();
        }
    }
    private void onShareTap(View view) {
        toShare();
    }

    private void updateAuctionRecord() {
        if (null != onAuctionInterface) {
            onAuctionInterface.updateRecord();
        }
    }

    /**
     * Passes softUpdate and the placeholder text to the host unchanged. The remind success path
     * sends (false, ""), and the countdown path sends true plus a label.
     */
    private void updateItem(boolean softUpdate,String content) {
        if (null != onAuctionInterface) {
            onAuctionInterface.updateInfo(softUpdate,content);
        }
    }

    /**
     * Record view callback. The dialog opens only after setData has stored a non-empty itemVO.
     */
    @Override
    public void auctionRecord() {
        if (WwdzCommonUtils.isNotEmpty(itemVO)) {
            auctionRecordDialog(itemVO, getContext());
        }
    }

    /**
     * Soft refresh labelled by the state at the time the countdown ends. For example, a
     * NO_SHOOTING countdown gives "即将开拍", and any other state gives "截拍中".
     */
    @Override
    public void onCountDownFinish() {
        updateItem(true,auctionState == AuctionStatus.NO_SHOOTING.getAuctionState() ? "即将开拍" : "截拍中");
    }

    /**
     * New records are pushed only when the list is non-empty. An empty or null list just hides the
     * view and leaves its old rows inside.
     */
    public void setAuctionRecord(List<AuctionRecordModel> list, int isAuction) {
        if (WwdzCommonUtils.isNotEmpty(list)) {
            binding.viewRecord.setRecordData(list, isAuction);
        }
        ViewUtil.showHideView(binding.viewRecord, WwdzCommonUtils.isNotEmpty(list));
    }

    /**
     * An empty model is ignored. The order matters: item fields come first, then seller fields,
     * and setAuctionStatea runs last so it sees the current auctionState and isMyItem.
     */
    public void setData(RecommendModel model) {
        if (WwdzCommonUtils.isEmpty(model)) {
            return;
        }
        curRecommendModel = model;
        setEmpty("店铺藏品",showBg);
        if (WwdzCommonUtils.isNotEmpty(model.getItemVO())) {
            this.itemVO = model.getItemVO();
            String title = itemVO.getTitle();
            binding.tvDetailTitle.setText(title);
            String content = itemVO.getDescription();
            binding.ivContent.setContent(content, itemVO.isExpanded());
            // The expand toggle is written back into itemVO, and setContent reads it from there,
            // so binding the same ItemVO again restores the expanded state.
            binding.ivContent.setOnStateCallback(itemVO::setExpanded);
            List<ImageOrVideoModel> lstData = new ArrayList<>();
            // A video, when there is one, comes first as type 1, with the video URL plus a
            // frame-offset suffix as its cover. The detail images follow in their order as type 0.
            if (!TextUtils.isEmpty(itemVO.getVideo())) {
                ImageOrVideoModel imageOrVideoModel = new ImageOrVideoModel();
                imageOrVideoModel.setImage(itemVO.getVideo() + JumpUrlSpliceUtil.IMAGE_VFRAME_OFFSET1);
                imageOrVideoModel.setVideoUrl(itemVO.getVideo());
                imageOrVideoModel.setType(1);
                lstData.add(imageOrVideoModel);
            }
            if (!WwdzCommonUtils.isEmpty(itemVO.getDetailImages())) {
                for (String detailImage : itemVO.getDetailImages()) {
                    ImageOrVideoModel imageOrVideoModel = new ImageOrVideoModel();
                    imageOrVideoModel.setImage(detailImage);
                    imageOrVideoModel.setType(0);
                    lstData.add(imageOrVideoModel);
                }
            }
            binding.viewImage.setImagesData(lstData);
            binding.tvAuctionHot.setText("浏览:" + itemVO.getPv());
            // INVISIBLE rather than GONE keeps the row's space when the heat value or guarantee
            // price is missing.
            if (TextUtils.isEmpty(itemVO.getHotValue())) {
                binding.tvSortValue.setVisibility(INVISIBLE);
            } else {
                binding.tvSortValue.setVisibility(VISIBLE);
                binding.tvSortValue.setText("热度:" + itemVO.getHotValue());
            }
            if (TextUtils.isEmpty(itemVO.getUaranteePriceStr())) {
                binding.llEnsureContainer.setVisibility(INVISIBLE);
            } else {
                binding.llEnsureContainer.setVisibility(VISIBLE);
                binding.tvEnsurePrice.setText(itemVO.getUaranteePriceStr());
            }
            ViewUtil.showHideView(binding.tvAuctionFree, itemVO.isFreeDelivery());
            // With bids present, the current maximum is shown as "当前价". For example, 3 bids show
            // getMaxPrice. With 0 bids, the start price is shown as "起拍价".
            if (itemVO.getAuctionCount() > 0) {
                binding.tvCurPrice.setText(itemVO.getMaxPrice());
                binding.tvCurText.setText("当前价");
            } else {
                binding.tvCurPrice.setText(itemVO.getStartPrice());
                binding.tvCurText.setText("起拍价");
            }
            hitFlag = itemVO.getHitFlag();
            orderStatus = itemVO.getOrderStatus();
            orderId = itemVO.getOrderId();
            itemId = itemVO.getItemId();
            auctionState = itemVO.getAuctionStatus();
            binding.clPriceLayout.setVisibility(VISIBLE);
        }
        // The state view receives the whole model and reports back through onCountDownFinish.
        binding.ahsvState.setData(model);
        if (WwdzCommonUtils.isNotEmpty(model.getPersonalBaseVO())) {
            PersonalBaseVO personalBaseVO = model.getPersonalBaseVO();
            userId = personalBaseVO.getUserId();
            // Seller-derived fields change only when PersonalBaseVO is present; otherwise they
            // keep the previous model's values.
            isMyItem = personalBaseVO.isMyshelf();
            isFollow = personalBaseVO.isFollowed();
            followStyle(isFollow);
            idUrl = personalBaseVO.getIdUrl();
            binding.viewDetailCertification.setCertificationIcon(personalBaseVO.getCertificationIcon(), "", 14);
            binding.viewDetailCircle.setData(personalBaseVO.getCircleVOList());
            // Casts the context to FragmentActivity, so the view must be hosted by one.
            ImageLoader.show(ImageLoader.Builder.withString(
                    (FragmentActivity) getContext(), personalBaseVO.getAvatar()).roundedCorners(SizeUtils.dp2px(2.0F)).centerCrop(true).build()
                    , binding.ivDetailHead);
            binding.tvDetailNickname.setText(personalBaseVO.getUnick());
        }
        List<MedalVO> medals = model.getMedalVOList();
        // A null list hides the medal row. A non-null list, even an empty one, shows the row and
        // reports an element-show event each time setData runs.
        if (medals != null){
            binding.medalView.setVisibility(VISIBLE);
            binding.medalView.setData(medals);
            TrackViewData data = new TrackViewData();
            data.setAgentTraceInfo_(model.getTraceInfo_());
            data.setButtonName("勋章集合");
            TrackUtil.get().report().uploadElementShow(binding.medalView,data);
        }else{
            binding.medalView.setVisibility(GONE);
        }
        setAuctionStatea(auctionState);
        // The owner can neither follow nor chat with themselves, so both entries are hidden.
        ViewUtil.showHideView(binding.tvDetailFollow, !isMyItem);
        ViewUtil.showHideView(binding.tvDetailIm, !isMyItem);
    }

    /**
     * Stores showBg so later setData calls keep the same placeholder visibility.
     */
    public void setEmpty(String text, boolean showBg) {
        this.showBg=showBg;
        binding.tvEmptyText.setText(text);
        if (showBg){
            binding.flEmpty.setVisibility(VISIBLE);
        }else{
            binding.flEmpty.setVisibility(GONE);
        }
    }

    public void setOnAuctionInterface(OnAuctionInterface onAuctionInterface) {
        this.onAuctionInterface = onAuctionInterface;
    }

    /**
     * Record view callback, forwarded to the host as updateRecord.
     */
    @Override
    public void update() {
        updateAuctionRecord();
    }

    /**
     * Host contract. share and updateRecord carry no data, and updateInfo receives the
     * soft-refresh flag and placeholder text from updateItem.
     */
    public interface OnAuctionInterface {
        void share();

        void updateInfo(boolean softUpdate,String content);

        void updateRecord();
    }
}
