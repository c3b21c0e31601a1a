/*
 * Lists LiveCharitySwitchModel items, all with a single view type and the live_item_charity_switch
 * row layout.
 */
package com.torbenia.wwdz.live.adapter;

import android.content.Context;

import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.live.R;
import com.torbenia.wwdz.live.model.LiveCharitySwitchModel;

/**
 * 清晰度切换
 */
public class LiveCharitySwitchAdapter extends BaseRAdapter<LiveCharitySwitchModel> {

    public LiveCharitySwitchAdapter(Context context) {
        super(context);
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.live_item_charity_switch;
    }

    @Override
    public int onSetItemViewType(LiveCharitySwitchModel data, int position) {
        // A constant 0 puts every row in one view type, so onBindView never needs to look at its
        // argument.
        return 0;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, LiveCharitySwitchModel item, int position) {
    }
}
