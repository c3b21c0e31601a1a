/*
 * Draws a send-order custom chat message as a card and routes taps on it. onDraw inflates the card
 * and parses the message body into a CusMsgSendOrderBean. It fills the order number, title, price
 * and a rounded, center-cropped image, reports a show event and adds the card to the parent group.
 * A tap reports a click and calls toDetail. toDetail does nothing for an empty bean and opens the
 * seller URL directly when smallProgramReseller is nonzero. Otherwise it asks the server for the
 * order's pay status before picking a URL. No state is kept between draws, and each card holds its
 * own bean in its click listener.
 */
package com.torbenia.wwdz.message.custom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.message.R;
import com.torbenia.wwdz.message.custom.ICusMsgView;
import com.torbenia.wwdz.message.custom.bean.CusMsgSendOrderBean;
import com.torbenia.wwdz.message.custom.bean.IMCusMsg;
import com.torbenia.wwdz.message.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.torbenia.wwdz.message.uikit.modules.message.MessageInfo;
import com.torbenia.wwdz.util.Builder;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;

import com.torbenia.wwdz.common.utils.UIUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class CusMsgSendOrderView implements ICusMsgView {

    @Override
    public void onDraw(Context context, ICustomMessageViewGroup parent, MessageInfo messageInfo, IMCusMsg imCusMsg) {

        // Inflated with no parent and without attaching; the card joins the message group only at
        // the last step of onDraw.
        View view = LayoutInflater.from(context).inflate(R.layout.message_view_cus_msg_send_order, null, false);
        TrackViewData showData = new TrackViewData();
        showData.setButtonName("派单卡片");
        // Reports the show event under the same button name that the click uses, once per draw.
        TrackUtil.get().report().uploadElementShow(view, showData);

        ImageView ivImage = view.findViewById(R.id.iv_cus_send_order_image);
        TextView tvOrderId = view.findViewById(R.id.tv_cus_send_order_id);
        TextView tvTitle = view.findViewById(R.id.tv_cus_send_order_title);
        TextView tvPrice = view.findViewById(R.id.tv_cus_send_order_price);

        // The message body is JSON, and this bean supplies every text, the image and both jump
        // URLs used later.
        CusMsgSendOrderBean cusMsgSendOrderBean = WwdzGsonUtils.getBean(imCusMsg.getBody(), CusMsgSendOrderBean.class);

        // Plain string concatenation, so a null prefix or id is printed as the word null.
        tvOrderId.setText(cusMsgSendOrderBean.getOrderPrefix() + cusMsgSendOrderBean.getOrderId());
        tvTitle.setText(cusMsgSendOrderBean.getItemName());
        // The price is shown as received, with only the yen sign put in front.
        tvPrice.setText("¥" + cusMsgSendOrderBean.getPrice());

        // The cast requires context to be a FragmentActivity; any other Context throws
        // ClassCastException here.
        ImageLoader.show(
                ImageLoader.Builder.withString((FragmentActivity) context, cusMsgSendOrderBean.getImage())
                        .roundedCorners(UIUtil.dp2px(2.0F))
                        .centerCrop(true)
                        .build(),
                ivImage
        );

        // The lambda keeps the parsed bean, so a tap does not parse the body again.
        view.setOnClickListener(v -> onCardClick(view, cusMsgSendOrderBean, v));

        parent.addMessageContentView(view);
    }

    private void onCardClick(View view, CusMsgSendOrderBean cusMsgSendOrderBean, View v) {
        TrackViewData clickData = new TrackViewData();
        clickData.setButtonName("派单卡片");
        TrackUtil.get().report().uploadElementClick(view, clickData);
        toDetail(cusMsgSendOrderBean);
    }

    private void toDetail(CusMsgSendOrderBean cusMsgSendOrderBean) {
        if (WwdzCommonUtils.isNotEmpty(cusMsgSendOrderBean)) {
            // A reseller value of 0 needs a server round trip to choose the target; any other
            // value goes straight to the seller URL.
            if (cusMsgSendOrderBean.getSmallProgramReseller() == 0) {
                Map<String, Object> map = new HashMap<>();
                map.put("orderId", cusMsgSendOrderBean.getOrderId());
                WwdzServiceManager.getInstance()
                        .create(IOrderService.class)
                        .isPay(map)
                        .subscribe(new WwdzObserver<WwdzNetResponse<Integer>>(AppUtil.get().getApplication()) {
                            @Override
                            public void onFailure(WwdzNetErrorType netErrorType, @Nullable WwdzNetResponse<Integer> response) {
                               // This only shows a toast, so no navigation happens when the status
                               // request fails.
                               NetErrorUtil.toastErrorMessage(response);
                            }
                            @Override
                            public void onSuccess(@NonNull WwdzNetResponse<Integer> response) {
                                // A status of 0 or 31 selects getJumpUrl; any other value, for
                                // example 5, selects getSellerJumpUrl.
                                String urlH5 = response.getData().intValue() != 0 && response.getData().intValue() != 31
                                        ? cusMsgSendOrderBean.getSellerJumpUrl()
                                        : cusMsgSendOrderBean.getJumpUrl();

                                // Appends smallProgramReseller=0 as the extra parameter, because
                                // this branch runs only when the flag is 0.
                                JumpUrlSpliceUtil.toJumpUrl(Builder.h5Param(urlH5, "smallProgramReseller=" + cusMsgSendOrderBean.getSmallProgramReseller()));
                            }
                        });
            } else {
                JumpUrlSpliceUtil.toJumpUrl(Builder.h5Param(cusMsgSendOrderBean.getSellerJumpUrl(), "smallProgramReseller=" + cusMsgSendOrderBean.getSmallProgramReseller()));
            }
        }
    }

    /**
     * Retrofit service for the pay-status call: the body carries orderId, and the response data is
     * the integer status read in onSuccess.
     */
    public interface IOrderService {
        @NetConfig
        @POST("/b2b/order/status/is/pay")
        Observable<WwdzNetResponse<Integer>> isPay(@Body Map<String, Object> params);
    }
}
