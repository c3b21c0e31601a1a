/*
 * Drives the personal home page, made of a header, a title bar, a bottom follow bar and a paged
 * tab area, while the presenter from getP() does the data work. initView gives the presenter the
 * binding and the starting tab index and wires up the view callbacks. initData takes userId from
 * personalInfo, builds the tabs and requests the statistics. Follow, chat and share taps from the
 * title, head and bottom views end in toFollow, toIM and toShare. The presenter reports results
 * back through followState and the set methods.
 */
package com.torbenia.wwdz.personal.selfdom.fragment;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.torbenia.wwdz.common.base.BaseFragment;
import com.torbenia.wwdz.common.service.MessageService;
import com.torbenia.wwdz.common.service.SocialBusinessService;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.personal.databinding.PersonalFragmentItyHomeBinding;
import com.torbenia.wwdz.personal.my.model.OnAppBarLayoutState;
import com.torbenia.wwdz.personal.selfdom.activity.DataChangeCallback;
import com.torbenia.wwdz.personal.selfdom.activity.DataChangeParentCallback;
import com.torbenia.wwdz.personal.selfdom.contact.PersonalityIndexContact;
import com.torbenia.wwdz.personal.selfdom.model.FolderModel;
import com.torbenia.wwdz.personal.selfdom.model.FollowStatus;
import com.torbenia.wwdz.personal.selfdom.model.PersonalityInfoModel;
import com.torbenia.wwdz.personal.selfdom.model.PersonalityNumberModel;
import com.torbenia.wwdz.personal.selfdom.view.OtherBottomFollowView;
import com.torbenia.wwdz.personal.selfdom.view.PersonalityHeadView;
import com.torbenia.wwdz.personal.selfdom.view.PersonalityTitleView;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

/**
 * @desc 个人主页
 */
