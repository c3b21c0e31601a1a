/*
 * A deprecated white row that inflates the logout layout and fills its inner tool view with the
 * settings icon and the label "设置". Every constructor calls init, so the row looks the same
 * whether it is built in code or from XML. The binding is kept only as a local, so this class
 * cannot change that content later.
 */
package com.torbenia.wwdz.personal.my.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.databinding.PersonalMyViewLogoutBinding;

import com.torbenia.wwdz.common.utils.UIUtil;

/**
 * @desc 设置的view
 */
@Deprecated
public class MySettingView extends LinearLayout {
    public MySettingView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        setBackgroundColor(UIUtil.getColor(R.color.base_white));
        PersonalMyViewLogoutBinding binding = PersonalMyViewLogoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.indexToolView.ivHead.setImageResource(R.drawable.base_icon_mine_setting);
        binding.indexToolView.tvName.setText("设置");
    }

    public MySettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MySettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
