/*
 * Describes a cloud-sourced item with its images, title and a set of price strings (minimum,
 * recommended sale, resale, wholesale range). Prices are text and returned unchanged, except that
 * the wholesale minimum gets a suffix. The cover image is taken from the detail image list and not
 * from the image field.
 */
package com.torbenia.wwdz.product.model;

import android.text.TextUtils;

import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.List;

/**
 * 			"detailImages"//多图图片url
 * 			"minPrice": 0,//最低价
 * 			"recommendSalePrice": 0,//建议售价
 * 			"resellPrice": 0,//再售价格(单位分)
 * 			"title": "string", //标题
 * 			"wholeSaleMaxPrice": 0,//进货价格上限
 * 			"wholeSaleMinPrice": 0//进货价格下限(单位分)
 */

public class CloudItemModel {

    private List<String> detailImages;

    private String image;

    private String minPrice;

    private String recommendSalePrice;

    private String resellPrice;

    private String title;

    private String wholeSaleMaxPrice;

    private String wholeSaleMinPrice;

    public List<String> getDetailImages() {
        return detailImages;
    }

    /**
     * Returns the first detail image only when WwdzCommonUtils.isNotEmpty accepts both the list
     * and that first entry. Otherwise it returns "", which also covers a null or empty list.
     */
    public String getImage() {
        if(WwdzCommonUtils.isNotEmpty(detailImages) && WwdzCommonUtils.isNotEmpty(detailImages.get(0))){
            return detailImages.get(0);
        }
        return "";
    }

    public String getMinPrice() {
        return TextUtils.isEmpty(minPrice) ? "" : minPrice;
    }

    public String getRecommendSalePrice() {
        return TextUtils.isEmpty(recommendSalePrice) ? "" : recommendSalePrice;
    }

    public String getResellPrice() {
        return TextUtils.isEmpty(resellPrice) ? "" : resellPrice;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public String getWholeSaleMaxPrice() {
        return TextUtils.isEmpty(wholeSaleMaxPrice) ? "" : wholeSaleMaxPrice;
    }

    /**
     * Appends "起" to a non-empty value, so "9.90" becomes "9.90起". A null or empty value gives ""
     * with no suffix.
     */
    public String getWholeSaleMinPrice() {
        return TextUtils.isEmpty(wholeSaleMinPrice) ? "" : wholeSaleMinPrice + "起";
    }
}
