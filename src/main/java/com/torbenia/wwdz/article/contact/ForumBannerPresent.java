/*
 * Sizes and fills the forum banner: width is the screen width less 14 dp on each side, height is
 * that width times 0.2939481, and the same factor goes to setData with the banner models.
 */
package com.torbenia.wwdz.article.contact;

import com.youth.banner.indicator.RectangleIndicator;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.view.banner.BannerModel;
import com.torbenia.wwdz.common.view.banner.WheelBannerView;
import com.torbenia.wwdz.wwdzutils.WwdzScreenUtils;

import java.util.List;

/**
 * 轮播图
 *
 */
public class ForumBannerPresent {

    public static void setData(WwdzRAdapter.ViewHolder holder, List<BannerModel> data, int position) {
        WheelBannerView viewBanner = holder.$(R.id.view_forum_banner);
        viewBanner.getBanner().setIndicator(new RectangleIndicator(viewBanner.getContext()));
        int paddingHorizontal = 14;
        double width = WwdzScreenUtils.getScreenWidth(viewBanner.getContext()) - WwdzScreenUtils.dip2px(viewBanner.getContext(), paddingHorizontal * 2);
        // If the screen is 1080 px and dip2px gives 84 for 28 dp, width is 996 and height is
        // round(0.2939481 × 996) = 293.
        viewBanner.setHeight((int) Math.round(0.2939481f * width));
        viewBanner.setWidth((int) Math.round(width));
        viewBanner.setData(data, 0.2939481f);
    }
}
