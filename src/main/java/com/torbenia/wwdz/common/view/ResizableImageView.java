package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * 按图片宽高比适配高度的ImageView
 * 最大高度 MAX_HEIGHT (dp)
 */
public class ResizableImageView extends LottieAnimationView {

    /**
     * In dp. init converts it once into pixels in maxHeight.
     */
    private static final int MAX_HEIGHT = 200;
    private int maxHeight;
    private boolean isOpenDefaultFit = true;

    public ResizableImageView(Context context) {
        super(context);
        init(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private int dip2px(final Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 200 dp at density 2.75 gives 550.5, stored
        // as 550.
        return (int) (dipValue * scale + 0.5f);
    }

    private void init(Context context) {
        this.maxHeight = dip2px(context, MAX_HEIGHT);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();

        // Height comes from the width spec and the image ratio only; the height spec is ignored. A
        // width of 1080 with an 800x600 image gives 810, capped to 550 at density 2.75.
        if (drawable != null && isOpenDefaultFit) {
            // Get image width
            int width = MeasureSpec.getSize(widthMeasureSpec);

            // Calculate measured height from the image aspect ratio
            int height = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());

            // Correct the measured size if the image height is greater than a limit
            height = height > maxHeight ? maxHeight : height;

            // Set measured dimensions
            setMeasuredDimension(width, height);
        } else {
            // Without a drawable use default measurements
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Takes effect at the next measure pass; no relayout is requested here.
     */
    public void setOpenDefaultFit(boolean openDefaultFit) {
        isOpenDefaultFit = openDefaultFit;
    }
}
