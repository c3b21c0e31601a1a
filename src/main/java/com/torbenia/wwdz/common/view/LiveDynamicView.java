/*
 * A live-status badge: inflates its binding layout into itself, then shows the icon_live_tag
 * drawable as a GIF with the text "直播中". The one- and two-argument constructors chain to the
 * three-argument one, so inflation happens once.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.databinding.BaseViewLiveDynamicLayoutBinding;
import com.torbenia.wwdz.image.ImageLoader;

public class LiveDynamicView extends ConstraintLayout {
    public BaseViewLiveDynamicLayoutBinding binding;

    public LiveDynamicView(Context context) {
        this(context, null);
    }

    private void initView() {
        binding = BaseViewLiveDynamicLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setData();
    }

    /**
     * Reloads the same image and text. It needs binding, so it only works after initView has run.
     */
    public void setData() {
        ImageLoader.show(ImageLoader.Builder.withInt(getContext(), R.drawable.icon_live_tag)
                .asGif().build(), binding.ivImage);
        binding.tvText.setText("直播中");
    }

    public LiveDynamicView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveDynamicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
