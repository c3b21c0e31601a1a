/*
 * Builds a row of forum cells from one content model. Each resource becomes a
 * MyIndexContentForumChildView with equal weight, and every cell except the last shows its divider
 * line. The row is rebuilt from scratch on each setContentData call.
 */
package com.torbenia.wwdz.personal.my.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.personal.databinding.PersonalMyViewIndexHeadReleaseBinding;
import com.torbenia.wwdz.personal.my.model.MineContentChildModel;
import com.torbenia.wwdz.personal.my.model.MineContentModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

/**
 * 论坛
 */
public class MyIndexContentForumView extends ConstraintLayout {


    public PersonalMyViewIndexHeadReleaseBinding binding;

    public MyIndexContentForumView(Context context) {
        this(context, null);
    }

    public MyIndexContentForumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyIndexContentForumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = PersonalMyViewIndexHeadReleaseBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setContentData(MineContentModel mineContentModel) {
        // Clearing first makes a repeated call replace the cells rather than append to them. With
        // an empty list the row stays empty.
        binding.llForumData.removeAllViews();
        if (WwdzCommonUtils.isNotEmpty(mineContentModel.getResources())) {
            LogUtils.d("论坛数据："+ mineContentModel.getResources());
            int size = mineContentModel.getResources().size();
            for (int i = 0; i < size; i++) {
                MyIndexContentForumChildView childView = new MyIndexContentForumChildView(getContext());
                MineContentChildModel childModel = mineContentModel.getResources().get(i);
                // i != size-1 is false only for the last cell. For three resources, cells 0 and 1
                // show the line and cell 2 hides it.
                childView.setForumChildData(mineContentModel.getResources().get(i),i != size-1);
                // The title doubles as the tracking button name read by the cell's makeTrackData.
                childView.setBtnName(childModel.getTitle());
                // Zero width with weight 1 gives each cell an equal share of the container, so
                // three cells get a third each.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1.0f;
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                binding.llForumData.addView(childView,layoutParams);
            }
        }
    }

}
