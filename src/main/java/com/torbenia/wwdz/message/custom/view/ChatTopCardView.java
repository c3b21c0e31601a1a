/*
 * Card at the top of a chat that shows an item parsed from a JSON message body, with one action
 * button whose role is set by two flags. setData parses the body, stores toUserId, contentId,
 * bargaining and isSell, fills the views and reports a show event. onGoBuy later reads those
 * stored fields to choose an action: the seller side hands off to ChatTopCardInterface; the buyer
 * side posts a want request when bargaining is 1, and otherwise posts a buy order and follows the
 * returned jump URL. The card hides itself after a successful buy or want request.
 */
package com.torbenia.wwdz.message.custom.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.message.custom.bean.CusMsgOBuyBean;
import com.torbenia.wwdz.message.databinding.MessageViewChatTopCardBinding;
import com.torbenia.wwdz.message.model.BurOrderResultModel;
import com.torbenia.wwdz.message.model.CusMsgSendOBuyModel;
import com.torbenia.wwdz.message.service.IMessageService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;

import com.blankj.utilcode.util.SizeUtils;

import java.util.HashMap;
import java.util.Map;

public class ChatTopCardView
        extends ConstraintLayout {

    private MessageViewChatTopCardBinding binding;

    /**
     * isSell and bargaining are copied in setData; they choose both the button label there and the
     * action in onGoBuy, so label and action match.
     */
    private boolean isSell = false;
    private int bargaining;
    /**
     * Ids from the message body, sent with the buy and want requests; null until setData has
     * parsed a body.
     */
    private String toUserId,contentId;

    /**
     * Set by the host for the seller-side action; when it is null, that tap does nothing but is
     * still tracked.
     */
    private ChatTopCardInterface chatTopCardInterface;

    public ChatTopCardView(@NonNull Context context) {
        this(context, null);
    }

    public ChatTopCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here, so the layout is inflated whether the view comes from
     * XML or from code.
     */
    public ChatTopCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // attachToParent is true, so the inflated views become children of this card.
        binding = MessageViewChatTopCardBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.tvChatTopGoBuy.setOnClickListener(this::onGoBuyClick);
    }


    private void onGoBuyClick(View view) {
        onGoBuy();
    }


    /**
     * A null or empty body is ignored and the card keeps its previous content and visibility.
     * Label choice: isSell true gives the dispatch label; isSell false with bargaining 1 gives the
     * want label; any other case gives the buy-now label.
     */
    public void setData(String messageBody) {
        if (!TextUtils.isEmpty(messageBody)) {
            CusMsgOBuyBean bean = WwdzGsonUtils.getBean(messageBody, CusMsgOBuyBean.class);
            toUserId = bean.getToUserId();
            contentId = bean.getContentId();
            bargaining = bean.getBargaining();
            isSell = bean.isSell();


            setVisibility(VISIBLE);

            binding.tvChatTopTitle.setText(bean.getTitle());
            binding.tvChatTopPrice.setText(bean.getBuyoutPriceStr());

            if (isSell) {
                binding.tvChatTopGoBuy.setText("一键派单");
                ViewUtil.showHideView(binding.tvChatTopBargaining,bean.getBargaining() == 1);
                addTrackShow("一键派单");
            } else {
                if (bean.getBargaining() == 1) {
                    binding.tvChatTopGoBuy.setText("发求购");
                    addTrackShow("发求购");
                } else {
                    binding.tvChatTopGoBuy.setText("立即购买");
                    addTrackShow("立即购买");
                }
            }


            // Bargaining 1 shows the bargaining badge in place of the price and its prefix.
            if (bean.getBargaining() == 1) {
                binding.tvChatTopBargaining.setVisibility(VISIBLE);
                binding.tvChatTopPrice.setVisibility(GONE);
                binding.tvChatTopSy.setVisibility(GONE);
            } else {
                binding.tvChatTopBargaining.setVisibility(GONE);
                binding.tvChatTopPrice.setVisibility(VISIBLE);
                binding.tvChatTopSy.setVisibility(VISIBLE);
            }


            // Runs after the bargaining block, so it sets the final visibility of the price and
            // its prefix; a blank price or one not above zero, such as "0", hides both.
            boolean isShowPrice = !TextUtils.isEmpty(bean.getBuyoutPriceStr())
                    && WwdzCommonUtils.stringToDouble(bean.getBuyoutPriceStr()) > 0;

            ViewUtil.showHideView(binding.tvChatTopSy, isShowPrice);
            ViewUtil.showHideView(binding.tvChatTopPrice, isShowPrice);

            // The context is cast to FragmentActivity, so the card must be hosted in one.
            ImageLoader.show(ImageLoader.Builder.withString((FragmentActivity) getContext(), bean.getImage())
                            .roundedCorners(SizeUtils.dp2px(2.0F))
                            .centerCrop(true).build(),
                    binding.ivChatTopImage);

        }
    }


    /**
     * Branches on the same stored fields that setData used for the label, and reports the click
     * with the matching label after starting the action.
     */
    private void onGoBuy() {
        if (isSell){
            sendOrder();
            addTrackClick("一键派单");
        } else {
            if (bargaining ==1){
                sendWant();
                addTrackClick("发求购");
            } else {
                buyOrder();
                addTrackClick("立即购买");
            }
        }
    }

    private void addTrackClick(String name){
        TrackViewData trackViewData = new TrackViewData();
        trackViewData.setButtonName(name);
        TrackUtil.get().report().uploadElementClick(binding.tvChatTopGoBuy,trackViewData);
    }

    private void addTrackShow(String name){
        TrackViewData trackViewData = new TrackViewData();
        trackViewData.setButtonName(name);
        TrackUtil.get().report().uploadElementShow(binding.tvChatTopGoBuy,trackViewData);
    }

    public void setChatTopCardInterface(ChatTopCardInterface cardInterface) {
        this.chatTopCardInterface = cardInterface;
    }


    /**
     * Posts a buy order with the stored ids; when data comes back, it opens the returned jump URL
     * and hides the card. Null data keeps the card visible, and a failure only shows the error
     * toast.
     */
    private void buyOrder(){

        Map<String,Object> map = new HashMap<>();
        map.put("contentId",contentId);
        map.put("sellerIdUrl",toUserId);

        WwdzServiceManager.getInstance().create(IMessageService.class)
                .buyOrder(map).subscribe(new WwdzObserver<WwdzNetResponse<BurOrderResultModel>>(AppUtil.get().getApplication()) {

            @Override
            public void onFailure(WwdzNetErrorType netError, @Nullable WwdzNetResponse<BurOrderResultModel> response) {
                NetErrorUtil.toastErrorMessage(response);
            }

            @Override
            public void onSuccess(@NonNull WwdzNetResponse<BurOrderResultModel> response) {
                if (response.getData() != null){
                    JumpUrlSpliceUtil.toJumpUrl(response.getData().getJumpUrl());
                    setVisibility(GONE);
                }
            }
        });
    }


    private void sendOrder() {
        if (null != this.chatTopCardInterface) {
            chatTopCardInterface.sendOrder();
        }
    }


    /**
     * Posts a want request with the stored ids; the card hides only when the response reports a
     * successful send.
     */
    private void sendWant(){
        Map<String,Object> map = new HashMap<>();
        map.put("contentId",contentId);
        map.put("toUserId",toUserId);
        map.put("entryType",2);

        WwdzServiceManager.getInstance().create(IMessageService.class).sendWant(map).subscribe(new WwdzObserver<WwdzNetResponse<CusMsgSendOBuyModel>>(AppUtil.get().getApplication()) {


            @Override
            public void onFailure(WwdzNetErrorType netError, @Nullable WwdzNetResponse<CusMsgSendOBuyModel> response) {
                NetErrorUtil.toastErrorMessage(response);
            }

            @Override
            public void onSuccess(@NonNull WwdzNetResponse<CusMsgSendOBuyModel> response) {
                if (response.getData().isSendResult()){
                    setVisibility(GONE);
                }
            }
        });
    }


    /**
     * Implemented by the host to carry out the seller-side dispatch action.
     */
    public interface ChatTopCardInterface {
        void sendOrder();
    }

}
