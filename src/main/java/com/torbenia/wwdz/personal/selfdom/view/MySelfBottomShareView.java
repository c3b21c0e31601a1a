/*
 * Card that inflates its share layout into itself and slides down by its own height to hide, or
 * back up to show, over 300 ms. It remembers the last requested state for isHide().
 */
package com.torbenia.wwdz.personal.selfdom.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.torbenia.wwdz.personal.databinding.PersonalViewSelfBottomShareBinding;

public class MySelfBottomShareView extends CardView {

    private PersonalViewSelfBottomShareBinding binding;
    /**
     * Starts true before any animation runs; only show() changes it, so it reflects the last
     * argument rather than the measured position.
     */
    private boolean isHide = true;

    public MySelfBottomShareView(@NonNull Context context) {
        this(context, null);
    }

    public MySelfBottomShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySelfBottomShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        binding = PersonalViewSelfBottomShareBinding.inflate(LayoutInflater.from(getContext()),this,true);
    }

    public boolean isHide(){
        return isHide;
    }

    public void show(boolean isHide){
        this.isHide = isHide;
        // Both ends are given, so the card jumps to the start value first. With a height of 120
        // px, hiding runs 0 → 120 and showing runs 120 → 0. Before layout the height is 0, so
        // nothing moves.
        ObjectAnimator cardAnim = ObjectAnimator.ofFloat(this,"translationY",new float[]{isHide ? 0 : getHeight(),isHide ? getHeight() : 0});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(cardAnim);
        animatorSet.setDuration(300);
        animatorSet.start();
    }
}
