package com.torbenia.wwdz.common.view.banner;

import java.io.Serializable;

/**
 * The advert image of a BannerModel.
 */
public class AdvertImgModel implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
