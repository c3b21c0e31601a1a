/*
 * Binds each MineContentChildModel into a tab cell that always shows the item's title and shows
 * either its icon or its count, never both. Which one is shown is decided by the adapter-wide
 * style field, read on every bind. Rows bound after setStyle use the new value.
 */
package com.torbenia.wwdz.personal.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.my.model.MineContentChildModel;

public class MyIndexToolbarAdapter extends BaseRAdapter<MineContentChildModel> {
    /**
     * The default, because style starts with this value. Any style other than STYLE_NUM is also
     * treated as icon form when binding.
     */
    public static int STYLE_ICON = 0; // 图标形式
    public static int STYLE_NUM = 1; // 数字形式
    public int style = STYLE_ICON;

    public MyIndexToolbarAdapter(Context context) {
        super(context);
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.personal_my_view_index_order_tab;
    }

    /**
     * Only changes the field. Rows already on screen keep their old icon-or-number state until
     * they are bound again.
     */
    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Every item reports view type 0, so onBindView always inflates the same tab layout whatever
     * viewType it receives.
     */
    @Override
    public int onSetItemViewType(MineContentChildModel contentChildModel, int position) {
        return 0;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder viewHolder, MineContentChildModel contentChildModel, int position) {
        ImageView ivToolbarIcon = viewHolder.$(R.id.iv_toolbar_icon);
        TextView tvToolbarNum = viewHolder.$(R.id.tv_toolbar_num);
        TextView tvToolbarText = viewHolder.$(R.id.tv_toolbar_text);

        // Only an exact match with STYLE_NUM selects the number form. For example, a style of 2
        // falls into the else branch and shows the icon.
        if (style == STYLE_NUM) {
            tvToolbarNum.setVisibility(View.VISIBLE);
            ivToolbarIcon.setVisibility(View.GONE);
        } else {
            tvToolbarNum.setVisibility(View.GONE);
            ivToolbarIcon.setVisibility(View.VISIBLE);
        }
        // The icon is loaded and both texts are set whichever form is visible, so the hidden view
        // still holds current data. The model getters turn empty values into "", so setText never
        // receives null here.
        ImageLoader.show(ImageLoader.Builder.withString(getContext(), contentChildModel.getIcon())
                .centerCrop(true)
                .build(), ivToolbarIcon);
        tvToolbarText.setText(contentChildModel.getTitle());
        tvToolbarNum.setText(contentChildModel.getNum());
    }

}
