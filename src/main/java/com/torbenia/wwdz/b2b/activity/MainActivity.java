/*
 * Hosts the main screen: a five-button bottom bar over a four-page, non-swipeable pager of routed
 * fragments (community, auction, message, mine). The middle release button opens a dialog instead
 * of a page. Tab positions and pager pages therefore differ: tabs 3 and 4 map to pages 2 and 3.
 * onTabSelected and the pager listener translate between them so bar and pager stay in step.
 * initView builds the bar and pager. initData starts the update check, messaging and H5 mapping.
 * onNewIntent, event-bus messages and login interception then steer which tab is shown.
 */
package com.torbenia.wwdz.b2b.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.article.fragment.ForumHomeFragment;
import com.torbenia.wwdz.b2b.R;
import com.torbenia.wwdz.b2b.contact.MainContact;
import com.torbenia.wwdz.b2b.databinding.AppActivityMainBinding;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.base.BaseFragmentAdapter;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.helper.MarketHelper;
import com.torbenia.wwdz.common.helper.PublishEntranceHelper;
import com.torbenia.wwdz.common.helper.medal.MedalHelper;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.service.MessageService;
import com.torbenia.wwdz.common.update.UpdateApkUtil;
import com.torbenia.wwdz.common.utils.ExceptionUploadUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.view.BottomOptView;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.util.Builder;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/activity/main")
public class MainActivity extends BaseActivity<MainContact.Present, AppActivityMainBinding>
        implements MainContact.IView {

    private static final String TAG = "MainActivity";
    /**
     * 拍卖
     */
    private static final String PAGE_AUCTION = "auction";
    /**
     * 消息
     */
    private static final String PAGE_MESSAGE = "message";
    /**
     * 我的
     */
    private static final String PAGE_MINE = "mine";
    /**
     * 首页
     */
    private static final String PAGE_MAIN = "main";


    /**
     * Set by MainActivity$$ARouter$$Autowired.inject; adJumpUrl comes from the launching intent's
     * extras.
     */
    @Autowired
    public AccountService accountService;
    @Autowired
    public MessageService messageService;
    @Autowired
    public String adJumpUrl;

    /**
     * Current bottom-bar position (0–4), not the pager page; onNewIntent compares against it to
     * skip reselecting the same tab.
     */
    private int index = 0;
    /**
     * Pager pages in order community, auction, message, mine; its size drives the tab-to-page
     * mapping in onTabSelected.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();

    /**
     * todo 是否显示新商家引导弹窗
     */
    private boolean showShopGuide = false;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 until the first
     * press.
     */
    private long exitTime = 0;
    private String tabId;

    @Override
    public void initData() {
        UpdateApkUtil.checkAppUpdate(this, false);

        dataInit();
    }

    private void dataInit() {
        // A failure in the deferred app initialisation is reported rather than thrown, so the
        // messaging and reporting steps below still run.
        try {
            AppUtil.get().delayInit();
        } catch (Exception e) {
            ExceptionUploadUtil.addException(TAG, e);
        }
        if (messageService != null) {
            messageService.onMsgManagerInit();
        }
        // Automatic IM login runs only for a logged-in user, and only once the message manager
        // reports IM initialised.
        if (messageService != null && accountService.isLogin() && messageService.isImInit()) {
            messageService.autoImLogin(null);
        }
        // Ocpc上报
        MarketHelper.doOcpc(this);

        getP().getAppMappingH5();
    }


    @Override
    public void initView() {
        initBottomTab();
        // An ad link passed at launch is opened after the tabs are built.
        if (!TextUtils.isEmpty(adJumpUrl)) {
            JumpUrlSpliceUtil.toJumpUrl(adJumpUrl);
        }
    }

    @Override
    public String getJumpUrl() {
        return "zdwh://wwdz-b2b/app/home";
    }

    private void initBottomTab() {
        statusDark(false);
        binding.bovOpt.cleanConfig();
        // The five buttons are added in this order, giving positions 0 community, 1 auction, 2
        // release, 3 message and 4 mine. Each button pairs an unselected and a selected config;
        // release uses the image type with one icon for both.
        binding.bovOpt.addConfig(getP().getBottomConfig("社区", R.mipmap.app_icon_bottom_article, false),getP().getBottomConfig("社区", R.mipmap.app_icon_bottom_article_s, true));
        binding.bovOpt.addConfig(getP().getBottomConfig("拍卖", R.mipmap.app_icon_bottom_auction, false),getP().getBottomConfig("拍卖", R.mipmap.app_icon_bottom_auction_s, true));
        binding.bovOpt.addConfig(getP().getBottomConfig("发布", R.mipmap.app_icon_bottom_release, false, BottomOptView.BOTTOM_TYPE_IMAGE),getP().getBottomConfig("发布", R.mipmap.app_icon_bottom_release, true, BottomOptView.BOTTOM_TYPE_IMAGE));
        binding.bovOpt.addConfig(getP().getBottomConfig("消息", R.mipmap.app_icon_bottom_message, false),getP().getBottomConfig("消息", R.mipmap.app_icon_bottom_message_s, true));
        binding.bovOpt.addConfig(getP().getBottomConfig("我的", R.mipmap.app_icon_bottom_mine, false),getP().getBottomConfig("我的", R.mipmap.app_icon_bottom_mine_s, true));

        // 登录拦截,设置position不打开fragment并return true
        binding.bovOpt.init(this::shouldInterceptTab);

        // Cleared first so a repeated call does not append a second set of pages.
        fragmentList.clear();
        fragmentList.add((Fragment) RouterUtil.get().getObject("/article/fragment/index"));
        fragmentList.add((Fragment) RouterUtil.get().getObject("/product/fragment/auctionHome"));
        fragmentList.add((Fragment) RouterUtil.get().getObject("/message/fragment/index"));
        fragmentList.add((Fragment) RouterUtil.get().getObject("/personal/fragment/mine"));

        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList);
        binding.vpContent.setAdapter(baseFragmentAdapter);
        binding.vpContent.setNoScroll(true);
        // A limit equal to the page count keeps all four fragments alive instead of recreating
        // them when tabs change.
        binding.vpContent.setOffscreenPageLimit(fragmentList.size());

        // The first tab is selected before setOnCallback attaches onTabSelected.
        binding.bovOpt.select(0, false);
        binding.bovOpt.setOnCallback(this::onTabSelected);
        // The release button gets its own click listener that opens the dialog. onTabSelected
        // leaves the pager alone for position 2.
        binding.bovOpt.getBottomChild(2).setOnClickListener(this::onReleaseClick);

        binding.vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Maps the pager page back to a tab position, skipping the release button: page 2
                // → tab 3, page 3 → tab 4, pages 0 and 1 unchanged.
                int pagePos = binding.vpContent.getCurrentItem();
                if (pagePos == 2) {
                    binding.bovOpt.select(3, true);
                } else if (pagePos == 3) {
                    binding.bovOpt.select(4, true);
                } else {
                    binding.bovOpt.select(pagePos, true);
                }

                // While MedalHelper.isFirst is true, selecting page 0 only clears it. Each later
                // selection of page 0 fetches medal data for a logged-in user.
                if (i == 0 && !MedalHelper.isFirst) {
                    if (accountService != null) {
                        if (accountService.isLogin()) {
                            MedalHelper.getMedalData("");
                        }
                    }
                } else if (i == 0) {
                    MedalHelper.isFirst = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Tabs 1, 3 and 4 (auction, message, mine) open the login route for a logged-out user and
     * return true. Tabs 0 and 2 always pass.
     */
    private boolean shouldInterceptTab(int position) {
        // 用户未登录并且包含 用户相关页面,点击不切换fragment,拦截并弹出登录
        if ((position == 1 || position == 4 || position == 3) && !accountService.isLogin()) {
            RouterUtil.get().navigation("/account/activity/login");
            return true;
        }
        return false;
    }

    private void onTabSelected(int lastPosition, int selectedPosition) {
        // index records the tab even for position 2, though the pager stays on its current page.
        index = selectedPosition;
        //修改这里为上个button的索引值，主要为了绕开发布页，页面跳转只存在4页，button却有5页。
        if (selectedPosition != 2) {
            // With four fragments, tab 3 → page 2 and tab 4 → page 3; tabs 0 and 1 use their own
            // number.
            if (selectedPosition == 3) {
                binding.vpContent.setCurrentItem(fragmentList.size() - 2);
            } else if (selectedPosition == 4) {
                binding.vpContent.setCurrentItem(fragmentList.size() - 1);
            } else {
                binding.vpContent.setCurrentItem(selectedPosition);
            }
        }
    }

    private void onReleaseClick(View view) {
        openReleaseDialog();
    }

    private void openReleaseDialog() {
        getP().openReleaseDialog();
    }

    private void onArticleGuideClick(View view) {
        PublishEntranceHelper.closeShopGuide();
        ViewUtil.showHideView(binding.ivArticleGuide, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A first press, or one more than 2000 ms after the last, only shows the exit hint and
            // records the time. A second press within 2000 ms sends a home-screen intent, which
            // leaves this activity in the background instead of finishing it. Either way the back
            // key is consumed.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showToast("再按一次返回键退出");
                exitTime = System.currentTimeMillis();
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Extras may carry jumpUrl, page, index and tabId. A null bundle or a non-numeric index
        // throws inside the try and is only reported through ExceptionUploadUtil.
        Bundle extras = intent.getExtras();
        try {
            String jumpUrl = extras.getString("jumpUrl");
            String page = extras.getString("page");
            // This local String index shadows the int field, which is reached as this.index below.
            String index = extras.getString("index");
            tabId = extras.getString("tabId");
            if(!TextUtils.isEmpty(jumpUrl)){
                JumpUrlSpliceUtil.toJumpUrl(jumpUrl);
            }
            if (!TextUtils.isEmpty(page)) {
                int pageIndex = -1;
                // A page name maps first to a code, then to a tab position: auction → 1, main → 0,
                // message → 3, mine → 4, and any unknown name → 0. This overrides any index extra.
                // Example: page=message gives code 1, then index "3", which selects the message
                // tab.
                switch (page) {
                    case PAGE_AUCTION:
                        pageIndex = 0;
                        break;
                    case PAGE_MESSAGE:
                        pageIndex = 1;
                        break;
                    case PAGE_MINE:
                        pageIndex = 2;
                        break;
                    case PAGE_MAIN:
                        pageIndex = 3;
                        break;
                    default:
                        break;
                }
                switch (pageIndex) {
                    case 0:
                        index = "1";
                        break;
                    case 3:
                        index = "0";
                        break;
                    case 1:
                        index = "3";
                        break;
                    case 2:
                        index = "4";
                        break;
                    default:
                        index = "0";
                        break;
                }
            }
            if (TextUtils.isEmpty(index)) {
                return;
            }
            int pos = Integer.parseInt(index);
            //如果以上判断都不通过，那么判读是否是第一个Fragment，如果是，那么要切换社区的Tab
            if (pos == 0) {
                if (!TextUtils.isEmpty(tabId) && fragmentList.size() > 0) {
                    for (int i = 0; i < fragmentList.size(); i++) {
                        Fragment fragment = fragmentList.get(i);
                        if (WwdzCommonUtils.stringToInt(tabId) == -1) {
                            if (fragment instanceof ForumHomeFragment) {
                                ((ForumHomeFragment) fragment).setSelectPosition(0);
                                break;
                            }
                        }

                    }
                }
            }
            // Already on that tab, so nothing more happens.
            if (pos == this.index) {
                return;
            }
            this.index = pos;
            // Position 2 is the release button, which opens the dialog rather than selecting a
            // page.
            if (pos == 2) {
                openReleaseDialog();
            } else {
                binding.bovOpt.select(pos, true);
            }
        } catch (Exception e) {
            ExceptionUploadUtil.addException(TAG, e);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (messageService != null) {
            messageService.onMsgManagerPause();
        }
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        // Event codes drive UI state: the shop-guide flag, the unread badge, a return to tab 0
        // after logout, and a jump to a requested tab.
        switch (eventMessage.getCode()) {
            case EventCodes.MAIN_SHOW_SHOP_GUIDE:  // todo 自动开店
                showShopGuide = true;
                showNewBusinessGuide();
                break;
            case EventCodes.MESSAGE_UNREAD_COUNT: // todo 设置登录成功后的消息数量
                if (messageService != null) {
                    int unreadNum = messageService.getAllUnreadNum();
                    setMessageUnread(unreadNum);
                }
                break;
            case EventCodes.LOGOUT_SUCCESS_CODE: // todo 清除登录成功后,多余页面切换到首页
                binding.bovOpt.select(0);
                break;
            case EventCodes.MAIN_TAB_INDEX_RESET_CODE: // todo 首页跳转指定页面
                int value = (int) eventMessage.getData();
                // Only the five bottom-bar positions 0–4 are accepted; other values are ignored.
                if (value >= 0 && value <= 4) {
                    binding.bovOpt.select(value);
                }
                break;
        }
    }

    private void setMessageUnread(int unReadNum) {
        LogUtils.d(TAG + "，当前消息数量：" + unReadNum);
        binding.bovOpt.setUnread(unReadNum);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (messageService != null) {
            messageService.onMsgManagerResume();
        }

        // Once an event has set showShopGuide, nothing here clears it, so every resume asks
        // PublishEntranceHelper again whether to show the guide.
        showNewBusinessGuide();
    }

    private void showNewBusinessGuide() {
        if (!showShopGuide) {
            return;
        }
        PublishEntranceHelper.shopGuide(show -> showArticleGuide(show));
    }

    private void showArticleGuide(boolean show) {
        // Only a true answer shows the guide image and makes it dismissible. False leaves its
        // visibility unchanged.
        if (show) {
            ViewUtil.showHideView(binding.ivArticleGuide, true);
            binding.ivArticleGuide.setOnClickListener(this::onArticleGuideClick);
        }
    }

    /**
     * Returns the bottom-bar position, where 2 is the release button, not the pager page.
     */
    public int getIndex() {
        return index;
    }

    @Override
    public void onSelectPicture(String imagePathList, String url) {
        // Adds imageList=<paths> to url through Builder.h5Param and routes to the result. The
        // paths arrive as one string.
        String params = "imageList=" + imagePathList;
        String reUrl = Builder.h5Param(url, params);
        RouterUtil.get().navigation(reUrl);
    }
}
