/*
 * Shows PusherSettingModel items as icon-and-text rows, using one view type and the
 * live_item_pusher_setting layout. Each bind sets the item's image resource and text on the row.
 */
package com.torbenia.wwdz.live.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.live.R;
import com.torbenia.wwdz.live.model.PusherSettingModel;

/**
 * 主播设置（图标 + 文字）
 */
public class LivePusherSettingAdapter extends BaseRAdapter<PusherSettingModel> {

    public LivePusherSettingAdapter(Context context) {
        super(context);
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.live_item_pusher_setting;
    }

    @Override
    public int onSetItemViewType(PusherSettingModel data, int position) {
        return 0;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, PusherSettingModel item, int position) {
        // These casts require the ids to resolve to an ImageView and a TextView; otherwise binding
        // throws ClassCastException.
        ImageView ivRes = (ImageView) holder.$(R.id.iv_setting_res);
        TextView tvText = (TextView) holder.$(R.id.iv_setting_text);
        ivRes.setImageResource(item.getRes());
        tvText.setText(item.getText());
    }
}
