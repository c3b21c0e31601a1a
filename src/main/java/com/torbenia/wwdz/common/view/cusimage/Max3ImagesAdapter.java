/*
 * A recycler adapter of image strings that binds each row to one layout with an image and a count
 * badge. imagesType decides whether each cell fills its slot or is a square-ish cell of fixed
 * height with a right gap. The badge appears only on the last cell, and only when at least three
 * items are present. All settings are read at bind time, so changes affect only cells bound
 * afterwards.
 */
package com.torbenia.wwdz.common.view.cusimage;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.tools.ScreenUtils;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.utils.UIUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.image.ImageLoader;

public class Max3ImagesAdapter extends BaseRAdapter<String> {

    public static final int RECTANGLE_TYPE = 10; // 矩形
    public static final int SQUARE_TYPE = 20; // 正方形
    /**
     * Computed once at construction: (screen width - 44 dp) / 3. At 1080 px and density 3 that is
     * 948 / 3 = 316 px.
     */
    private final float fixItemHeight;
    /**
     * Starts at 0, which keeps the badge hidden until setLastNum sets a positive value.
     */
    private int lastNum;
    /**
     * Only RECTANGLE_TYPE gets the filling layout; any other value, not just SQUARE_TYPE, takes
     * the fixed-height branch.
     */
    private int imagesType = RECTANGLE_TYPE; //类型主要控制rlNewChildImage的宽高
    private boolean showLastNum = true; // 是否显示角标 -- 默认显示角标

    public Max3ImagesAdapter(Context context) {
        super(context);
        fixItemHeight = (UIUtil.getScreenWidth() - UIUtil.dp2px(44f)) / 3f;
    }

    private void setImagesData(String item, ImageView iv, ImageCountView countView, int position) {
        ImageLoader.show(ImageLoader.Builder.withString((FragmentActivity) getContext(), item)
                .centerCrop(true)
                .placeholderAndError(R.drawable.base_icon_loading_square)
                .roundedCorners(ScreenUtils.dip2px(getContext(), 2)).build(), iv);
        // The text is always set, and visibility alone decides whether it is seen.
        countView.setCount("共" + lastNum + "张");
        // Example: with 3 items, lastNum 5 and showLastNum true, only position 2 shows "共5张". With
        // 2 items no cell shows it.
        ViewUtil.showHideView(countView, showLastNum && lastNum > 0 && getItemCount() >= 3 && position == getItemCount() - 1);
    }

    @Override
    public int onSetItemViewType(String s, int position) {
        // Every item uses the same view type.
        return 0;
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.base_item_max3_image;
    }

    public void setImagesType(int imagesType) {
        this.imagesType = imagesType;
    }

    // 设置角标的数量
    public void setLastNum(int lastNum) {
        this.lastNum = lastNum;
    }

    // 是否显示最后一个存在的角标
    public void setShowLastNum(boolean showLastNum) {
        this.showLastNum = showLastNum;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder viewHolder, String item, int position) {
        RelativeLayout rlNewChildImage = (RelativeLayout) viewHolder.$(R.id.rl_new_child_image);
        ImageView iv = (ImageView) viewHolder.$(R.id.iv_new_child_image);
        ImageCountView countView = (ImageCountView) viewHolder.$(R.id.tv_new_child_image_count);
        ViewGroup.MarginLayoutParams layoutParams;
        // Layout params are rewritten on every bind because holders are recycled and may have been
        // sized under another type.
        if (imagesType == RECTANGLE_TYPE) {
            // 矩形
            layoutParams = (ViewGroup.MarginLayoutParams) rlNewChildImage.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.rightMargin = 0;
            rlNewChildImage.setLayoutParams(layoutParams);
        } else {
            //正方形
            layoutParams = (ViewGroup.MarginLayoutParams) rlNewChildImage.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) fixItemHeight;
            // The square cell takes the fixed height from the constructor and a 7 dp right margin;
            // the rectangle branch resets that margin to 0.
            layoutParams.rightMargin = UIUtil.dp2px(7f);
            rlNewChildImage.setLayoutParams(layoutParams);
        }
        setImagesData(item, iv, countView, position);
    }
}
