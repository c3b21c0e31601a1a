/*
 * Presenters and view contracts for a user's personal home page, each presenter pushing results to
 * its view through the null-checked getV(). ItyIndexPresent loads the profile by id and always
 * switches its view to content, passing null when there is nothing to show. ItyHomePresent keeps
 * shared state (the data binding, the loaded profile, the chosen tab index and the last app-bar
 * state). setBinding must run before initTab, setTabNum, setPersonalInfo or offsetChanged.
 * setPersonalInfo should come before initTab and offsetChanged, since both read the stored
 * profile. The count request fills the tab subtitles and picks the opening tab; the guide
 * presenter and view declare nothing of their own.
 */
package com.torbenia.wwdz.personal.selfdom.contact;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.BaseFragmentAdapter;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.helper.FollowHelper;
import com.torbenia.wwdz.common.media.MediaSelector;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.AlphaUtil;
import com.torbenia.wwdz.common.utils.CommonUtil;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.common.utils.ExceptionUploadUtil;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.common.view.tab.TabData;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.databinding.PersonalFragmentItyHomeBinding;
import com.torbenia.wwdz.personal.my.model.OnAppBarLayoutState;
import com.torbenia.wwdz.personal.selfdom.activity.PersonalityHomeActivity;
import com.torbenia.wwdz.personal.selfdom.model.FolderModel;
import com.torbenia.wwdz.personal.selfdom.model.FollowStatus;
import com.torbenia.wwdz.personal.selfdom.model.PersonalityInfoModel;
import com.torbenia.wwdz.personal.selfdom.model.PersonalityNumberModel;
import com.torbenia.wwdz.personal.service.IPersonalityService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalityIndexContact {

    /**
     * Tag under which setTabNum reports exceptions it catches.
     */
    private static final String TAG = "PersonalityIndexContact";

    /**
     * 个人主页
     */
    public static class ItyIndexPresent extends BasePresent<ItyIndexIView> {
        /**
         * Each id is sent only when non-empty, so the request carries one, both or neither of the
         * two keys.
         */
        public void getPersonalityInfoData(String userId, String userIdStr) {
            Map<String, Object> params = new HashMap<>();
            if (!TextUtils.isEmpty(userId)) {
                params.put("userId", userId);
            }
            if (!TextUtils.isEmpty(userIdStr)) {
                params.put("userIdUrl", userIdStr);
            }

            WwdzServiceManager.getInstance().create(IPersonalityService.class)
                    .info(params)
                    .subscribe(new WwdzObserver<WwdzNetResponse<PersonalityInfoModel>>(null) {
                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<PersonalityInfoModel> response) {
                            // A response counts only when it is flagged successful and carries
                            // data; every other outcome hands the view null, which it shows as the
                            // empty state.
                            if (response.isSuccess() && response.getData() != null) {
                                PersonalityInfoModel data = response.getData();
                                // The reply can arrive after the view has detached; getV() is then
                                // null and the result is dropped.
                                if (getV() != null) {
                                    getV().showPageState(PageState.content());
                                    getV().setPersonalityInfoData(data);
                                }
                            } else {
                                if (getV() != null) {
                                    //空图展示
                                    getV().showPageState(PageState.content());
                                    getV().setPersonalityInfoData(null);
                                }
                            }
                        }

                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<PersonalityInfoModel> response) {
                            if (getV() != null) {
                                //空图展示
                                getV().showPageState(PageState.content());
                                getV().setPersonalityInfoData(null);
                                // The toast text comes from the failed response, which may itself
                                // be absent on a transport error.
                                getV().showToast(NetErrorUtil.getErrorMessage(response));
                            }
                        }
                    });

        }
    }

    /**
     * 个人主页
     */
    public interface ItyIndexIView extends IBaseView {
        /**
         * 个人主页信息回调
         *
         * @param data 个人主页信息bean
         */
        void setPersonalityInfoData(PersonalityInfoModel data);
    }

    /**
     * 个人主页 HOME
     */
    public static class ItyHomePresent extends BasePresent<ItyHomeIView> {

        /**
         * 选择的卡片index
         */
        private int curPosition = -1;
        /**
         * Title order fixes the tab indices used everywhere else: 0 posts, 1 auction, 2 fixed
         * price, matching fragmentList and setTabNum.
         */
        private final String[] TABS_TITLE = {"帖子", "拍卖", "一口价"};

        private final ArrayList<Fragment> fragmentList = new ArrayList<>();

        /**
         * Stored by setPersonalInfo and read by initTab, offsetChanged and isFollow.
         */
        private PersonalityInfoModel personalInfo;

        /**
         * Takes effect only when the next count reply reaches setTabNum; -1 brings back the
         * default tab choice.
         */
        public void setCurPosition(int position) {
            this.curPosition = position;
        }

        /**
         * 初始化fragment数据
         *
         * @param fragmentManager fragment容器
         */
        public void initTab(@NonNull FragmentManager fragmentManager) {
            // Cleared so that calling initTab again does not stack a second set of fragments
            // behind the first.
            fragmentList.clear();

            List<TabData> tabTitles = new ArrayList<>();
            for (String title : TABS_TITLE) {
                TabData data = new TabData();
                data.setText(title);
                tabTitles.add(data);
            }

            //Tab
            binding.viewTab.removeAllTab();
            // Tabs are added in TABS_TITLE order, so tab views 0 to 2 exist once this returns.
            binding.viewTab.addTab(tabTitles);

            // A single Bundle is used for all three router lookups; pageType is put only after the
            // post and auction lookups, so only the third lookup is made with it present.
            Bundle userBundle = new Bundle();
            // Without a loaded profile the bundle stays empty and the child pages get no user id.
            if (WwdzCommonUtils.isNotEmpty(personalInfo)) {
                userBundle.putString("userId", personalInfo.getUserId());
                userBundle.putBoolean("mySelf", personalInfo.isMyShelf());
            }
            Fragment childShelfFragment = (Fragment) RouterUtil.get().getObject("/article/fragment/personalityPost", userBundle);
            Fragment childAuctionFragment = (Fragment) RouterUtil.get().getObject("/product/fragment/personalAuction", userBundle);
            userBundle.putInt("pageType", 1);
            Fragment childBarginFragment = (Fragment) RouterUtil.get().getObject("/article/fragment/bargainAreaChild", userBundle);
            // Insertion order must match TABS_TITLE, because the adapter maps page index to list
            // position.
            fragmentList.add(childShelfFragment);
            fragmentList.add(childAuctionFragment);
            fragmentList.add(childBarginFragment);

            binding.cvpItyPage.setNoScroll(false);
            binding.viewTab.setupWithViewPager(binding.cvpItyPage);
            BaseFragmentAdapter adapter = new BaseFragmentAdapter(fragmentManager, fragmentList);
            binding.cvpItyPage.setAdapter(adapter);

            // The limit equals the tab count (3), so no page is ever beyond the off-screen range
            // of the current one.
            binding.cvpItyPage.setOffscreenPageLimit(tabTitles.size());
        }

        /**
         * Tab次数
         */
        public void setTabNum(String shelfNUm, String auction, String binging) {

            // Indices assume initTab has already built the three tabs; the counts are shown as
            // sub-text under each title.
            binding.viewTab.getTabView(0).setSubText(shelfNUm);
            binding.viewTab.getTabView(1).setSubText(auction);
            binding.viewTab.getTabView(2).setSubText(binging);
            //如果curPosition不为-1，说明是点击进入了某一项，则显示跳转对应的tab;
            //如果curPosition为-1，说明是直接进入了该页面，则跳到商品优先
            try {
                // With no chosen tab, the auction count decides: auction "5" opens page 1, while
                // "" or "0" opens page 0; a chosen index is applied as is.
                if (curPosition == -1) {
                    if (TextUtils.isEmpty(auction) || WwdzCommonUtils.stringToInt(auction) <= 0) {
                        binding.cvpItyPage.setCurrentItem(0);
                    } else {
                        binding.cvpItyPage.setCurrentItem(1);
                    }
                } else {
                    binding.cvpItyPage.setCurrentItem(curPosition);
                }
            }catch (Exception e){
                // Any exception here is only reported under TAG, so a failed tab switch leaves the
                // current page unchanged and does not reach the caller.
                ExceptionUploadUtil.addException(TAG,e);
            }
        }

        /**
         * 获取个人数量数据
         */
        public void getPersonalityNumberData(String userId) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            WwdzServiceManager.getInstance().create(IPersonalityService.class)
                    .number(map)
                    .subscribe(new WwdzObserver<WwdzNetResponse<PersonalityNumberModel>>(null) {
                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<PersonalityNumberModel> response) {
                            if (response.isSuccess() && response.getData() != null) {
                                if (getV() != null) {
                                    PersonalityNumberModel data = response.getData();
                                    getV().setPersonalityNumberData(data);
                                    // Tab sub-text and selection are updated only while the view
                                    // is attached, after the view has received the counts.
                                    setTabNum(data.getContentNum(), data.getUserItemCount(), data.getFixPriceContentNum());
                                }
                            } else {
                                if (getV() != null) {
                                    getV().setPersonalityNumberData(null);
                                }
                            }
                        }

                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<PersonalityNumberModel> response) {
                            if (getV() != null) {
                                // On failure the tabs keep whatever counts they showed before.
                                getV().setPersonalityNumberData(null);
                            }
                        }
                    });
        }

        /**
         * 获取相册大图
         */
        public void queryFolderForPerson(String userId) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            WwdzServiceManager.getInstance().create(IPersonalityService.class)
                    .queryFolderForPerson(map)
                    .subscribe(new WwdzObserver<WwdzNetResponse<FolderModel>>(null) {
                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<FolderModel> response) {
                            if (response.isSuccess() && response.getData() != null) {
                                if (getV() != null) {
                                    FolderModel data = response.getData();
                                    getV().setPersonalityAlbumData(data);
                                }
                            } else {
                                if (getV() != null) {
                                    getV().setPersonalityAlbumData(null);
                                }
                            }
                        }

                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<FolderModel> response) {
                        }
                    });
        }


        /**
         * Last app-bar state seen by offsetChanged, null until the first call; comparing against
         * it makes each branch act once per transition.
         */
        private OnAppBarLayoutState onAppBarLayoutState;

        public OnAppBarLayoutState getOnAppBarLayoutState() {
            return onAppBarLayoutState;
        }

        /**
         * AppBarLayout reports 0 when fully expanded and down to minus the total scroll range when
         * collapsed, so alpha runs from 0 to 1; offset -150 with range 300 gives 0.5. personalInfo
         * must be set first.
         */
        public void offsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            boolean mySelf = personalInfo.isMyShelf();
            float alpha = Math.abs(verticalOffset * 1.f) / appBarLayout.getTotalScrollRange();
            // The container is marked expanded only at offset exactly 0.
            binding.clPersonalityHome.setHaveExpand(verticalOffset == 0);
            if (verticalOffset == 0) {
                if (onAppBarLayoutState != OnAppBarLayoutState.EXPAND) {
                    onAppBarLayoutState = OnAppBarLayoutState.EXPAND;
                    //自己 （已关注 互相关注） 底bar隐藏
                    if (!mySelf && !isFollow()) {
                        // Shown only when the bar does not already report itself hidden.
                        if (!binding.viewBottomFollow.isHide()) {
                            binding.viewBottomFollow.show(true);
                            binding.viewItyTitle.showBottomLine(false);
                        }
                    }
                }
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (onAppBarLayoutState != OnAppBarLayoutState.COLLAPSED) {
                    onAppBarLayoutState = OnAppBarLayoutState.COLLAPSED;
                    //自己 （已关注 互相关注） 底bar隐藏
                    if (!mySelf && !isFollow()) {
                        // The bar is told to hide and the title gains its bottom line, unless the
                        // bar already reports itself closed.
                        if (!binding.viewBottomFollow.isClose()) {
                            binding.viewBottomFollow.show(false);
                            binding.viewItyTitle.showBottomLine(true);
                        }
                    }
                }
            } else {
                if (onAppBarLayoutState != OnAppBarLayoutState.MIDDLE) {
                    // Leaving the collapsed state is the only move that removes the title bottom
                    // line; coming from expanded leaves it as it was.
                    if (onAppBarLayoutState == OnAppBarLayoutState.COLLAPSED) {
                        binding.viewItyTitle.showBottomLine(false);
                    }
                    onAppBarLayoutState = OnAppBarLayoutState.MIDDLE;
                }
            }

            // 345 is used only when the header has no background view; otherwise the threshold is
            // that view's height minus SizeUtils.dp2px(70.0F).
            int height = 345;
            // Example: a 500 px background with 70 dp equal to 210 px gives a threshold of 290, so
            // an offset of -300 switches the title to dark icons.
            if (binding.viewItyHead.getHeadBg() != null) {
                height = binding.viewItyHead.getHeadBg().getHeight() - SizeUtils.dp2px(70.0F);
            }
            if (Math.abs(verticalOffset) > height) {
                // Icon changes apply only while the back button is visible.
                if (binding.viewItyTitle.getBackVisibility()) {
                    binding.viewItyTitle.setBackRes(R.mipmap.base_back);
                    binding.viewItyTitle.setShareIcon(R.drawable.personal_icon_black_share);
                    binding.viewItyTitle.setMoreIcon(R.drawable.personal_icon_black_more);
                    binding.viewItyTitle.showHeadNickName(true);
                    binding.viewItyTitle.showShareBtn(true);
                    // Past the threshold the real owner flag is passed, so follow or chat buttons
                    // depend on whose page this is.
                    binding.viewItyTitle.showFollowORIm(mySelf, isFollow());
                }
            } else {
                if (binding.viewItyTitle.getBackVisibility()) {
                    binding.viewItyTitle.setBackRes(R.mipmap.base_white_back);
                    binding.viewItyTitle.setShareIcon(R.drawable.personal_icon_share);
                    binding.viewItyTitle.setMoreIcon(R.drawable.personal_icon_white_more);
                    binding.viewItyTitle.showHeadNickName(false);
                    binding.viewItyTitle.showShareBtn(true);
                    // Above the threshold true is passed in place of the owner flag, so the result
                    // does not depend on whose page this is.
                    binding.viewItyTitle.showFollowORIm(true, isFollow());
                }
            }
            // The title background fades from clear white to opaque white as the bar collapses,
            // using the alpha computed above.
            binding.viewItyTitle.setTitleBg(AlphaUtil.changeAlpha(Color.parseColor("#ffffff"), alpha));
        }

        /**
         * Set by setBinding; every method that touches views goes through it.
         */
        private PersonalFragmentItyHomeBinding binding;

        public void setBinding(PersonalFragmentItyHomeBinding binding) {
            this.binding = binding;
        }

        /**
         * The profile is stored even when empty, but the title, header and bottom bar are updated
         * only when it has content, otherwise keeping their previous values.
         */
        public void setPersonalInfo(PersonalityInfoModel personalInfo) {
            this.personalInfo = personalInfo;
            if (WwdzCommonUtils.isNotEmpty(personalInfo)) {
                String avatar = personalInfo.getAvatar();
                String unick = personalInfo.getUnick();
                binding.viewItyTitle.setTitle(unick);
                binding.viewItyTitle.setHead(avatar);
                // The more icon is shown only on another user's page.
                binding.viewItyTitle.showMoreIcon(!personalInfo.isMyShelf());
                binding.viewItyHead.setData(personalInfo);
                binding.viewBottomFollow.setHeadAndName(avatar);
            }
        }

        /**
         * True for both one-way and mutual follow states, and false when no profile is loaded.
         */
        public boolean isFollow() {
            return WwdzCommonUtils.isNotEmpty(personalInfo)
                    && (personalInfo.getFollowStatus() == FollowStatus.FOLLOWED.getState()
                    || personalInfo.getFollowStatus() == FollowStatus.FOCUS_ON_EACH_OTHER.getState());
        }

        /**
         * Does nothing without an attached view, because the picker needs its context.
         */
        public void editUserBg() {
            if (getV() == null) {
                return;
            }
            MediaSelector.showImageDialog(getV().getCtx(), 1, true, new MediaSelector.SimpleMediaCallback() {
                @Override
                public void onSelect(List<String> paths) {
                    // An empty or null selection asks the user to retry and sends nothing.
                    if (paths == null || paths.size() == 0) {
                        if (getV() != null) {
                            getV().showToast("图片选择失败，请重试");
                        }
                        return;
                    }
                    // Selected paths are joined with ", "; if the joined text is empty the first
                    // path is sent instead.
                    String pathStr = CommonUtil.ListToString(paths, ", ");
                    if (TextUtils.isEmpty(pathStr)) pathStr = paths.get(0);
                    editBackgroundImage(pathStr);
                }
            });
        }

        /**
         * 编辑背景图
         *
         * @param backgroundImage 背景图
         */
        public void editBackgroundImage(String backgroundImage) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("backgroundImage", backgroundImage);
            WwdzServiceManager.getInstance().create(IPersonalityService.class)
                    .editBackgroundImage(paramsMap)
                    .subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(null) {
                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<Boolean> response) {
                            // Only a business success whose data is exactly TRUE counts; any other
                            // reply ends here with no refresh and no toast.
                            if (response.isBizSuccess() && Boolean.TRUE.equals(response.getData())) {
                                //修改成功
                                if (getV() != null) {
                                    ((PersonalityHomeActivity) getV().getCtx()).getData();
                                } else {
                                    // With no view attached, a refresh event is posted so another
                                    // listener can reload the page.
                                    EventBusUtil.sendEvent(new EventMessage<>(EventCodes.PERSONAL_REFRESH_DATA));
                                }
                                WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), response.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<Boolean> response) {
                            // A failure toasts only when the response carries a non-empty message.
                            if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                                WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), response.getMessage());
                            }
                        }
                    });
        }

        /**
         * 关注/取关
         *
         * @param toUserId      被关注人ID
         * @param followOrCancel true:关注;false:取关
         */
        public void follow(String toUserId, boolean followOrCancel) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("toUserId", toUserId);
            // followTag carries the requested action: true to follow, false to unfollow.
            paramsMap.put("followTag", followOrCancel);
            FollowHelper.followOrCancel(paramsMap, new FollowHelper.IFollowCallback() {
                @Override
                public void onSuccess(Object serviceResponse) {
                    // A null reply is ignored completely: no toast and no view update.
                    if (serviceResponse != null) {
                        boolean isSuccessFollowOrCancel = (boolean) serviceResponse;
                        // The toast appears only when the server confirms the change, and its text
                        // follows the requested action.
                        if (isSuccessFollowOrCancel) {
                            String toastMessage = followOrCancel ? "关注成功" : "取关成功";
                            WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), toastMessage);
                        }
                        if (getV() != null) {
                            // The view is told the requested state whenever a reply arrives, even
                            // if the server did not confirm the change.
                            getV().followState(followOrCancel);
                        }

                    }
                }

                @Override
                public void onError(String message) {
                    // Errors are shown as a toast even when no view is attached.
                    WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), message);
                }
            });
        }
    }

    /**
     * 个人主页 HOME
     */
    public interface ItyHomeIView extends IBaseView {
        /**
         * 个人主页相关数据
         *
         * @param albumFoldersData 相册数据bean
         */
        void setPersonalityAlbumData(FolderModel albumFoldersData);

        /**
         * 个人主页信息回调
         *
         * @param data 个人主页信息bean
         */
        void setPersonalityInfoData(PersonalityInfoModel data);

        /**
         * 用户数量
         *
         * @param numberData 用户数量
         */
        void setPersonalityNumberData(PersonalityNumberModel numberData);

        /**
         * 关注状态
         *
         * @param followOrCancel true:关注;false:取关
         */
        void followState(boolean followOrCancel);
    }

    /**
     * 个人主页 引导
     */
    public static class ItyGuidePresent extends BasePresent<ItyGuideIView> {
    }

    /**
     * 个人主页 引导
     */
    public interface ItyGuideIView extends IBaseView {
    }
}
