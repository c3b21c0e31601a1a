/*
 * Turns one content model's resource list into banner entries and hands them to the banner widget
 * inflated into this layout, with a 5000 ms rotation delay. The caller builds the view and then
 * calls setBannerData. For the guide code only, a button label is set before the data is applied.
 */
package com.torbenia.wwdz.personal.my.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.common.view.banner.BannerModel;
import com.torbenia.wwdz.personal.databinding.PersonalMyIndexCenterBannerBinding;
import com.torbenia.wwdz.personal.my.model.MineContentChildModel;
import com.torbenia.wwdz.personal.my.model.MineContentCode;
import com.torbenia.wwdz.personal.my.model.MineContentModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 氛围banner
 */
public class MyIndexCenterBannerView extends ConstraintLayout {

    /**
     * Public so the owning screen can reach the inflated banner widget directly.
     */
    public PersonalMyIndexCenterBannerBinding binding;

    public MyIndexCenterBannerView(Context context) {
        this(context, null);
    }

    public MyIndexCenterBannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyIndexCenterBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with attach set to true adds the layout under this view, so the binding exists
        // before any setter runs.
        binding = PersonalMyIndexCenterBannerBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setBannerData(MineContentModel mineContentModel) {
        // With an empty resource list nothing is built or cleared, so the banner keeps whatever it
        // showed before.
        if (WwdzCommonUtils.isNotEmpty(mineContentModel.getResources())) {
            List<BannerModel> bannerModels = new ArrayList<>();
            for (MineContentChildModel data : mineContentModel.getResources()) {
                BannerModel bannerModel = new BannerModel();
                bannerModel.setJumpUrl(data.getJumpUrl());
                bannerModel.setTitle(data.getTitle());
                bannerModel.setImg(data.getImage());
                // Every entry carries the parent model's trace info, not a value from its own
                // resource.
                bannerModel.setAgentTraceInfo_(mineContentModel.getAgentTraceInfo_());
                bannerModels.add(bannerModel);
            }
            // The emptiness check guards the equals call against a null code. The label is set
            // only for the guide code and is never reset for other codes.
            if(!TextUtils.isEmpty(mineContentModel.getCode()) && mineContentModel.getCode().equals(MineContentCode.CODE_GUIDE.getCode())){
                binding.viewBanner.setButtonName("开店入口");
            }
            // The fixed float travels with the list into setData, and the delay is set after the
            // data.
            binding.viewBanner.setData(bannerModels, 0.17291066F);
            binding.viewBanner.setDelayTime(5000);
        }
    }


}
