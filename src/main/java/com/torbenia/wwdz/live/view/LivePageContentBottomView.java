/*
 * Bottom action bar of the live page that forwards its input, share and more taps to one
 * ILiveBottomActionListener. Each tap is dropped while no listener is set.
 */
package com.torbenia.wwdz.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.live.databinding.LiveViewBottomPageContentBinding;
import com.torbenia.wwdz.live.listener.ILiveBottomActionListener;

public class LivePageContentBottomView extends ConstraintLayout {

    private LiveViewBottomPageContentBinding binding;
    /**
     * Single receiver for all three buttons; setting a new one replaces the old.
     */
    private ILiveBottomActionListener liveBottomActionListener;

    public LivePageContentBottomView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LivePageContentBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LivePageContentBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Each handler ignores the clicked view and calls exactly one listener method.
     */
    private void onInputClick(View view) {
        if (liveBottomActionListener != null) {
            liveBottomActionListener.sendInputMsg();
        }
    }

    private void onShareClick(View view) {
        if (liveBottomActionListener != null) {
            liveBottomActionListener.liveShare();
        }
    }

    private void onMoreClick(View view) {
        if (liveBottomActionListener != null) {
            liveBottomActionListener.liveMoreTool();
        }
    }

    private void initListener() {
        binding.tvLiveBottomInput.setOnClickListener(this::onInputClick);
        binding.ivLiveBottomShare.setOnClickListener(this::onShareClick);
        binding.ivLiveBottomMore.setOnClickListener(this::onMoreClick);
    }

    private void initView() {
        // The binding must exist before initListener attaches click handlers to its views.
        binding = LiveViewBottomPageContentBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initListener();
    }

    /**
     * Passing null turns every button tap into a no-op.
     */
    public void setLiveBottomActionListener(ILiveBottomActionListener liveBottomActionListener) {
        this.liveBottomActionListener = liveBottomActionListener;
    }
}
