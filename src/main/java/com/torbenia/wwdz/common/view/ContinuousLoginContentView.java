/*
 * Shows an icon, a rank text and a days text from an inflated layout binding. setData hides each
 * part whose input is empty and puts a separator before the days text only when both texts are
 * present. The two colour setters change the rank and days texts on their own. Every constructor
 * creates the binding, so setData and the colour setters can be called right after construction.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.common.databinding.BaseViewContinuousLoginContentBinding;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.image.ImageLoader;

public class ContinuousLoginContentView extends ConstraintLayout {
    private static final String TAG = ContinuousLoginContentView.class.getSimpleName();

    private BaseViewContinuousLoginContentBinding binding;

    public ContinuousLoginContentView(Context context) {
        super(context);
        initView();
    }

    public ContinuousLoginContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ContinuousLoginContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // With attachToParent true, the inflated views become children of this ConstraintLayout.
        binding = BaseViewContinuousLoginContentBinding.inflate(LayoutInflater.from(getContext()),this,true);
    }

    public void setData(String iconUrl, String continuousRank, String continuousDays) {
        boolean hasRank = TextUtils.isEmpty(continuousRank) ? false : true;
        boolean hasDays = TextUtils.isEmpty(continuousDays) ? false : true;

        ViewUtil.showHideView(binding.ivContinuousIcon,TextUtils.isEmpty(iconUrl) ? false : true);
        ViewUtil.showHideView(binding.tvContinuousRank, hasRank);
        ViewUtil.showHideView(binding.tvContinuousDays, hasDays);


        // For example, rank "No.3" with days "5" shows "No.3" and " · 5"; an empty rank gives just
        // "5" with no separator.
        String space = hasDays&&hasRank ? " · " : "";
        // A null continuousDays becomes the text "null" here, but the days view is already hidden
        // in that case.
        String finalContinuousDays = space + continuousDays;

        binding.tvContinuousRank.setText(continuousRank);
        binding.tvContinuousDays.setText(finalContinuousDays);

        // The loader is called even when iconUrl is empty; the icon view is hidden then.
        ImageLoader.show(ImageLoader.Builder.withString(getContext(), iconUrl).build(), binding.ivContinuousIcon);

    }

    public void setDaysColor(int color){
        binding.tvContinuousDays.setTextColor(color);
    }

    public void setRankColor(int color){
        binding.tvContinuousRank.setTextColor(color);

    }

}
