/*
 * Shows the bargain-area screen: a tab header over a ViewPager of child fragments, plus a marquee
 * banner. initData asks the presenter for tab labels and requests marquee data. Tab labels come
 * back through getTab, which builds the pager and tab header only when the list is non-empty and
 * otherwise shows a toast. Each page is a fragment fetched by router path, with arguments taken
 * from its tab label at the same index. The pager adapter is kept so onDestroy can release it.
 */
package com.torbenia.wwdz.article.bargain.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.bargain.contact.BargainAreaContact;
import com.torbenia.wwdz.article.databinding.ArticleActivityBargainAreaBinding;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.base.CommonFragmentStatePagerAdapter;
import com.torbenia.wwdz.common.helper.MarqueeHelper;
import com.torbenia.wwdz.common.helper.TabLabelHelper;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.common.view.tab.TabData;
import com.torbenia.wwdz.common.view.tab.TabHeaderView;
import com.torbenia.wwdz.common.view.tab.TabLineIndicator;
import com.torbenia.wwdz.common.view.tab.WTablayout;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.ArrayList;
import java.util.List;

// 一口价本面页
@Route(path = "/article/activity/bargainArea")
public class BargainAreaActivity extends BaseActivity<BargainAreaContact.BargainAreaPresent, ArticleActivityBargainAreaBinding> implements BargainAreaContact.BargainAreaView {
    /**
     * Stays null until getTab receives a non-empty list, which is why onDestroy checks it.
     */
    private CommonFragmentStatePagerAdapter viewPagerAdapter;


    private void showMarquee(MarqueeHelper.MarqueeModel marqueeResult) {
        // The banner is visible only when the result and its inner list are both non-null and
        // non-empty. Otherwise it is set to GONE and takes no space.
        if (marqueeResult != null && marqueeResult.getHorseRaceLampInnerVOList() != null && marqueeResult.getHorseRaceLampInnerVOList().size() > 0) {
            binding.marqueeLl.setVisibility(View.VISIBLE);
            binding.marqueeLl.setBannerData(MarqueeHelper.MarqueeType.ONE_PRICE, marqueeResult.getHorseRaceLampInnerVOList());
        } else {
            binding.marqueeLl.setVisibility(View.GONE);
        }
    }

