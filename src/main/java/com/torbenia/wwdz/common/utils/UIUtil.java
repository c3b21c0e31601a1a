/*
 * Gathers static UI helpers that read resources through the application object from AppUtil,
 * convert between dp and px via WwdzScreenUtils, build single-span styled text, capture window
 * snapshots, set compound drawables and push views down by the status or title bar height. The
 * three height constants are computed once, when the class is first loaded, so AppUtil's
 * application must already be available at that moment. The margin helpers then reuse those cached
 * values instead of measuring again. The methods that touch views must run on the main thread, as
 * Android requires.
 */
package com.torbenia.wwdz.common.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.wwdzutils.WwdzScreenUtils;

/**
 * ui 工具类，提供资源获取和ui适配相关方法
 */

public class UIUtil {

    /**
     * APP_TITLE_BAR_HEIGHT reads this value during class initialisation, so it must stay declared
     * above that field.
     */
    public final static int APP_STATUS_HEIGHT = UIUtil.getStatusHeight();

    /**
     * 获取标题栏高度（不包括状态栏），当前dp固定为48dp
     */
    public final static int APP_TITLE_HEIGHT = dp2px(48);

    /**
     * 获取标题栏高度（包括状态栏）
     */
    public final static int APP_TITLE_BAR_HEIGHT = APP_STATUS_HEIGHT + APP_TITLE_HEIGHT;

    /**
     * dip 转换为 px
     */
    public static int dp2px(float dp) {
        // The float is cast to int before conversion, so fractional dp are truncated: dp2px(1.5f)
        // converts only 1 dp.
        return WwdzScreenUtils.dp2px(AppUtil.get().getApplication(), (int) dp);
    }

    public static String[] getArray(@ArrayRes int id) {
        return AppUtil.get().getApplication().getResources().getStringArray(id);
    }

