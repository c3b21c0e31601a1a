/*
 * A guide overlay that paints a translucent dark mask over the whole layout, with a hole cut out
 * around the area to highlight. The hole is a circle, set by the four-argument setLightArea, or a
 * rounded rectangle, set by the five-argument one. onDraw rebuilds both paths on every draw, so
 * the latest values win. For a circle hole, a red dot can be drawn beside it. If the first child
 * is an ImageView, it is treated as the guide image: it takes clicks and images through the
 * setters, and its drawable is loaded from the glv_res attribute or cleared as visibility changes.
 * None of the setters call invalidate, so changes appear on the next draw.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.common.R;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 引导遮罩
 */
public class GuideLightView extends ConstraintLayout {

    private static final String TAG = "GuideLightView";
    private Paint mPaint;
    private Path mBgPath;
    private Path mShapePath;
    private Paint mLightPaint;
    private Paint mRedPaint;

    private int lightX;
    private int lightY;
    private int lightRadius;
    /**
     * Values for lightType. In onDraw, any value other than TYPE_CIRCLE draws the rectangle
     * fields.
     */
    public static final int TYPE_CIRCLE = 999;
    public static final int TYPE_NONE = 0;
    public static final int TYPE_RECT = 2;
    private int lightType;
    private boolean needRedPoint = false;
    private boolean needLight = false;
    private int lightLeft;
    private int lightRight;
    private int lightTop;
    private int lightBottom;
    /**
     * Corner radius in pixels, passed unchanged to addRoundRect for the rectangle hole.
     */
    private int roundRadius = 5; // 圆角矩形大小
    /**
     * 0 means no glv_res attribute was given, and setVisibility then leaves the guide image alone.
     */
    private int guideImageResId = 0;

    public GuideLightView(Context context) {
        super(context);
        initView(null);
    }

    private void initView(AttributeSet attrs) {
        mBgPath = new Path();
        mShapePath = new Path();
        mPaint = new Paint();
        // 绘制遮罩背景图片
        mPaint.setColor(Color.parseColor("#77000000"));
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mLightPaint = new Paint();
        mLightPaint.setColor(Color.WHITE);
        mLightPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        mLightPaint.setStyle(Paint.Style.FILL);
        mLightPaint.setAntiAlias(true);
        // 红点
        mRedPaint = new Paint();
        mRedPaint.setStyle(Paint.Style.FILL);
        mRedPaint.setColor(Color.parseColor("#ffea3131"));
        mPaint.setAntiAlias(true);
        // A ViewGroup skips onDraw by default. Without this line the mask would never be painted.
        setWillNotDraw(false);

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.Base_GuideLightView);
            guideImageResId = ta.getResourceId(R.styleable.Base_GuideLightView_glv_res, 0);
            ta.recycle();
        }
    }

    /**
     * Returns the first child only when it is an ImageView. It returns null when there are no
     * children or the first child is some other view.
     */
    public ImageView getGuideImageView() {
        if (getChildCount() == 0) {
            return null;
        }
        View childAt = getChildAt(0);
        if (childAt instanceof ImageView) {
            return (ImageView) childAt;
        }
        return null;
    }

    public boolean isNeedRedPoint() {
        return needRedPoint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both paths are reset, otherwise shapes from earlier draws would pile up.
        mBgPath.reset();
        mShapePath.reset();
        mBgPath.addRect(0, 0, getWidth(),
                getHeight(), Path.Direction.CW);
        // XOR of the full-view rectangle with the hole shape leaves the mask with the hole
        // removed, as long as the hole lies inside the view. Path.op needs API 19, so on older
        // devices the mask is drawn whole with no hole.
        if (needLight) {
            Path lightPath = new Path();
            // The circle uses the centre and radius from the four-argument setLightArea. Every
            // other type uses the edges from the five-argument one.
            if (lightType == TYPE_CIRCLE) {
                lightPath.addCircle(lightX, lightY, lightRadius, Path.Direction.CW);
            } else {
                RectF rect = new RectF(lightLeft, lightTop, lightRight, lightBottom);
                Log.e(TAG, "onDraw: " + rect);
                lightPath.addRoundRect(rect, roundRadius, roundRadius, Path.Direction.CW);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mBgPath.op(lightPath, Path.Op.XOR);
            }
        }
        // The mask takes mPaint's colour, #77000000 unless setBgColor changed it.
        canvas.drawPath(mBgPath, mPaint);
        // The red dot is drawn only for a circle hole, offset SizeUtils.dp2px(10.0F) right of and above its
        // centre.
        if (!needRedPoint || lightType != TYPE_CIRCLE) {
            return;
        }
        // The dot centre sits 10dp right of and 10dp above the circle centre, with a 4dp radius,
        // each converted to pixels by SizeUtils.dp2px.
        canvas.drawCircle((float) lightX + SizeUtils.dp2px(10.0F), (float) lightY - SizeUtils.dp2px(10.0F), SizeUtils.dp2px(4.0F), mRedPaint);

    }

    /**
     * The alpha of the colour passed in sets how see-through the mask is.
     */
    public void setBgColor(int color) {
        mPaint.setColor(color);
    }

    public void setGuideImageOnClickListener(View.OnClickListener listener) {
        ImageView view = getGuideImageView();
        if (view == null) {
            return;
        }
        view.setOnClickListener(listener);
    }

    public void setGuideImageRes(@DrawableRes int res) {
        ImageView view = getGuideImageView();
        if (view == null) {
            return;
        }
        view.setImageResource(res);
    }


    /**
     * The arguments come in the order left, right, top, bottom. Only TYPE_NONE turns the hole off.
     * Passing TYPE_CIRCLE here draws a circle from the previously stored centre and radius.
     */
    public void setLightArea(int left, int right, int top, int bottom, int type) {
        lightLeft = left;
        lightRight = right;
        lightTop = top;
        lightBottom = bottom;
        lightType = type;
        needLight = lightType != TYPE_NONE;
    }

    public void setNeedRedPoint(boolean needRedPoint) {
        this.needRedPoint = needRedPoint;
    }

    /**
     * The guide image only holds its drawable while the overlay is not GONE, and is reloaded from
     * glv_res when the overlay is shown or made invisible.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (guideImageResId == 0) {
            return;
        }
        ImageView imageView = getGuideImageView();
        if (imageView == null) {
            return;
        }
        if (visibility == GONE) {
            // Resource id 0 clears the ImageView's drawable.
            imageView.setImageResource(0);
        } else {
            imageView.setImageResource(guideImageResId);
        }
    }

    public GuideLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    /**
     * needLight is set true for any type. A type other than TYPE_CIRCLE makes onDraw use the
     * rectangle fields from the other overload.
     */
    public void setLightArea(int x, int y, int radius, int type) {
        lightX = x;
        lightY = y;
        lightRadius = radius;
        lightType = type;
        needLight = true;
    }


    public GuideLightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }
}