    /**
     * Page index i and tab i both come from tabLabels.get(i), so pager pages and header tabs stay
     * aligned.
     */
    private void initTab(final List<TabLabelHelper.TabLabelVO> tabLabels) {
        viewPagerAdapter = new CommonFragmentStatePagerAdapter(getSupportFragmentManager(), new CommonFragmentStatePagerAdapter.FragmentProvider() {
            @Override
            public Fragment provider(int index) {
                TabLabelHelper.TabLabelVO tabLabelVO = tabLabels.get(index);
                Bundle bundle = new Bundle();
                // Each child gets pageType 0, its own index, and its label's detailId and tabType.
                // For example, the third tab gets position 2.
                bundle.putInt("pageType", 0);
                bundle.putInt("position", index);
                bundle.putString("detailId", tabLabelVO.getDetailId());
                bundle.putString("tabType", tabLabelVO.getTabType());
                return (Fragment) RouterUtil.get().getObject("/article/fragment/bargainAreaChild", bundle);
            }

            @Override
            public int providerCount() {
                return tabLabels.size();
            }

            @Override
            public String providerTitle(int index) {
                TabLabelHelper.TabLabelVO tabLabelVO = tabLabels.get(index);
                return tabLabelVO.getDesc();
            }

            @Override
            public boolean needDestroyPage() {
                return true;
            }
        });

        binding.viewPage.setAdapter(viewPagerAdapter);
        List<TabData> tabList = new ArrayList<>();
        for (int i = 0; i < tabLabels.size(); i++) {
            TabLabelHelper.TabLabelVO data = tabLabels.get(i);
            TabData tabData = new TabData();
            // A tab id is set only when detailId is non-empty; the text is converted with
            // stringToInt.
            if (!TextUtils.isEmpty(data.getDetailId())) {
                tabData.setId(WwdzCommonUtils.stringToInt(data.getDetailId()));
            }
            tabData.setText(data.getDesc());
            //是否可拖拽
            tabData.setDrag(!data.isDefault());
            // Only the first tab starts selected, matching the pager's initial page 0.
            boolean isSelected = i == 0;
            tabData.setSelected(isSelected);
            tabList.add(tabData);
        }
        // The text colours and 16f sizes are applied only when the tab layout exists; otherwise
        // its existing config is left as is.
        if (binding.viewTab.getTabLayout() != null) {
            //还原默认的样式
            WTablayout.Config config = binding.viewTab.getTabLayout().getConfig();
            config.mSelectTextColor = Color.parseColor("#2E333B");
            config.mUnSelectTextColor = Color.parseColor("#63666C");
            config.mSelectTextSize = 16f;
            config.mTabTextSize = 16f;
            binding.viewTab.setConfig(config);
        }
        binding.viewTab.setTabList(tabList);

        binding.viewTab.setOptAutoDown(true);//点击关闭下拉后是否自动滚动到第一个
        binding.viewTab.toggleOptAnim(false);//下拉无动画
        // This links the header to the pager, so swiping pages and selecting tabs follow each
        // other.
        binding.viewTab.setupWithViewPager(binding.viewPage);
        binding.viewTab.setWKIndicator(new TabLineIndicator(this, R.mipmap.base_bottom_new_indicator));
        binding.viewTab.setTabDismissAfterOpen(false);
        binding.viewTab.setDismissAfterSelected(true);
        binding.viewTab.setOptView(R.drawable.article_icon_expand);
        binding.viewTab.setDrag(false);
        binding.viewTab.setTabButtonName("前台类目切换含推荐");
        binding.viewTab.setOnTabHeaderViewCallback(new TabHeaderView.OnTabHeaderViewCallback() {
            @Override
            public void onClickTab(int index) {
                // A tapped tab scrolls the pager to the same index with animation.
                binding.viewPage.setCurrentItem(index, true);
            }

            @Override
            public void onDragResult(List<TabData> tabList, ImageView page) {
                // After a drag finishes, the toggle icon returns to the expand drawable.
                page.setImageResource(R.drawable.article_icon_expand);
            }

            @Override
            public void onClickOpt(boolean isOpt, ImageView page) {
                // The icon shows close while the option panel is open, and expand otherwise.
                page.setImageResource(isOpt ? R.drawable.article_icon_close_old : R.drawable.article_icon_expand);
            }
        });
    }

    @Override
    public String getJumpUrl() {
        return "zdwh://wwdz-b2b/bargain/area";
    }

    @Override
    public String getPageTitle() {
        return "一口价(议价区)";
    }

    /**
     * 获取跑马灯数据
     */
    public void getMarqueeData() {
        // The label lookup reports its result to showMarquee, which shows or hides the banner.
        MarqueeHelper.getLabel(MarqueeHelper.MarqueeType.ONE_PRICE, (result -> showMarquee(result)));
    }

    @Override
    public void getTab(List<TabLabelHelper.TabLabelVO> tabLabels) {
        // With a null or empty list no pager is built, so the screen shows only the toast, the
        // title and the banner.
        if (tabLabels != null && tabLabels.size() > 0) {
            initTab(tabLabels);
        } else {
            ToastUtil.showToast("获取tab数据失败");
        }
    }

    @Override
    public void initData() {
        // Tab data is requested before the marquee. The pager is built only when the presenter
        // calls getTab back.
        getP().getTabData();
        getMarqueeData();

        binding.viewPublish.setPersonalCenter(false);
        binding.viewPublish.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        setTitleBar("一口价");
    }

    @Override
    public void onDestroy() {
        // The pager adapter's onDestroy runs after the base teardown, and only if initTab ever
        // created the adapter.
        super.onDestroy();
        if (viewPagerAdapter != null) {
            viewPagerAdapter.onDestroy();
        }
    }
}