@Route(path = "/personal/fragment/personalityHome")
public class PersonalityHomeFragment
        extends BaseFragment<PersonalityIndexContact.ItyHomePresent, PersonalFragmentItyHomeBinding>
        implements PersonalityIndexContact.ItyHomeIView, AppBarLayout.OnOffsetChangedListener, PersonalityHeadView.OnHeadInterface, PersonalityTitleView.OnTitleInterface, OtherBottomFollowView.OnBottomInterface, DataChangeCallback {

    /**
     * Not autowired: it is copied from personalInfo in initData, so it is empty until then, and
     * onResume skips the album query while it is empty.
     */
    public String userId;

    /**
     * Taken from isMyShelf on each info update; it decides whether the publish view shows and is
     * stamped onto album data.
     */
    private boolean mySelf;

    @Autowired
    public PersonalityInfoModel personalInfo;

    @Autowired
    public String curPosition;

    @Autowired
    public SocialBusinessService service;

    @Autowired
    public MessageService messageService;

    @Override
    public void initView() {
        getP().setBinding(binding);
        // curPos stays -1 when curPosition is null or empty; otherwise, for example, "2" is parsed
        // to 2 before it is handed to the presenter.
        int curPos = -1;
        if (!TextUtils.isEmpty(curPosition)) {
            curPos = WwdzCommonUtils.stringToInt(curPosition);
        }
        getP().setCurPosition(curPos);
        binding.viewItyTitle.setOnTitleInterface(this);
        binding.viewItyHead.setOnHeadInterface(this);
        binding.viewBottomFollow.setOnBottomInterface(this);

        binding.ablItyHeader.addOnOffsetChangedListener(this);
        binding.cvpItyPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Keeps curPosition in step with the selected page, so a later share passes that page;
            // for example, selecting the third page sets it to "2".
            @Override
            public void onPageSelected(int position) {
                //更改当前位置
                curPosition = String.valueOf(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        // personalInfo must be non-null here, because a missing personalInfo argument would throw
        // on getUserId.
        userId = personalInfo.getUserId();
        setPersonalityInfoData(personalInfo);
        // Uses the child fragment manager, so the tab pages are owned by this fragment rather than
        // by the activity.
        getP().initTab(getChildFragmentManager());
        getData();
    }

    /**
     * 获取各种统计数据
     */
    private void getData() {
        getP().getPersonalityNumberData(userId);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        getP().offsetChanged(appBarLayout, verticalOffset);
    }

    @Override
    public void setPersonalityInfoData(PersonalityInfoModel personalityInfo) {
        // mySelf is refreshed before the presenter and the publish view see the new info, and
        // album data arriving later uses this value.
        mySelf = personalityInfo.isMyShelf();
        getP().setPersonalInfo(personalityInfo);

        //设置发布
        ViewUtil.showHideView(binding.viewPublish, mySelf);
    }

    @Override
    public void setPersonalityNumberData(PersonalityNumberModel personalityNumberData) {
        if (WwdzCommonUtils.isNotEmpty(personalityNumberData))
            binding.viewItyHead.setNumberData(personalityNumberData);
    }

    @Override
    public void setPersonalityAlbumData(FolderModel folderModel) {
        // A null album model is ignored; otherwise this page's mySelf and userId are stamped onto
        // it before the head view shows it.
        if (null != folderModel) {
            folderModel.setMySelf(mySelf);
            folderModel.setUserId(userId);
            binding.viewItyHead.setAlbumData(folderModel);
        }
    }

    @Override
    public void updateDataSource(PersonalityInfoModel personalityInfo) {
        setPersonalityInfoData(personalityInfo);
    }

    @Override
    public void followState(boolean isFollow) {
        binding.viewItyTitle.showFollowBtn(isFollow);
        binding.viewItyHead.setFollowState(mySelf, isFollow);
        if (isFollow) {
            ViewUtil.showHideView(binding.viewBottomFollow, false);
        } else {
            if (getP().getOnAppBarLayoutState() == OnAppBarLayoutState.EXPAND)
                ViewUtil.showHideView(binding.viewBottomFollow, true);
        }
        if (WwdzCommonUtils.isNotEmpty(personalInfo)) {
            // Keeps personalInfo's follow status in line with the result, so later reads of the
            // model see the new state.
            personalInfo.setFollowStatus(isFollow ? FollowStatus.FOLLOWED.getState() : FollowStatus.NOT_FOLLOWED.getState());
        }
    }

    @Override
    public void topFollow(boolean isFollow) {
        toFollow(isFollow);
    }

    @Override
    public void headFollow(boolean isFollow) {
        toFollow(isFollow);
    }

    /**
     * Follow taps from the title, the head and the bottom bar all end here, using the userId taken
     * from personalInfo.
     */
    private void toFollow(boolean isFollow) {
        getP().follow(userId, isFollow);
    }

    @Override
    public void topIm() {
        toIM();
    }

    @Override
    public void headIm() {
        toIM();
    }

    private void toIM() {
        if (WwdzCommonUtils.isNotEmpty(personalInfo)) {
            // Chat opens with getIdUrl rather than the userId field; this local variable shadows
            // the field.
            String userId = personalInfo.getIdUrl();
            messageService.toChatAct(userId);
        }
    }

    @Override
    public void topShare() {
        toShare();
    }

    @Override
    public void bottomFollow(boolean isFollow) {
        toFollow(isFollow);
    }

    private void toShare() {
        // Sharing does nothing when no SocialBusinessService was found; curPosition passes the
        // page selected at the time.
        if (null != service) {
            service.personalityShare(getContext(), userId, curPosition);
        }
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registers for activity-driven info updates; onDetach undoes this.
        if (context instanceof DataChangeParentCallback)
            ((DataChangeParentCallback) context).addCallback(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getActivity() instanceof DataChangeParentCallback)
            ((DataChangeParentCallback) getActivity()).removeCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads album data on every resume, for example after returning from another screen, but
        // only once userId has been set.
        if(!TextUtils.isEmpty(userId)){
            getP().queryFolderForPerson(userId);
        }
    }
}
