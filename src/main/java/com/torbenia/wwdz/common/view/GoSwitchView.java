/*
 * A small "换一批" control: an icon with a text label beside it, laid out in code inside a
 * ConstraintLayout. Tapping the label spins the icon one full turn and then calls the optional
 * OnSwitchInterface. initView runs from every constructor: it creates both views, gives them ids,
 * adds them, and then wires their constraints through a ConstraintSet. The setters only change the
 * icon image or the label text after construction.
 */
package com.torbenia.wwdz.common.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.torbenia.wwdz.common.R;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 换一批
 */
public class GoSwitchView extends ConstraintLayout {
    private ImageView icon;
    private TextView text;
    private OnSwitchInterface onSwitchInterface;

    public GoSwitchView(Context context) {
        super(context);
        initView();
    }

    /**
     * The animation starts before the callback. With no listener set, a tap still spins the icon.
     */
    private void onSwitchClick(View view) {
        startAnimator();
        if (onSwitchInterface != null) {
            onSwitchInterface.toSwitch();
        }
    }

    private void initView() {
        icon = new ImageView(getContext());
        text = new TextView(getContext());
        // Only the label gets the click listener; the icon has none.
        text.setOnClickListener(this::onSwitchClick);
        icon.setImageResource(R.drawable.base_icon_switch);
        text.setText("换一批");
        text.setTextColor(Color.parseColor("#262626"));
        text.setTextSize(12);
        // The ids are set before clone and connect because ConstraintSet stores constraints by
        // view id.
        icon.setId(R.id.base_switch_icon);
        text.setId(R.id.base_switch_text);
        addView(icon);
        addView(text);
        ConstraintSet constraintSet = new ConstraintSet();
        // clone copies the layout params of the children already added, connect adds to that copy,
        // and applyTo writes it back to the views.
        constraintSet.clone(this);
        // The icon is pinned to the parent's left, and its top and bottom anchors centre it
        // vertically in the parent.
        constraintSet.connect(icon.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        constraintSet.connect(icon.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(icon.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        // The text sits to the right of the icon with a SizeUtils.dp2px(4.0F) gap and is centred vertically on
        // the icon by its top and bottom anchors.
        constraintSet.connect(text.getId(), ConstraintSet.LEFT, icon.getId(), ConstraintSet.RIGHT, SizeUtils.dp2px(4.0F));
        constraintSet.connect(text.getId(), ConstraintSet.TOP, icon.getId(), ConstraintSet.TOP);
        constraintSet.connect(text.getId(), ConstraintSet.BOTTOM, icon.getId(), ConstraintSet.BOTTOM);
        constraintSet.applyTo(this);
    }

    private void startAnimator() {
        // Each tap creates a new animator. A full 0 to 360 degree turn over 300 ms leaves the icon
        // at its starting angle.
        ObjectAnimator animator = ObjectAnimator.ofFloat(icon, "rotation", 0f, 360f);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Takes a drawable resource id that replaces the default switch icon.
     */
    public void setIcon(int icon) {
        this.icon.setImageResource(icon);
    }

    public void setOnSwitchInterface(OnSwitchInterface onSwitchInterface) {
        this.onSwitchInterface = onSwitchInterface;
    }

    public void setText(String content) {
        text.setText(content);
    }

    /**
     * Callback fired after the spin starts on each label tap.
     */
    public interface OnSwitchInterface {
        void toSwitch();
    }

    public GoSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GoSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
