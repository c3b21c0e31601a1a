/*
 * A settings row that can show a label, a subtext, a round image, a checkbox, a next arrow and a
 * divider line. initAttributes reads the optional XML attributes, and the field initializers act
 * as fallbacks. initView then inflates the layout and passes each value through the same public
 * setters that code can call later. showStyle decides which one of image, subtext or checkbox is
 * visible. It runs before setImageWH, because the size is applied only while the image is visible.
 */
package com.torbenia.wwdz.personal.my.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.databinding.PersonalViewSettingChildBinding;

import com.blankj.utilcode.util.SizeUtils;

public class SettingChildView extends ConstraintLayout {
    /**
     * The style values match the showStyle attribute's integers; any other value, including
     * DEFAULT_STYLE, hides the image, the subtext and the checkbox.
     */
    public static final int IMAGE = 0;
    public static final int SUB_TEXT = 1;
    public static final int CHECK = 2;
    public static final int DEFAULT_STYLE = -1;

    private PersonalViewSettingChildBinding binding;
    private String text;
    private String subText;
    private int settingSubTextColor = Color.parseColor("#96999D");
    /**
     * Serves as the fallback for getDimension, so it is taken as pixels and turned into sp later
     * in setSettingSubTextSize.
     */
    private float settingSubTextSize = 14;
    private boolean showNextIcon = true;
    private boolean showLineView = true;
    /**
     * Left at 0 when the attribute is absent, and 0 is IMAGE, so rows show the image by default.
     */
    private int showStyle;
    /**
     * Pixel values, since getDimension returns pixels; setImageWH truncates them to int.
     */
    private float imageW = 40;
    private float imageH = 40;
    public SettingChildView(Context context) {
        this(context, null);
    }

    public SettingChildView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initView();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Each read below falls back to the field's current value when the attribute is absent.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.base_SettingChildView, 0, 0);
        text = typedArray.getString(R.styleable.base_SettingChildView_settingText);
        subText = typedArray.getString(R.styleable.base_SettingChildView_settingSubText);
        showNextIcon = typedArray.getBoolean(R.styleable.base_SettingChildView_showNextIcon, showNextIcon);
        showLineView = typedArray.getBoolean(R.styleable.base_SettingChildView_showLineView, showLineView);
        settingSubTextColor = typedArray.getColor(R.styleable.base_SettingChildView_settingSubTextColor, settingSubTextColor);
        settingSubTextSize = typedArray.getDimension(R.styleable.base_SettingChildView_settingSubTextSize, settingSubTextSize);
        showStyle = typedArray.getInt(R.styleable.base_SettingChildView_showStyle, showStyle);
        imageW = typedArray.getDimension(R.styleable.base_SettingChildView_imageW, imageW);
        imageH = typedArray.getDimension(R.styleable.base_SettingChildView_imageH, imageH);
        // Recycled after the last read, because the TypedArray must not be used once recycled.
        typedArray.recycle();
    }

    private void initView() {
        binding = PersonalViewSettingChildBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setText(text);
        setSubText(subText);
        setShowNextIcon(showNextIcon);
        setShowLineView(showLineView);
        setSettingSubTextColor(settingSubTextColor);
        setSettingSubTextSize(settingSubTextSize);
        // Must run before setImageWH, which skips sizing unless the image is visible.
        showStyle(showStyle);
        setImageWH(imageW, imageH);
    }

    /**
     * Private, so checkbox visibility only changes through showStyle.
     */
    private void setCheck(boolean check) {
        ViewUtil.showHideView(binding.cbEck, check);
    }

    public CheckBox getCheckBox() {
        return binding.cbEck;
    }

    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        binding.cbEck.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public void setImageUrl(String url) {
        ImageLoader.show(
                ImageLoader.Builder.withString(getContext(), url)
                        .placeholderAndError(R.drawable.base_icon_loading_circle)
                        .circle(true)
                        .build(),
                binding.ivImage
        );
    }

    public void setImageWH(float w, float h) {
        // A hidden image keeps its old size; showing it later with setShowImageView does not
        // reapply w and h.
        if(binding.ivImage.getVisibility() == VISIBLE) {
            ViewGroup.LayoutParams ivImage = binding.ivImage.getLayoutParams();
            // Casting truncates, so 40.7 px becomes 40.
            ivImage.width = (int) w;
            ivImage.height = (int) h;
            binding.ivImage.setLayoutParams(ivImage);
        }
    }

    public void setSettingSubTextColor(int color) {
        binding.tvSubText.setTextColor(color);
    }

    public void setSettingSubTextSize(float size) {
        // setTextSize(float) reads sp, so the pixel size is converted first: with a font scale of
        // 3.0, 42 px gives 14 sp.
        binding.tvSubText.setTextSize(SizeUtils.px2sp(size));
    }

    public void setShowImageView(boolean isShow) {
        ViewUtil.showHideView(binding.ivImage, isShow);
    }

    public void setShowLineView(boolean isShow) {
        ViewUtil.showHideView(binding.vLine, isShow);
    }

    public void setShowNextIcon(boolean isShow) {
        if(isShow) {
            binding.ivNext.setVisibility(VISIBLE);
        }
        else {
            // INVISIBLE rather than GONE keeps the arrow's space, so views laid out against it do
            // not shift.
            binding.ivNext.setVisibility(INVISIBLE);
        }
    }

    public void setShowSubText(boolean visibility) {
        ViewUtil.showHideView(binding.tvSubText, visibility);
    }

    public void setSubText(String text) {
        binding.tvSubText.setText(text);
    }

    public void setText(String text) {
        binding.tvText.setText(text);
    }

    public void setViewCheck(boolean check) {
        // CompoundButton calls the checked-change listener when the state actually changes, so
        // this can trigger the listener set in setCheckedChangeListener.
        binding.cbEck.setChecked(check);
    }

    public void showStyle(int style) {
        // Each branch sets all three views explicitly, so switching styles never leaves an earlier
        // element visible.
        if (style == IMAGE) {
            setShowImageView(true);
            setShowSubText(false);
            setCheck(false);
        } else if(style == SUB_TEXT) {
            setShowImageView(false);
            setShowSubText(true);
            setCheck(false);
        } else if(style == CHECK) {
            setShowImageView(false);
            setShowSubText(false);
            setCheck(true);
        } else {
            setShowImageView(false);
            setShowSubText(false);
            setCheck(false);
        }
    }
}
