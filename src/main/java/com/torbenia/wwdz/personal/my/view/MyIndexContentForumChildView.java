/*
 * Shows one forum entry cell: an icon, a title and reminder text from a child model. Tapping the
 * release area opens the model's jump URL, and the cell reports itself to the tracking view
 * manager. setForumChildData and setBtnName fill the fields that the click handler and
 * makeTrackData both read, so they should run before the user can tap or the tracker asks for
 * data. Each attach, detach, size and visibility callback goes to the tracker before the
 * superclass handles it.
 */
package com.torbenia.wwdz.personal.my.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.tracker.TrackApi;
import com.torbenia.tracker.interfaces.IViewDataTrack;
import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.personal.databinding.PersonalMyViewIndexHeadForumChildBinding;
import com.torbenia.wwdz.personal.my.model.MineContentChildModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

public class MyIndexContentForumChildView extends ConstraintLayout implements IViewDataTrack {
    private PersonalMyViewIndexHeadForumChildBinding binding;
    /**
     * Copied from the model in setForumChildData. It is null until then and is passed as is to the
     * jump utility on click.
     */
    private String jumpUrl;
    /**
     * Created on the first makeTrackData call and reused after that, so a value set once stays
     * until it is overwritten.
     */
    private TrackViewData trackViewData;
    /**
     * Label reported to tracking. The parent row sets it from the child model's title.
     */
    private String buttonName;
    /**
     * The last model passed in; makeTrackData reads its jump URL.
     */
    private MineContentChildModel result;

    public MyIndexContentForumChildView(Context context) {
        this(context, null);
    }

    public MyIndexContentForumChildView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyIndexContentForumChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void onReleaseClick(View view) {
        JumpUrlSpliceUtil.toJumpUrl(jumpUrl);
    }

    private void initView() {
        binding = PersonalMyViewIndexHeadForumChildBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.clRelease.setOnClickListener(v -> {
            onReleaseClick(v);
        });
    }

    @Override
    public TrackViewData makeTrackData(View view, boolean click) {
        // Lazy creation means every tracking call returns the same object.
        if (trackViewData == null) {
            trackViewData = new TrackViewData();
        }
        // An empty name leaves the previous name on the reused object, because nothing is cleared.
        if (!TextUtils.isEmpty(buttonName)) {
            trackViewData.setButtonName(buttonName);
        }
        // Until setForumChildData runs, result is null and no jump URL is added.
        if (WwdzCommonUtils.isNotEmpty(result)){
            trackViewData.setJumpUrl(result.getJumpUrl());
        }
        return trackViewData;
    }

    /**
     * This cell asks the tracker for neither stay time nor cover ignoring.
     */
    @Override
    public boolean needStayTime() {
        return false;
    }

    @Override
    public boolean ignoreCover() {
        return false;
    }

    public void setBtnName(String title) {
        buttonName = title;
    }

    public void setForumChildData(MineContentChildModel model, boolean showLine) {
        LogUtils.d("论坛数据：" + model);
        result = model;
        jumpUrl = model.getJumpUrl();
        ImageLoader.show(ImageLoader.Builder.withString(getContext(), model.getIcon()).build(), binding.ivReleaseImage);
        binding.tvReleaseText.setText(model.getTitle());
        binding.tvReleaseRecord.setText(model.getRemindText());
        // INVISIBLE keeps the divider's space in the layout, unlike GONE, so cells with and
        // without the line keep the same size.
        if (showLine) {
            binding.vLine.setVisibility(View.VISIBLE);
        } else {
            binding.vLine.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onAttachedToWindow() {
        // The view is bound to the manager before each forwarded event, then the normal attach
        // runs.
        TrackApi.get().getViewManager().bindView(this).onAttachedToWindow(this);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        TrackApi.get().getViewManager().bindView(this).onDetachedFromWindow(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        TrackApi.get().getViewManager().bindView(this).onSizeChanged(this);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        TrackApi.get().getViewManager().bindView(this).onVisibilityChanged(this, visibility);
        super.onVisibilityChanged(changedView, visibility);
    }

}
