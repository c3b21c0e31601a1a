/*
 * Binds TabMyOrderTabModel entries into list rows, each with a center-cropped image, a title, a
 * description line and a divider. Every item uses one layout and view type 0. The divider shows on
 * every row except the last, decided from the row position and the current size of the data list.
 */
package com.torbenia.wwdz.personal.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.my.model.TabMyOrderTabModel;

@Deprecated
public class MyIndexToolsAdapter extends BaseRAdapter<TabMyOrderTabModel> {

    public MyIndexToolsAdapter(Context context) {
        super(context);
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.personal_my_view_index_tools;
    }

    @Override
    public int onSetItemViewType(TabMyOrderTabModel tabContentModel, int position) {
        return 0;
    }

    /**
     * Reads getDataList() on every bind. A row bound when it was last keeps its hidden divider
     * until it is bound again after more items are added.
     */
    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder viewHolder, TabMyOrderTabModel tabContentModel, int position) {
        ImageView ivHead = viewHolder.$(R.id.iv_head);
        TextView tvName = viewHolder.$(R.id.tv_name);
        TextView tvSubText = viewHolder.$(R.id.tv_sub_text);
        // position < size - 1 holds for every row but the last. With three items, positions 0 and
        // 1 pass and position 2 fails.
        View vLine = viewHolder.$(R.id.v_line);

        ImageLoader.show(ImageLoader.Builder.withString(getContext(), tabContentModel.getImageUrl())
                .centerCrop(true).build(), ivHead);
        tvName.setText(tabContentModel.getTitle());
        tvSubText.setText(tabContentModel.getDesc());
        // 最后一项不显示分割线
        ViewUtil.showHideView(vLine, position < getDataList().size() - 1);

    }
}
