/*
 * Draws two preview panels of a shareable profile card, both showing the same background image,
 * nickname and signature. init inflates the layout and fills both panels with placeholder text, so
 * the preview is never blank. setData then replaces the placeholders from a PersonalityInfoModel
 * and loads the background, a circular avatar with a white border, and a QR code into the right
 * panel. Every image load casts the Context to FragmentActivity, so the view must be hosted in
 * one.
 */
package com.torbenia.wwdz.personal.selfdom.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.databinding.PersonalSettingPreviewBinding;
import com.torbenia.wwdz.personal.selfdom.model.PersonalityInfoModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.SizeUtils;

public class PersonaltySettingPreviewView extends ConstraintLayout {
    /**
     * Set once in init, which every constructor calls.
     */
    private PersonalSettingPreviewBinding binding;

    /**
     * Each constructor calls super itself and then init, instead of chaining to the three-argument
     * constructor.
     */
    public PersonaltySettingPreviewView(@NonNull Context context) {
        super(context);
        init();
    }

    public PersonaltySettingPreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PersonaltySettingPreviewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        binding = PersonalSettingPreviewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Placeholder text, visible until setData receives a usable model.
        setNickName("昵称..");
        setSignature("这是签名...");
    }

    /**
     * Writes the same text to the left and right panels so they stay in step.
     */
    private void setNickName(String nickName){
        binding.tvLeftNickname.setText(nickName);
        binding.tvRightName.setText(nickName);
    }

    private void setSignature(String signature){
        binding.tvLeftDesc.setText(signature);
        binding.tvRightDesc.setText(signature);
    }

    public void setData(PersonalityInfoModel model){
        // Nothing changes unless WwdzCommonUtils.isNotEmpty accepts the model. Otherwise the
        // placeholders or the previously set data stay.
        if(WwdzCommonUtils.isNotEmpty(model)){
            setImage(model.getSharePersonalImg());

            String nickName = model.getUnick();
            String signature = model.getSignature();
            // Written without checks, replacing the placeholder text in both panels.
            setNickName(nickName);
            setSignature(signature);
            ImageLoader.show(ImageLoader.Builder.withString((FragmentActivity) getContext(), model.getAvatar())
                            .circle(true)
                            .circleBorderColor(Color.parseColor("#ffffff"))
                            .circleBorderWidth(SizeUtils.dp2px(1.0F))
                            .build(),
                    binding.ivRightHead);
            ImageLoader.show(ImageLoader.Builder.withString((FragmentActivity) getContext(), model.getQrCode())
                            .circle(true)
                            .build(),
                    binding.ivRightCode);
        }
    }

    /**
     * Public, so the background can be changed on its own. It loads the same URL twice, once per
     * panel, each center-cropped with the vertical loading drawable as placeholder and error
     * image.
     */
    public void setImage(String background){
        ImageLoader.show(ImageLoader.Builder.withString((FragmentActivity)getContext(), background)
                        .placeholderAndError(R.drawable.base_icon_loading_vertical)
                        .centerCrop(true)
                        .build()
                ,binding.ivLeftImage);
        ImageLoader.show(ImageLoader.Builder.withString((FragmentActivity)getContext(), background)
                        .placeholderAndError(R.drawable.base_icon_loading_vertical)
                        .centerCrop(true)
                        .build()
                ,binding.ivRightImage);
    }
}
