/*
 * Lays out a vertical seek bar for camera zoom beside a camera-switch icon, and forwards both to a
 * single OnProgressChanged callback. The bar runs from 100 to 500 and shows its value as a
 * whole-number percentage. Each move is turned into a zoom step before it is passed on. The
 * callback is dropped when the view leaves the window, so a host must set it again after
 * re-attaching.
 */
package com.torbenia.wwdz.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.live.databinding.LiveViewSeekBarZoomBinding;
import com.torbenia.wwdz.live.view.seekbar.OnRangeChangedListener;
import com.torbenia.wwdz.live.view.seekbar.RangeSeekBar;
import com.torbenia.wwdz.live.view.seekbar.VerticalRangeSeekBar;

public class LiveSeekBarZoomView extends RelativeLayout {

    /**
     * These bounds are passed to setRange in initView.
     */
    private float min = 100f;
    private float max = 500f;

    private VerticalRangeSeekBar seekBar;
    private OnProgressChanged onProgressChanged;

    public LiveSeekBarZoomView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LiveSeekBarZoomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveSeekBarZoomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void onCameraSwitchClick(View v) {
        if (onProgressChanged != null) {
            onProgressChanged.onCameraSwitch();
        }
    }

    private void initView() {
        LiveViewSeekBarZoomBinding binding = LiveViewSeekBarZoomBinding.inflate(LayoutInflater.from(getContext()), this, true);
        seekBar = binding.sbVertical;
        ImageView ivCameraSwitch = binding.ivCameraSwitch;
        // The format "0" drops decimals and "%s%%" appends a percent sign, so a value of 250 shows
        // as 250%.
        seekBar.setIndicatorTextDecimalFormat("0");
        seekBar.setIndicatorTextStringFormat("%s%%");
        seekBar.setRange(min, max);
        seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The cast binds before the division, so the float is truncated first and then
                // integer-divided. For example, 250.7 becomes 250 and then 2, and the 100 to 500
                // range yields steps 1 to 5.
                int progress = (int) leftValue / 100;
                if (onProgressChanged != null) {
                    onProgressChanged.onRangeChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        ivCameraSwitch.setOnClickListener(v -> onCameraSwitchClick(v));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (onProgressChanged != null) {
            onProgressChanged = null;
        }
    }

    public void setOnProgressChanged(OnProgressChanged onProgressChanged) {
        this.onProgressChanged = onProgressChanged;
    }

    /**
     * The value is passed straight to the bar, without the division that onRangeChanged applies.
     */
    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public interface OnProgressChanged {
        void onRangeChanged(int progress);

        void onCameraSwitch();
    }

}
