/*
 * Gaussian blur helpers for an ImageView, built on RenderScript's ScriptIntrinsicBlur. blurBitmap
 * scales a bitmap to a given size and blurs it into a second bitmap. setGaussBlur(int, Bitmap)
 * blurs a bitmap and writes the result back into that same bitmap. GlideBlurTransformation is an
 * inner, non-static class, so it calls the enclosing view's blurBitmap: it center-crops, shrinks
 * to a fifth of the target size, and blurs. The no-argument setGaussBlur wraps that transformation
 * in Glide RequestOptions. Glide caching treats every instance of the transformation as the same,
 * because equals, hashCode and the disk cache key all rest on one fixed string.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;

/**
 * 高斯模糊
 */
public class GaussBlurImageView extends ImageView {
    public GaussBlurImageView(Context context) {
        super(context);
    }

    /**
     * The input is scaled to width x height with filtering off, and the result keeps that size, so
     * a 200x100 request returns a 200x100 blurred bitmap. The radius goes straight to setRadius.
     * The two allocations, the script and the RenderScript context are destroyed after the copy
     * back.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap, float blur, int width, int height) {
        //最终输出的bitmap，必须是mutable
        Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, width, height, false);
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap1);
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // U8_4 is four 8-bit channels per pixel, which matches ARGB_8888 bitmaps.
        Allocation allIn = Allocation.createFromBitmap(rs, bitmap1);
        Allocation allOut = Allocation.createFromBitmap(rs, bitmap2);
        //范围1~25
        blurScript.setRadius(blur);
        blurScript.setInput(allIn);
        blurScript.forEach(allOut);
        allOut.copyTo(bitmap2);
        allIn.destroy();
        allOut.destroy();
        blurScript.destroy();
        rs.destroy();
        return bitmap2;
    }

    /**
     * The caller's bitmap is overwritten with its blurred pixels and returned. No second bitmap is
     * made.
     */
    public Bitmap setGaussBlur(int radius, Bitmap bitmap) {
        //Instantiate a new Renderscript
        RenderScript rs = RenderScript.create(getContext());
        //Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
        Allocation allIn = Allocation.createFromBitmap(rs, bitmap);
        // The output allocation takes the input's type, so forEach writes an image of the same
        // size and format that copyTo can put back into the source bitmap.
        Allocation allOut = Allocation.createTyped(rs, allIn.getType());
        //Create an Intrinsic Blur Script using the Renderscript
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        //Set the radius of the blur
        blurScript.setInput(allIn);
        blurScript.setRadius(radius);
        blurScript.forEach(allOut);
        //Copy the final bitmap created by the out Allocation to the outBitmap
        allOut.copyTo(bitmap);
        //After finishing everything, we destroy the Renderscript.
        rs.destroy();
        return bitmap;
    }

    public class GlideBlurTransformation extends CenterCrop {
        private final Context context;

        public GlideBlurTransformation(Context context) {
            super();
            this.context = context;
        }

        @Override
        public Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // The bitmap is cropped to the full target size first, then blurred at 20% of it with
            // radius 10. For a 500x300 target, blurBitmap gets a 100x60 size, so the returned
            // bitmap is smaller than the requested one.
            Bitmap bitmap = super.transform(bitmapPool, toTransform, outWidth, outHeight);
            return blurBitmap(context, bitmap, 10, (int) (outWidth * 0.2), (int) (outHeight * 0.2));
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The key is the same string that hashCode uses, so the disk cache and the memory
            // cache identify this transformation the same way.
            messageDigest.update("com.torbenia.wwdz.common.view.GaussBlurImageView.GlideBlurTransformation".getBytes(CHARSET));
        }

        @Override
        public boolean equals(Object o) {
            // Every instance equals every other, whatever its context.
            return o instanceof GlideBlurTransformation;
        }

        @Override
        public int hashCode() {
            return "com.torbenia.wwdz.common.view.GaussBlurImageView.GlideBlurTransformation".hashCode();
        }
    }

    /**
     * Pass the result to a Glide request to get the crop-shrink-blur pipeline of
     * GlideBlurTransformation.
     */
    public RequestOptions setGaussBlur() {
        return RequestOptions.bitmapTransform(new GlideBlurTransformation(getContext()));
    }

    public GaussBlurImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GaussBlurImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
