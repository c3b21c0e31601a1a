/*
 * Settings screen for a user's personality home page, with a switch for showing it, a cover picker
 * and a preview. initData requests the current user's info and inflates the preview stub;
 * getPersonalityInfo then sets the switch, the preview's visibility and its data. Toggling the
 * switch or picking an image sends the change to the presenter, and a picked image also updates
 * the preview and shows it.
 */
package com.torbenia.wwdz.personal.selfdom.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.media.MediaSelector;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.utils.CommonUtil;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.contact.UserSettingContact;
import com.torbenia.wwdz.personal.databinding.PersonalActivityItySettingBinding;
import com.torbenia.wwdz.personal.selfdom.model.PersonalityInfoModel;
import com.torbenia.wwdz.personal.selfdom.view.PersonaltySettingPreviewView;

import java.util.List;

@Route(path = "/personal/activity/personalitySetting")
public class PersonalitySettingActivity
        extends BaseActivity<UserSettingContact.ItySettingPresent, PersonalActivityItySettingBinding>
        implements UserSettingContact.ItySettingIView {

    @Autowired
    public AccountService accountService;

    private PersonaltySettingPreviewView previewView;

    @Override
    public void initView() {
        showTitle(true);
        setTitleBar("个性化主页设置", true);
        initClick();
    }

    @Override
    public void initData() {
        // previewView is assigned only after this inflate, and both getPersonalityInfo and
        // setImage use it.
        getP().getPersonalityInfoData(accountService.getUserId());

        // 初始化个性化页面
        previewView = (PersonaltySettingPreviewView) binding.vsPreview
                .inflate()
                .findViewById(R.id.view_preview);

    }

    private void initClick() {
        binding.viewCover.setOnClickListener(this::onCoverClick);
        binding.viewEntrance.setCheckedChangeListener(this::onEntranceCheckedChange);
    }

    private void onCoverClick(View v) {
        openTakePicture();
    }

    private void onEntranceCheckedChange(CompoundButton button, boolean isChecked) {
        getP().showPersonalImage(isChecked);
    }

    private void showPreviewAfterLayout() {
        showPreview(true);
    }

    private void setImage(String imgUrl) {
        getP().savePersonalImage(imgUrl);
        previewView.setImage(imgUrl);
        // Posting defers making the preview visible to a later main-thread turn, after the new
        // image has been handed to the preview view.
        previewView.post(this::showPreviewAfterLayout);
    }

    private void showPreview(boolean show) {
        if (show) {
            binding.vsPreview.setVisibility(View.VISIBLE);
        } else {
            binding.vsPreview.setVisibility(View.GONE);
        }
    }

    /**
     * 状态更新
     *
     * @param personalityInfoModel
     */
    @Override
    public void getPersonalityInfo(PersonalityInfoModel personalityInfoModel) {
        String homePage = personalityInfoModel.getHomePage();
        // The preview is hidden when the model's home page value is null or empty.
        showPreview(!TextUtils.isEmpty(homePage));

        binding.viewEntrance.setViewCheck(personalityInfoModel.isDisplayPersonalizedPage());

        previewView.setData(personalityInfoModel);
    }


    /**
     * 打开选图弹窗
     */
    public void openTakePicture() {
        int type = 1;
        MediaSelector.showImageDialog(getCtx(), type, true, new MediaSelector.SimpleMediaCallback(){

            @Override
            public void onSelect(List<String> selectPicPaths) {
                // A null or empty selection shows a retry toast instead of saving anything.
                if (selectPicPaths != null && selectPicPaths.size() != 0) {
                    // Several paths are joined with comma-space into one string; if the join
                    // yields empty text, the first path is used alone.
                    String all = CommonUtil.ListToString(selectPicPaths, ", ");
                    if (TextUtils.isEmpty(all)) {
                        all = selectPicPaths.get(0);
                    }
                    setImage(all);
                } else {
                    showToast("图片选择失败，请重试");
                }
            }
        });
    }
}
