/*
 * Draws a custom chat message as a product card. The code inflates the card layout, parses the
 * message body JSON into CusMsgOBuyBean, fills the image, title and price, and adds the card to
 * the message's content area. Each draw reports a show event, and a tap reports a click and opens
 * the bean's landing URL.
 */
package com.torbenia.wwdz.message.custom.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.message.R;
import com.torbenia.wwdz.message.custom.ICusMsgView;
import com.torbenia.wwdz.message.custom.bean.CusMsgOBuyBean;
import com.torbenia.wwdz.message.custom.bean.IMCusMsg;
import com.torbenia.wwdz.message.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.torbenia.wwdz.message.uikit.modules.message.MessageInfo;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;

import com.blankj.utilcode.util.SizeUtils;

public class CusMsgOBuyView
        implements ICusMsgView {
    @Override
    public void onDraw(Context context, ICustomMessageViewGroup parent, MessageInfo messageInfo, IMCusMsg msgBean) {
        // Inflated without a parent; addMessageContentView at the end attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.message_view_cus_msg_obuy, null, false);

        TrackViewData trackViewData = new TrackViewData();
        trackViewData.setButtonName("求购卡片");
        TrackUtil.get().report().uploadElementShow(view,trackViewData);

        ImageView ivImage = view.findViewById(R.id.iv_cus_obuy_image);
        TextView tvTitle = view.findViewById(R.id.tv_cus_obuy_title);
        TextView tvSy = view.findViewById(R.id.tv_cus_obuy_sy);
        TextView tvPrice = view.findViewById(R.id.tv_cus_obuy_price);
        TextView tvBargaining = view.findViewById(R.id.tv_cus_obuy_bargaining);

        // The click listener below captures this bean, so a tap opens this message's own landing
        // URL.
        CusMsgOBuyBean bean = WwdzGsonUtils.getBean(msgBean.getBody(),CusMsgOBuyBean.class);

        tvTitle.setText(bean.getTitle());
        tvPrice.setText(bean.getBuyoutPrice());

        // The context is cast to FragmentActivity for the image loader, so the list must be hosted
        // in one.
        ImageLoader.show(ImageLoader.Builder.withString((FragmentActivity) context, bean.getImage())
                        .roundedCorners(SizeUtils.dp2px(2.0F))
                        .centerCrop(true).build(),
                ivImage);

        // Bargaining 1 shows only the badge. Any other value shows the price and its prefix, then
        // hides both again when the price is blank or not above zero, such as "0".
        if (bean.getBargaining() == 1){
            tvBargaining.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.GONE);
            tvSy.setVisibility(View.GONE);
        } else {
            tvBargaining.setVisibility(View.GONE);
            tvPrice.setVisibility(View.VISIBLE);
            tvSy.setVisibility(View.VISIBLE);

            boolean isShowPrice = !TextUtils.isEmpty(bean.getBuyoutPrice())
                    && WwdzCommonUtils.stringToDouble(bean.getBuyoutPrice()) > 0;

            ViewUtil.showHideView(tvSy,isShowPrice);
            ViewUtil.showHideView(tvPrice,isShowPrice);
        }


        // Tracks the click first, then navigates to the landing URL.
        view.setOnClickListener(v -> {
            TrackViewData clickTrackViewData = new TrackViewData();
            clickTrackViewData.setButtonName("求购卡片");
            TrackUtil.get().report().uploadElementClick(view,clickTrackViewData);
            JumpUrlSpliceUtil.toJumpUrl(bean.getLandingUrl());
        });

        parent.addMessageContentView(view);


    }
}
