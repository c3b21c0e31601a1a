/*
 * Adapter that draws each ShareBottomModel from social_item_share_bottom, with the model's
 * drawable resource in iv_res and its text in tv_text.
 */
package com.torbenia.wwdz.social.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.social.R;
import com.torbenia.wwdz.social.model.base.ShareBottomModel;

/**
 * 分享底部渠道（图标 + 文字）
 */
public class ShareBottomAdapter extends BaseRAdapter<ShareBottomModel> {

    public ShareBottomAdapter(Context context) {
        super(context);
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.social_item_share_bottom;
    }

    @Override
    public int onSetItemViewType(ShareBottomModel data, int position) {
        // Every item returns view type 0, so a single layout serves the whole list.
        return 0;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, ShareBottomModel item, int position) {
        // holder.$ returns a plain view; the casts rely on the layout's iv_res and tv_text being
        // an ImageView and a TextView.
        ImageView ivRes = (ImageView) holder.$(R.id.iv_res);
        TextView tvText = (TextView) holder.$(R.id.tv_text);
        ivRes.setImageResource(item.getRes());
        tvText.setText(item.getText());
    }
}