    public static float getBaseline(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Ascent is negative and descent positive, so this equals -(ascent + descent) / 2, the
        // offset from a vertical center to the baseline. With ascent -40 and descent 10 it gives
        // 50 / 2 - 10 = 15, so text drawn at centerY + 15 is vertically centered.
        return (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
    }

    public static int getColor(@ColorRes int id) {
        return AppUtil.get().getApplication().getResources().getColor(id);
    }

    public static SpannableString getColorSpanText(String message, int color, int start,
                                                   int end) {
        SpannableString spannableString = new SpannableString(message);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at start or
        // end; start and end must lie within message, or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static ColorStateList getColorStateList(@ColorRes int id) {
        return AppUtil.get().getApplication().getResources().getColorStateList(id);
    }

    public static int getDimens(@DimenRes int id) {
        // The dimension is rounded to whole pixels, with a nonzero size giving at least 1 px.
        return AppUtil.get().getApplication().getResources().getDimensionPixelSize(id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return AppUtil.get().getApplication().getDrawable(id);
    }

    public static int getLargeDimen(float dimen) {
        // Scales by 1.125 and rounds half up for non-negative input: 20 gives 22.5 + 0.5,
        // truncated to 23, and 16 gives exactly 18.
        return (int) (dimen * 1.125f + 0.5f);
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        return WwdzScreenUtils.getScreenHeight(AppUtil.get().getApplication());
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        return WwdzScreenUtils.getScreenWidth(AppUtil.get().getApplication());
    }

    public static Bitmap getSnapshotWithStatusBar(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // The decor view's drawing cache holds the whole window, status bar included.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // The crop from (0,0) takes screen width by screen height, and that region must fit inside
        // the cached bitmap for createBitmap to succeed.
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, getScreenWidth(), getScreenHeight());

        view.destroyDrawingCache();
        return bmp;
    }

    public static Bitmap getSnapshotWithoutStatusBar(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bmp = view.getDrawingCache();
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The visible display frame starts below the status bar, so its top is used as the status
        // bar height and the crop starts there. For example, top 72 on a 2340 px screen yields a
        // bitmap 2268 px tall.
        int statusBarHeight = frame.top;
        Bitmap bp = Bitmap.createBitmap(bmp, 0, statusBarHeight, getScreenWidth(), getScreenHeight() - statusBarHeight);
        view.destroyDrawingCache();
        return bp;
    }

    /**
     * 获取状态栏高度，获取失败时默认为24dp
     */
    public static int getStatusHeight() {
        // This fallback is kept when the lookup fails: getIdentifier returns 0 for an unknown
        // name, getDimensionPixelSize(0) then throws, and the catch swallows it.
        int result = UIUtil.dp2px(24);
        try {
            int resourceId = AppUtil.get().getApplication().getResources().getIdentifier(
                    "status_bar_height", "dimen", "android");
            result = AppUtil.get().getApplication().getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getString(@StringRes int id) {
        return AppUtil.get().getApplication().getResources().getString(id);
    }

    public static SpannableString getStyleSpanText(String message, int style, int start,
                                                   int end) {
        SpannableString spannableString = new SpannableString(message);
        // Follows the same span rules as getColorSpanText; style takes Typeface style constants
        // such as Typeface.BOLD.
        spannableString.setSpan(new StyleSpan(style), start, end,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString getUnderLineSpan(String message, int start,
                                                   int end) {
        SpannableString spannableString = new SpannableString(message);
        spannableString.setSpan(new UnderlineSpan(), start, end,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static String imageToUri(int image) {
        String imageUri = "";
        try {
            Resources r = AppUtil.get().getApplication().getResources();
            imageUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                    "://" + r.getResourcePackageName(image) + "/"
                    + r.getResourceTypeName(image) + "/" + r.getResourceEntryName(image)).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageUri;
    }

    public static View inflate(Context context, int res) {
        // With a null root, the layout_* attributes on the XML root are not turned into
        // LayoutParams.
        return LayoutInflater.from(context).inflate(res, null);
    }

    public static View inflate2(Context context, int res, ViewGroup root) {
        // Passing root with attachToRoot false builds LayoutParams suited to root without adding
        // the view, so the caller must add it.
        return LayoutInflater.from(context).inflate(res, root, false);
    }

    public static boolean isFullScreen() {
        try {
            // Any exception from the screen check is reported as full screen.
            return WwdzScreenUtils.isFullScreen(AppUtil.get().getApplication());
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * 判断view是否为可见状态
     */
    public static boolean isVisiable(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * px 转换 dip
     */
    public static int px2dp(float pxValue) {
        return WwdzScreenUtils.px2dp(AppUtil.get().getApplication(), (int) pxValue);
    }

    /**
     * 设置Text左边图片
     */
    public static void setLeftDrawable(TextView textView, int res) {
        // Only positive ids are treated as resources; zero or a negative id clears all four
        // compound drawables, not just the left one.
        if (res > 0) {
            Drawable drawable = AppUtil.get().getApplication().getResources().getDrawable(res);
            // setCompoundDrawables draws nothing without bounds, hence setBounds to the minimum
            // size first; the next call also replaces any top, right or bottom drawable with null.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    public static void setLeftDrawable(TextView textView, Drawable drawable) {
        if (null != drawable) {
            // Follows the same rules as the id overload; the passed drawable's bounds are changed
            // in place.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 设置Text右边图片
     */
    public static void setRightDrawable(TextView textView, int res) {
        if (res > 0) {
            Drawable drawable = AppUtil.get().getApplication().getResources().getDrawable(res);
            // As on the left side, setting the right drawable replaces the left, top and bottom
            // ones with null.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 设置Text右边图片
     */
    public static void setRightDrawable(TextView textView, Drawable drawable) {
        if (null != drawable) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    /***
     * 适用于创建一个与status bar等高的view
     */
    public static void setStatusViewHolder(View statusView) {
        try {
            // Any failure, such as a view that has no layout params yet, is caught and only
            // printed.
            statusView.getLayoutParams().height = APP_STATUS_HEIGHT;
            statusView.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setStatusViewOffset(View statusView) {
        try {
            ViewGroup.LayoutParams lp = statusView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams;
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams) lp;
            } else {
                marginLayoutParams = new ViewGroup.MarginLayoutParams(lp);
            }
            // Adds to the current top margin, so each call shifts the view again: two calls with a
            // 72 px status bar add 144 px.
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin,
                    marginLayoutParams.topMargin + APP_STATUS_HEIGHT,
                    marginLayoutParams.rightMargin,
                    marginLayoutParams.bottomMargin);
            statusView.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setTitleBarHeightOffset(View statusView) {
        try {
            ViewGroup.LayoutParams lp = statusView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams;
            // Only params that support margins are shifted; others are left as they are and only a
            // layout pass is requested. Repeated calls accumulate, as in setStatusViewOffset.
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams) lp;
                marginLayoutParams.setMargins(marginLayoutParams.leftMargin,
                        marginLayoutParams.topMargin + APP_TITLE_BAR_HEIGHT,
                        marginLayoutParams.rightMargin,
                        marginLayoutParams.bottomMargin);
            }
            statusView.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setTitleHeightOffset(View statusView) {
        try {
            ViewGroup.LayoutParams lp = statusView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams;
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams) lp;
                // Works like setTitleBarHeightOffset but adds only APP_TITLE_HEIGHT, without the
                // status bar.
                marginLayoutParams.setMargins(marginLayoutParams.leftMargin,
                        marginLayoutParams.topMargin + APP_TITLE_HEIGHT,
                        marginLayoutParams.rightMargin,
                        marginLayoutParams.bottomMargin);
            }
            statusView.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
