/*
 * Holds a user's profile for personal-page sharing: identity, shop, certification, medals, a
 * nested share object, and flags for the personalized page and own shelf. Being Serializable, Java
 * serialization of it fails unless any set MedalVO and PersonalShareVO values are serializable
 * too. Most string getters return "" for null or empty values. The medal list, the share object
 * and getWxCardImage's fallback can be null.
 */
package com.torbenia.wwdz.social.model;

import android.text.TextUtils;

import com.torbenia.wwdz.common.model.MedalVO;
import com.torbenia.wwdz.common.model.PersonalShareVO;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.io.Serializable;
import java.util.List;

public class PersonalInfoBean implements Serializable {
    private String userName;

    private String userId;

    private String avatar;

    private String unick;

    private String signature;

    private String shopName;

    private String backGroundImage;

    private boolean displayPersonalizedPage;

    private String shopId;

    private String shopLogo;

    private String certificationIcon;

    private String certificationJumpUrl;

    /**
     * The only field with a setter, so the medal list can be replaced after the bean is built; the
     * getter hands out the list as stored.
     */
    private List<MedalVO> medalVOList;

    private PersonalShareVO personalShareVO;

    private String homePage;

    private String sharePersonalImg;

    private boolean isMyShelf;

    public String getAvatar() {
        return TextUtils.isEmpty(avatar) ? "" : avatar;
    }

    public String getBackGroundImage() {
        return TextUtils.isEmpty(backGroundImage) ? "" : backGroundImage;
    }

    public String getCertificationIcon() {
        return TextUtils.isEmpty(certificationIcon) ? "" : certificationIcon;
    }

    public String getCertificationJumpUrl() {
        return TextUtils.isEmpty(certificationJumpUrl) ? "" : certificationJumpUrl;
    }

    public String getHomePage() {
        return TextUtils.isEmpty(homePage) ? "" : homePage;
    }

    public List<MedalVO> getMedalVOList() {
        return medalVOList;
    }

    public PersonalShareVO getPersonalShareVO() {
        return personalShareVO;
    }

    /**
     * 分享图
     */
    public String getSharePersonalImg() {
        return TextUtils.isEmpty(sharePersonalImg) ? "" : sharePersonalImg;
    }

    public String getShopId() {
        return TextUtils.isEmpty(shopId) ? "" : shopId;
    }

    public String getShopLogo() {
        return TextUtils.isEmpty(shopLogo) ? "" : shopLogo;
    }

    public String getShopName() {
        return TextUtils.isEmpty(shopName) ? "" : shopName;
    }

    public String getSignature() {
        return TextUtils.isEmpty(signature) ? "" : signature;
    }

    public String getUnick() {
        return TextUtils.isEmpty(unick) ? "" : unick;
    }

    public String getUserId() {
        return TextUtils.isEmpty(userId) ? "" : userId;
    }

    /**
     * 卡片数据
     */
    public String getWxCardImage() {
        // Prefers the share object's item image. If that object is missing or its image is empty,
        // it falls back to the raw sharePersonalImg, which, unlike getSharePersonalImg, may be
        // null.
        if (WwdzCommonUtils.isNotEmpty(personalShareVO) && !TextUtils.isEmpty(personalShareVO.getItemImage())){
            return personalShareVO.getItemImage();
        }
        return sharePersonalImg;
    }

    public boolean isDisplayPersonalizedPage() {
        return displayPersonalizedPage;
    }

    public boolean isMyShelf() {
        return isMyShelf;
    }

    public void setMedalVOList(List<MedalVO> medalVOList) {
        this.medalVOList = medalVOList;
    }
}
