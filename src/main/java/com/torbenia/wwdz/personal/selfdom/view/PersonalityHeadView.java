/*
 * Profile header that fills the nickname, signature, medals, avatar, background, certification,
 * sign-in rank and follow/message row from a PersonalityInfoModel. Counts and the album come from
 * separate setters. The header registers itself as the listener on the embedded follow row and
 * relays follow and message taps to OnHeadInterface. Nickname and medal taps navigate only after
 * setNumberData has stored a non-empty medal URL and count. Image loads cast the context to
 * FragmentActivity, so the view must live in one.
 */
package com.torbenia.wwdz.personal.selfdom.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.databinding.PersonalViewItyHeadBinding;
import com.torbenia.wwdz.personal.selfdom.model.CertificationVO;
import com.torbenia.wwdz.personal.selfdom.model.FolderModel;
import com.torbenia.wwdz.personal.selfdom.model.FollowStatus;
import com.torbenia.wwdz.personal.selfdom.model.PersonalityInfoModel;
import com.torbenia.wwdz.personal.selfdom.model.PersonalityNumberModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.SizeUtils;

public class PersonalityHeadView extends ConstraintLayout implements PersonalityFollowORImView.OnPersonalityFollowInterface{

    private PersonalViewItyHeadBinding binding;
    private OnHeadInterface onHeadInterface;
    private String shopName;
    private String shopId;
    /**
     * Both are set only by setNumberData and read by the nickname and medal tap handlers.
     */
    private String medalNum;
    private String medalJumpUrl;

    public PersonalityHeadView(@NonNull Context context) {
        this(context, null);
    }

