/*
 * Shows a one-line welcome banner inside a ConstraintLayout and hides it again after a delay.
 * setWelcomeText queues a formatted string, and checkNeedAdd at once moves the head of the queue
 * into the text view and calls showWelcome. showWelcome plays the entry animation and schedules
 * this view's own run method three seconds later. run fades the view out and checks the queue
 * again; the pending run and the queue are dropped when the view leaves the window.
 */
package com.torbenia.wwdz.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.live.R;
import com.torbenia.wwdz.live.databinding.LiveViewApproachBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 直播间进行头欢迎欢迎
 */
public class LiveApproachView extends ConstraintLayout implements Runnable {

    private LiveViewApproachBinding binding;
    private static final String TAG = "LiveApproachView -- >";
    /**
     * Pending welcome texts, oldest first; checkNeedAdd consumes them from index 0.
     */
    private List<String> strings = new ArrayList<>();

    public LiveApproachView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LiveApproachView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveApproachView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every add is followed by this call, so a newly added text replaces the one on screen at once
     * and the hide timer restarts.
     */
    private void checkNeedAdd() {
        LogUtils.e(TAG + "当前数组:" + strings + ";当前数组数量:" + strings.size());
        if (strings != null && strings.size() > 0) {
            binding.tvWelcomeHint.setText(strings.remove(0));
            showWelcome(binding.getRoot(), 3);
        }
    }

    private void initView() {

        binding = LiveViewApproachBinding.inflate(LayoutInflater.from(getContext()), this, true);

        //默认隐藏
        binding.getRoot().setVisibility(View.INVISIBLE);
    }

    private void showWelcome(View contentView, int delayHideTime) {
        contentView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.base_live_welcome_anim));
        contentView.setVisibility(View.VISIBLE);
        // Removing the earlier callback leaves only one pending hide, so the banner stays the full
        // delay after the latest text; delayHideTime is in seconds, e.g. 3 becomes 3000 ms.
        removeCallbacks(this);
        postDelayed(this, delayHideTime * 1000L);
    }

    public Animation hiddenView() {

        Animation alphaAnimation = new AlphaAnimation(1F, 0F);
        alphaAnimation.setDuration(1000L);
        startAnimation(alphaAnimation);
        // The root turns invisible right away while the one-second fade plays on this view itself.
        binding.getRoot().setVisibility(View.INVISIBLE);

        return alphaAnimation;
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancels a pending run so hiding and dequeuing do not happen after detach.
        removeCallbacks(this);
        strings.clear();
    }

    @Override
    public void run() {
        hiddenView();
        checkNeedAdd();
    }

    public void setWelcomeText(String text) {
        String welcomeText = "欢迎 " + text + "进入直播见";
        strings.add(welcomeText);
        checkNeedAdd();
    }
}
