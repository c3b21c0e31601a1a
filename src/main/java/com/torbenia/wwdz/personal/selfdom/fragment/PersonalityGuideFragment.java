/*
 * Shows the guide view on the personality home page and feeds it the user id, the current position
 * and the personality info. Values arrive as autowired arguments and are pushed into
 * binding.viewGuide in initData. They are pushed again whenever a host activity that implements
 * DataChangeParentCallback calls updateDataSource. The guide view's continue action is forwarded
 * to an OnGuideFragInterface listener that the owner sets.
 */
package com.torbenia.wwdz.personal.selfdom.fragment;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseFragment;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.personal.databinding.PersonalFragmentItyGuideBinding;
import com.torbenia.wwdz.personal.selfdom.activity.DataChangeCallback;
import com.torbenia.wwdz.personal.selfdom.activity.DataChangeParentCallback;
import com.torbenia.wwdz.personal.selfdom.contact.PersonalityIndexContact;
import com.torbenia.wwdz.personal.selfdom.model.PersonalityInfoModel;

/**
 * @Desc 个性首页引导
 */
@Route(path = "/personal/fragment/personalityGuide")
public class PersonalityGuideFragment extends BaseFragment<PersonalityIndexContact.ItyGuidePresent, PersonalFragmentItyGuideBinding> implements PersonalityIndexContact.ItyGuideIView, DataChangeCallback {
    @Autowired
    public String userId;
    @Autowired
    public PersonalityInfoModel personalInfo;
    @Autowired
    public String curPosition;
    /**
     * Stays null until setOnGuideFragInterface is called; continue actions that arrive while it is
     * null are dropped by notifyContinue.
     */
    private OnGuideFragInterface onGuideFragInterface;

    @Override
    public void initView() {
        // The view's own callback is routed through notifyContinue, so the outer listener can be
        // set or replaced after initView has run.
        binding.viewGuide.setOnGuideFragInterface(() -> notifyContinue());
    }

    @Override
    public void initData() {
        binding.viewGuide.setCurPosition(curPosition);
        setPersonalInfo(personalInfo);
    }

    private void notifyContinue() {
        if (null != onGuideFragInterface) {
            onGuideFragInterface.onContinue();
        }
    }

    /**
     * Sets userId before the model each time, so updates from updateDataSource keep the userId
     * from the arguments rather than reading one from the new model.
     */
    private void setPersonalInfo(PersonalityInfoModel personalityInfoModel) {
        binding.viewGuide.setUserId(userId);
        binding.viewGuide.setPersonalInfo(personalityInfoModel);
    }


    @Override
    public void updateDataSource(PersonalityInfoModel personalityInfo) {
        LogUtils.d("更新的数据哦：" + personalityInfo);
        setPersonalInfo(personalityInfo);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registers for data updates only when the host implements DataChangeParentCallback;
        // otherwise updateDataSource gets nothing from the activity.
        if (context instanceof DataChangeParentCallback)
            ((DataChangeParentCallback) context).addCallback(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Mirrors the registration in onAttach, so the activity stops pushing updates to a
        // fragment that is no longer attached.
        if (getActivity() instanceof DataChangeParentCallback)
            ((DataChangeParentCallback) getActivity()).removeCallback(this);
    }

    /**
     * Called through notifyContinue when the guide view reports its continue action.
     */
    public interface OnGuideFragInterface {
        void onContinue();
    }

    public void setOnGuideFragInterface(OnGuideFragInterface onGuideFragInterface) {
        this.onGuideFragInterface = onGuideFragInterface;
    }
}