    public PersonalityHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalityHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        binding = PersonalViewItyHeadBinding.inflate(LayoutInflater.from(getContext()),this,true);
        // The follow row's callbacks arrive at onFollow and onIm below.
        binding.viewRightState.setOnPersonalityFollowInterface(this);
        binding.tvItyNickname.setOnClickListener(v -> onNicknameClick(v));
        binding.medalView.setOnClickListener(v -> onMedalClick(v));
    }

    private void onNicknameClick(View v) {
        if(!TextUtils.isEmpty(medalJumpUrl) && !TextUtils.isEmpty(medalNum)){
            JumpUrlSpliceUtil.toJumpUrl(medalJumpUrl);
        }
    }

    private void onMedalClick(View v) {
        if(!TextUtils.isEmpty(medalJumpUrl) && !TextUtils.isEmpty(medalNum)){
            JumpUrlSpliceUtil.toJumpUrl(medalJumpUrl);
        }
    }

    /**
     * Passes shopId, as stored by setData, under the key "shopId"; before setData runs it is null.
     */
    private void goShop(){
        Bundle bundle = new Bundle();
        bundle.putString("shopId",shopId);
        JumpUrlSpliceUtil.toJumpUrl("/product/activity/shopHome",bundle);
    }

    @Override
    public void onFollow(boolean follow) {
        if(onHeadInterface != null){
            onHeadInterface.headFollow(follow);
        }
    }

    @Override
    public void onIm() {
        if(onHeadInterface != null){
            onHeadInterface.headIm();
        }
    }

    /**
     * Exposes the background image view so callers can work on it directly.
     */
    public View getHeadBg() {
        return binding.ivItyImage;
    }

    /**
     * infoModel must not be null, because its getters are called without a check.
     */
    public void setData(PersonalityInfoModel infoModel){
        boolean isMyShelf = infoModel.isMyShelf();
        String avatar = infoModel.getAvatar();
        String unick = infoModel.getUnick();
        this.shopName = infoModel.getShopName();
        this.shopId = infoModel.getShopId();
        String signature = infoModel.getSignature();

        binding.tvItyNickname.setText(unick);
        binding.tvItySignature.setText(signature);
        binding.medalView.setData(infoModel.getMedalVOList());

        // The medal exposure is reported only when the list has at least one entry.
        if(infoModel.getMedalVOList() != null && infoModel.getMedalVOList().size() > 0){
            TrackViewData trackViewData = new TrackViewData();
            trackViewData.setAgentTraceInfo_(infoModel.getAgentTraceInfo_());
            trackViewData.setButtonName("勋章集合");
            TrackUtil.get().report().uploadElementShow(binding.medalView,trackViewData);
        }

        // An empty or null signature hides the signature line.
        ViewUtil.showHideView(binding.tvItySignature,!TextUtils.isEmpty(signature));

        ImageLoader.show(ImageLoader.Builder.withString((FragmentActivity) getContext(), avatar)
                .circle(true)
                .circleBorderColor(Color.parseColor("#ffffff"))
                .circleBorderWidth(SizeUtils.dp2px(2.0F))
                .centerCrop(true)
                .build(),binding.ivItyHead);

        ImageLoader.show(ImageLoader.Builder.withString((FragmentActivity) getContext(), infoModel.getBackGroundImage())
                .centerCrop(true)
                .placeholderAndError(R.drawable.base_defalut_load)
                .build(),binding.ivItyImage);

        // Counts as followed only for FOLLOWED or FOCUS_ON_EACH_OTHER; any other status shows the
        // follow button.
        setFollowState(isMyShelf,infoModel.getFollowStatus() == FollowStatus.FOLLOWED.getState()
                || infoModel.getFollowStatus() == FollowStatus.FOCUS_ON_EACH_OTHER.getState());

        // With a CertificationVO, its icon goes to the tag at size 14, and the description line
        // shows only when it is non-empty. Without one, only one's own profile gets the row's
        // certification tag, shown when getCertificationIcon is non-empty and linked to its jump
        // URL. For other profiles the tag is left as it was.
        if(WwdzCommonUtils.isNotEmpty(infoModel.getCertificationVO())){
            CertificationVO certificationVO = infoModel.getCertificationVO();
            String icon = certificationVO.getIcon();
            binding.ivItyUserTag.setCertificationIcon(icon,"",14);
            ViewUtil.showHideView(binding.tvItyUserDesc,!TextUtils.isEmpty(certificationVO.getDesc()));
            binding.tvItyUserDesc.setText(certificationVO.getDesc());
        }else{
            infoModel.getCertificationIcon();
            String certificationJumpUrl = infoModel.getCertificationJumpUrl();
            if(isMyShelf){
                binding.viewRightState.showCertificationTag(!TextUtils.isEmpty(infoModel.getCertificationIcon()),certificationJumpUrl);
            }
        }
        // Rank and days both use #ccffffff, which is white at alpha 0xCC (204 of 255, about 80%).
        binding.tvSignInLoginContent.setData(infoModel.getCrownImage(),infoModel.getLoginRank(),infoModel.getLoginDays());
        binding.tvSignInLoginContent.setRankColor(Color.parseColor("#ccffffff"));
        binding.tvSignInLoginContent.setDaysColor(Color.parseColor("#ccffffff"));
    }

    /**
     * setNumInfo receives the model even when it is null. The medal URL and count change only for
     * a non-null model, so a null model keeps the earlier values.
     */
    public void setNumberData(PersonalityNumberModel model){
        binding.viewNumInfo.setNumInfo(model);
        if(model != null){
            this.medalJumpUrl = model.getMedalManagerJumpUrl();
            this.medalNum = model.getMedalNum();
            binding.medalView.setJumpUrl(this.medalJumpUrl);
        }
    }

    /**
     * Only forwards to the follow row. setData calls it, and callers may also call it on its own
     * after a follow change.
     */
    public void setFollowState(boolean isMyShelf,boolean haveFollow){
        binding.viewRightState.setData(isMyShelf,haveFollow);
    }

    public void setOnHeadInterface(OnHeadInterface onHeadInterface) {
        this.onHeadInterface = onHeadInterface;
    }

    public void setAlbumData(FolderModel model){
        binding.llPortfolio.setData(model);
    }

    public interface OnHeadInterface{
        void headFollow(boolean isFollow);
        void headIm();
    }


}
