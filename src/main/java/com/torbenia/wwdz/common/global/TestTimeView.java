/*
 * A ConstraintLayout that inflates its children through view binding and shows a fixed toast
 * message when its text view is tapped.
 */
package com.torbenia.wwdz.common.global;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.common.databinding.BaseViewTestTimeBinding;
import com.torbenia.wwdz.common.utils.ToastUtil;

public class TestTimeView extends ConstraintLayout {
    private BaseViewTestTimeBinding binding;

    /**
     * Each constructor ends in initView, so instances built from code or from XML get the same
     * children and the same click handler.
     */
    public TestTimeView(@NonNull Context context) {
        super(context);
        initView();
    }

    public TestTimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TestTimeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as the parent with attach set to true adds the inflated layout as a child
        // of this view right away.
        binding = BaseViewTestTimeBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.tvTest.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast("测试咯");
            }
        });
    }
}
