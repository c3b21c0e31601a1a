/*
 * Callbacks through which an ad reports clicks, skip, finish and state changes to its host screen.
 */
package com.torbenia.wwdz.b2b.ad;

import com.torbenia.wwdz.common.view.banner.BannerModel;

public interface AdCallback {
    void onClickAd(BannerModel bannerModel);

    void onClickVideoBtn(BannerModel bannerModel);

    void onClickSkip();

    void onFinish(boolean isFullBanner);

    void onStateChange(AdState adState);
}
