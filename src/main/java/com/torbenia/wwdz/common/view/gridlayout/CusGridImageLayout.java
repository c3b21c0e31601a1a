/*
 * Wraps a grid view and picks its span, size and cell layout type from how many models it must
 * show. Each setImagesData call builds a new adapter, sizes the grid's layout params, fills the
 * adapter with the items to display and the full list for preview, then installs it. One item gets
 * a fixed box, two or four get two columns, and every other count gets three columns with at most
 * nine cells shown.
 */
package com.torbenia.wwdz.common.view.gridlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.torbenia.wwdz.common.databinding.BaseViewCusGridImageBinding;
import com.torbenia.wwdz.common.view.cusimage.ImageOrVideoModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

public class CusGridImageLayout extends LinearLayout {
    private BaseViewCusGridImageBinding itemBinding;

    public CusGridImageLayout(Context context) {
        super(context);
        initView();
    }

    public CusGridImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CusGridImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Attaching the binding to this view makes the grid its child. Cells are spaced 5dp apart
        // both ways.
        itemBinding = BaseViewCusGridImageBinding.inflate(LayoutInflater.from(getContext()), this, true);
        itemBinding.viewCusGrid.setHorizontalSpace(SizeUtils.dp2px(5.0F));
        itemBinding.viewCusGrid.setVerticalSpace(SizeUtils.dp2px(5.0F));
    }

    public void setImagesData(List<ImageOrVideoModel> list, float height, float fixItempicheight) {
        // The 200 by 150 defaults make a single item landscape.
        setImagesData(list, height, fixItempicheight, 200, 150);
    }

    public void setImagesData(List<ImageOrVideoModel> list, float height, float fixItempicheight, int singleImageW, int singleImageH) {
        // An empty list returns early and leaves any earlier adapter in place.
        if (WwdzCommonUtils.isEmpty(list)) {
            return;
        }

        CusGridImageAdapter adapter = new CusGridImageAdapter(getContext());
        adapter.setFixItemHeight(fixItempicheight);
        adapter.setSingleImageW(singleImageW);
        adapter.setSingleImageH(singleImageH);

        List<ImageOrVideoModel> showDatas = list;
        LayoutParams layoutParams;
        if (list.size() == 1) {//一张图片的时候设置固定的宽高
            // Casting to LinearLayout.LayoutParams assumes the grid's parent is a LinearLayout.
            layoutParams = (LayoutParams) itemBinding.viewCusGrid.getLayoutParams();
            int empW;
            int empH;
            // Only the proportion of the given size matters: 300 by 400 yields a 150 by 200 dp
            // box, 400 by 300 yields 200 by 150, and equal sides yield 200 by 200.
            if (singleImageW < singleImageH) {//竖屏
                empW = 150;
                empH = 200;
            } else if (singleImageW > singleImageH) {//横屏
                empW = 200;
                empH = 150;
            } else {//正方形
                empW = 200;
                empH = 200;
            }
            layoutParams.width = SizeUtils.dp2px(empW);
            layoutParams.height = SizeUtils.dp2px(empH);
            itemBinding.viewCusGrid.setLayoutParams(layoutParams);

            itemBinding.viewCusGrid.setGridSpan(1);
            adapter.setLayoutType(CusGridImageAdapter.LAYOUT_TYPE_SINGLE);
        } else if (list.size() == 2 || list.size() == 4) {
            layoutParams = (LayoutParams) itemBinding.viewCusGrid.getLayoutParams();
            // The height argument becomes the grid's width here.
            layoutParams.width = (int) height;
            layoutParams.height = LayoutParams.WRAP_CONTENT;
            itemBinding.viewCusGrid.setLayoutParams(layoutParams);

            itemBinding.viewCusGrid.setGridSpan(2);
            adapter.setLayoutType(CusGridImageAdapter.LAYOUT_TYPE_EVEN);
        } else {
            layoutParams = (LayoutParams) itemBinding.viewCusGrid.getLayoutParams();
            layoutParams.width = LayoutParams.MATCH_PARENT;
            layoutParams.height = LayoutParams.WRAP_CONTENT;
            itemBinding.viewCusGrid.setLayoutParams(layoutParams);

            itemBinding.viewCusGrid.setGridSpan(3);

            adapter.setLayoutType(CusGridImageAdapter.LAYOUT_TYPE_ODD);

            if (list.size() > 9) {//多張圖片 只顯示9張
                // Only the first nine are displayed, but setPreviewData below receives the whole
                // list, so the preview still covers every item.
                showDatas = list.subList(0, 9);
            }
        }
        adapter.clear();
        adapter.addData(showDatas);
        adapter.setPreviewData(list);
        itemBinding.viewCusGrid.setAdapter(adapter);
    }
}
