/*
 * Binds system-message rows. Every item uses the same layout and view type 0, and each row shows
 * the model's image, unread count, name, last reminder and time. A tap routes to the model's jump
 * URL when it has one, and always reports an element click carrying that URL and the name.
 */
package com.torbenia.wwdz.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.view.UnreadNumTextView;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.message.R;
import com.torbenia.wwdz.message.model.SystemMessageModel;

public class SystemMessageAdapter extends BaseRAdapter<SystemMessageModel> {

    public SystemMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public int onBindView(int itemType) {
        return R.layout.message_item_index;
    }


    @Override
    public int onSetItemViewType(SystemMessageModel item, int position) {
        return 0;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, SystemMessageModel model, int position) {
        ImageView ivMessageImage = holder.$(R.id.iv_message_image);
        UnreadNumTextView tvMessageUnreadNum = holder.$(R.id.tv_message_unread_num);
        TextView tvMessageTitle = holder.$(R.id.tv_message_title);
        TextView tvMessageContent = holder.$(R.id.tv_message_content);
        TextView tvMessageTime = holder.$(R.id.tv_message_time);

        // The image is loaded from the model's image string into the row's icon view.
        ImageLoader.show(ImageLoader.Builder.
                withString(getContext(), model.getImage()).build(), ivMessageImage);

        tvMessageUnreadNum.setNum(model.getNum());
        tvMessageTitle.setText(model.getName());
        tvMessageContent.setText(model.getLastRemind());
        tvMessageTime.setText(model.getTime());

        // The listener is replaced on every bind, so a recycled row always acts on the model of
        // its current position.
        holder.itemView.setOnClickListener(view -> {
            // A null or empty jump URL skips navigation, but the click is still tracked with that
            // empty URL.
            if (!TextUtils.isEmpty(model.getJumpUrl())) {
                RouterUtil.get().navigation(model.getJumpUrl());
            }
            TrackViewData data = new TrackViewData();
            data.setJumpUrl(model.getJumpUrl());
            data.setButtonName(model.getName());
            TrackUtil.get().report().uploadElementClick(holder.itemView, data);
        });
    }

}
