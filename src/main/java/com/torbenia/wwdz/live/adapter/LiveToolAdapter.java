/*
 * Shows LiveToolModel items as icon-and-name rows in the live_item_more_tool layout, all with a
 * single view type. Each bind copies the item's resource id and name into the row.
 */
package com.torbenia.wwdz.live.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.live.R;
import com.torbenia.wwdz.live.model.LiveToolModel;

/**
 * 更多工具（图标 + 文字）
 */
public class LiveToolAdapter extends BaseRAdapter<LiveToolModel> {

    public LiveToolAdapter(Context context) {
        super(context);
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.live_item_more_tool;
    }

    @Override
    public int onSetItemViewType(LiveToolModel data, int position) {
        return 0;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, LiveToolModel item, int position) {
        // The casts fail with ClassCastException if iv_tool is not an ImageView or tv_tool is not
        // a TextView in that layout.
        ImageView ivTool = (ImageView) holder.$(R.id.iv_tool);
        TextView tvTool = (TextView) holder.$(R.id.tv_tool);
        ivTool.setImageResource(item.getRes());
        tvTool.setText(item.getName());
    }
}
