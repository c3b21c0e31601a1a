/*
 * Shows a row of four radio-button tabs (all, auction, post, bargaining) and turns each tap into a
 * FollowTabType selection. Every tap goes through toResult, which bolds the tapped button and sets
 * the others to normal weight. Only when the type differs from the stored followTabType does it
 * send a click-tracking event, store the new type and notify the listener given to
 * setOnFollowTabResult. The stored type starts as TYPE_ALL, so a first tap on the all tab restyles
 * the buttons but fires neither tracking nor the callback.
 */
package com.torbenia.wwdz.article.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.article.databinding.ArticleViewNewFollowTabBinding;
import com.torbenia.wwdz.article.model.FollowTabType;
import com.torbenia.wwdz.common.tracker.TrackUtil;

/**
 * @ClassName NewFollowTabView
 */
public class NewFollowTabView extends ConstraintLayout {

    private ArticleViewNewFollowTabBinding binding;
    // 当前状态
    private FollowTabType followTabType = FollowTabType.TYPE_ALL;
    // 结果接口
    private OnFollowTabResult onFollowTabResult;

    public NewFollowTabView(Context context) {
        this(context, null);
    }

    public NewFollowTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewFollowTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化点击
     */
    private void initView() {
        // Inflates with attachToParent true, so the layout's buttons become children of this view.
        // Each listener below passes its own button and type to toResult.
        binding = ArticleViewNewFollowTabBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.rbtTabAll.setOnClickListener(this::onAllTabClick);
        binding.rbtTabAuction.setOnClickListener(this::onAuctionTabClick);
        binding.rbtTabPost.setOnClickListener(this::onPostTabClick);
        binding.rbtTabBargaining.setOnClickListener(this::onBargainingTabClick);
    }

    /**
     * 全部点击
     */
    private void onAllTabClick(View view) {
        toResult(binding.rbtTabAll, FollowTabType.TYPE_ALL);

    }
    /**
     * 拍卖点击
     */
    private void onAuctionTabClick(View view) {
        toResult(binding.rbtTabAuction, FollowTabType.TYPE_AUCTION);
    }
    /**
     * 帖子点击
     */
    private void onPostTabClick(View view) {
        toResult(binding.rbtTabPost, FollowTabType.TYPE_POST);
    }
    /**
     * 议价点击
     */
    private void onBargainingTabClick(View view) {
        toResult(binding.rbtTabBargaining, FollowTabType.TYPE_BARGAINING);
    }

    /**
     * 去回调
     */
    private void toResult(RadioButton rbt, FollowTabType followTabTypeNew) {
        // 选中控件哪个 将其他选中
        checkCurRbt(rbt);
        // 如果跟之前不一样
        if (followTabType != followTabTypeNew) {
            // 添加圈选上报
            addCircleTrack(rbt);
            // The type is stored only on a change. Tapping the selected tab again, for example
            // post then post, restyles the buttons but does not track or call back a second time.
            followTabType = followTabTypeNew;
            // 当前状态切换
            if (onFollowTabResult != null) {
                // The listener is optional. With none set, taps still restyle the buttons, send
                // tracking and update the stored type.
                onFollowTabResult.tabResult(followTabTypeNew);
            }
        }
    }

    /**
     * 圈选上报
     * @param rbt 当前点击的按钮
     */
    private void addCircleTrack(RadioButton rbt) {
        TrackViewData trackViewData = new TrackViewData();
        trackViewData.setButtonName(rbt.getText().toString());
        // Sends the clicked view with the button's visible text as the element name.
        TrackUtil.get().report().uploadElementClick(rbt, trackViewData);

    }

    /**
     * 设置选中的Rbt 文字加粗 其他为常规粗细
     * @param rbcCur 当前选中的rbc 对象
     */
    private void checkCurRbt(RadioButton rbcCur) {
        // Walks the children of the inflated root and matches them by view id: the tapped button
        // turns bold and every other child turns normal weight. Each child is cast to RadioButton,
        // so the root must hold only radio buttons.
        if (binding.getRoot() == null) {
            return;
        }
        // 获取子view数量
        int count = binding.getRoot().getChildCount();
        if (count <= 0) {
            return;
        }
        // 遍历
        for (int i = 0; i < count; i++) {
            RadioButton rbcTemp = (RadioButton) binding.getRoot().getChildAt(i);
            if (rbcTemp.getId() == rbcCur.getId()) {
                // 当前文字加粗
                rbcTemp.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                // 其他文字常规
                rbcTemp.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }



    /**
     * 设置结果回调
     * @param onFollowTabResult 切换回调
     */
    public void setOnFollowTabResult(OnFollowTabResult onFollowTabResult) {
       // Replaces any earlier listener. Passing null stops the callbacks.
       this.onFollowTabResult = onFollowTabResult;
    }

    /**
     * 点击 tab 切换接口
     */
    public interface OnFollowTabResult {
       /**
         * 切换结果回调
        * @param followTabType 切换到的类型
        */
       void tabResult(FollowTabType followTabType);
    }
}
