/*
 * A LinearLayout that inflates a binding holding one RecyclerView and lays out ImageOrVideoModel
 * items in a grid whose shape depends on the count. One item gets a wrap-content vertical list.
 * Two or four items get a two-column grid of fixed width. Any other count gets a full-width
 * three-column grid capped at nine cells. Each call creates a new SudoKuAdapter, sets its layout
 * type and cell height, binds the displayed items, and passes the whole list for previews.
 */
package com.torbenia.wwdz.common.view.cusimage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torbenia.wwdz.common.databinding.BaseViewImageOrVideoBinding;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.common.utils.UIUtil;

import java.util.List;

public class SudoKuImageView extends LinearLayout {

    private BaseViewImageOrVideoBinding binding;

    public SudoKuImageView(Context context) {
        this(context, null);
    }

    public SudoKuImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SudoKuImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = BaseViewImageOrVideoBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // This tells the RecyclerView that adapter content changes do not alter its own size.
        binding.rvImageOrVideo.setHasFixedSize(true);
    }

    public void setImagesData(List<ImageOrVideoModel> list) {
        // The cell height matches the adapter's default formula. The value passed as maxHeight is
        // two cells plus 16 dp, and the two-column branch uses it as the list width. For example,
        // 2 x 264 + 48 = 576 px at density 3.
        float fixItemHeight = (UIUtil.getScreenWidth() - UIUtil.dp2px(96)) / 3.0F;
        float maxHeight = fixItemHeight * 2;
        setImagesData(list, UIUtil.dp2px(16) + maxHeight , fixItemHeight);
    }

    public void setImagesData(List<ImageOrVideoModel> list, float maxHeight, float fixItemHeight) {
        // A null or empty list returns early, leaving any earlier adapter and layout in place.
        if (WwdzCommonUtils.isEmpty(list)) {
            return;
        }
        SudoKuAdapter adapter = new SudoKuAdapter(getContext());
        adapter.setFixItemHeight(fixItemHeight);
        List<ImageOrVideoModel> subList = list;
        // 数量为1、2、4时单独排列，其余按三列排列且最多显示9张
        if (list.size() == 1) {
            // The cast assumes the list's layout params are LinearLayout params.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rvImageOrVideo.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            binding.rvImageOrVideo.setLayoutParams(layoutParams);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            binding.rvImageOrVideo.setLayoutManager(linearLayoutManager);
            adapter.setLayoutType(SudoKuAdapter.LAYOUT_TYPE_SINGLE);

        } else if (list.size() == 2 || list.size() == 4) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rvImageOrVideo.getLayoutParams();
            layoutParams.width = (int) maxHeight;
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            binding.rvImageOrVideo.setLayoutParams(layoutParams);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            binding.rvImageOrVideo.setLayoutManager(layoutManager);
            adapter.setLayoutType(SudoKuAdapter.LAYOUT_TYPE_EVEN);

        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rvImageOrVideo.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            binding.rvImageOrVideo.setLayoutParams(layoutParams);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            binding.rvImageOrVideo.setLayoutManager(layoutManager);
            adapter.setLayoutType(SudoKuAdapter.LAYOUT_TYPE_ODD);
            if (list.size() > 9) {
                // With 12 items, only the first 9 are bound. The full 12 still go to
                // setPreviewData, so previews cover all of them and the count label appears.
                subList = list.subList(0, 9);
            }
        }
        adapter.cleanData();
        adapter.addData(subList);
        // This receives list rather than subList so preview indexes and totals count every item.
        // It runs before setAdapter so the arrays are filled before any cell binds.
        adapter.setPreviewData(list);
        binding.rvImageOrVideo.setAdapter(adapter);
    }
}
