/*
 * Shows a floating icon with a title and an unread-count badge, and on click opens the model's
 * jump URL through the router when the user is logged in. setFloatData fills the children and
 * keeps the model, which makeTrackData later reads to build a tracking record. The window
 * lifecycle overrides report each attach, detach, visibility and size change to the TrackApi view
 * manager before calling super. The IViewDataTrack answers say that no stay time and no cover
 * check are needed.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.tracker.TrackApi;
import com.torbenia.tracker.interfaces.IViewDataTrack;
import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.databinding.BaseViewProductFloatWindowBinding;
import com.torbenia.wwdz.common.model.FloatModel;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

public class ProductFloatWindowView extends ConstraintLayout implements IViewDataTrack {
    private BaseViewProductFloatWindowBinding binding;

    /**
     * Looked up once at construction; if the lookup yields null, clicks do nothing.
     */
    private AccountService accountService;
    private FloatModel commonJumpBean;
    private String buttonName;
    /**
     * Created lazily and then reused, so every makeTrackData call updates and returns the same
     * object.
     */
    private TrackViewData trackViewData;

    public ProductFloatWindowView(Context context) {
        this(context, null);
    }

    public ProductFloatWindowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductFloatWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = BaseViewProductFloatWindowBinding.inflate(LayoutInflater.from(getContext()),this,true);
        accountService = (AccountService) RouterUtil.get().getObject("/account/serviceImpl");
    }

    public String getButtonName() {
        return buttonName;
    }

    @Override
    public TrackViewData makeTrackData(View view, boolean click) {
        if (trackViewData == null) {
            trackViewData = new TrackViewData();
        }

        if (WwdzCommonUtils.isNotEmpty(commonJumpBean)) {
            trackViewData.setJumpUrl(commonJumpBean.getJumpUrl());
            // An explicitly set button name wins. Otherwise the name is built from the model
            // title, so title "A" gives "A-悬浮图标".
            trackViewData.setButtonName(TextUtils.isEmpty(buttonName) ? (commonJumpBean.getTitle() + "-悬浮图标") : buttonName);
        }

        return trackViewData;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    @Override
    public boolean needStayTime() {
        return false;
    }

    @Override
    public boolean ignoreCover() {
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        TrackApi.get().getViewManager().bindView(this).onAttachedToWindow(this);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        TrackApi.get().getViewManager().bindView(this).onDetachedFromWindow(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        TrackApi.get().getViewManager().bindView(this).onVisibilityChanged(this, visibility);
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        TrackApi.get().getViewManager().bindView(this).onSizeChanged(this);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setFloatData(FloatModel floatModel){
        // A null model is ignored, so the previous content, model and click listener stay in
        // place.
        if(floatModel == null){
            return;
        }

        commonJumpBean = floatModel;

        ImageLoader.show(ImageLoader.Builder.withString(getContext(), floatModel.getIcon()).build(), binding.ivFloatImage);
        binding.tvFloatText.setText(floatModel.getTitle());
        // INVISIBLE rather than GONE keeps the badge's space in the layout. The text is set even
        // when the badge is hidden, so a count of zero writes "0".
        if(floatModel.getCount() > 0){
            binding.tvFloatUnread.setVisibility(VISIBLE);
        }else{
            binding.tvFloatUnread.setVisibility(INVISIBLE);
        }
        binding.tvFloatUnread.setText(String.valueOf(floatModel.getCount()));
        // The listener captures this call's model, and a later setFloatData replaces it with a new
        // listener.
        binding.rlFloat.setOnClickListener(v -> navigateIfLoggedIn(floatModel,v));
    }

    private void navigateIfLoggedIn(FloatModel floatModel,View view) {
        // Navigation needs an account service, a true checkLogin result and a non-empty jump URL;
        // if any is missing the click has no effect.
        if (accountService != null) {
            if (accountService.checkLogin()) {
                if (!TextUtils.isEmpty(floatModel.getJumpUrl())) {
                    RouterUtil.get().navigation(floatModel.getJumpUrl());
                }
            }
        }
    }
}
