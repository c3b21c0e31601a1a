/*
 * Holds a personal page's profile data: shelf and follow flags, shop and user identity, images,
 * share text and poster, circle and medal lists, rank and login days. Certification data is kept
 * both as a CertificationVO and as flat icon, description and jump URL fields. Most string getters
 * turn null or empty into "", while the list, object and a few string getters return the field
 * unchanged and may give null. Because the class is Serializable, Java serialization also needs
 * every non-null referenced object to be serializable.
 */
package com.torbenia.wwdz.personal.selfdom.model;

import android.text.TextUtils;

import com.torbenia.wwdz.common.model.CircleVO;
import com.torbenia.wwdz.common.model.MedalVO;
import com.torbenia.wwdz.common.model.PersonalShareVO;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.io.Serializable;
import java.util.List;

public class PersonalityInfoModel implements Serializable {

    /**
     * 是否是我的货架
     */
    private boolean isMyShelf;

    /**
     * 关注状态
     */
    private int followStatus;

    /**
     * 是否显示装扮页 true-显示
     */
    private boolean displayPersonalizedPage;

    /**
     * 店铺LOGO
     */
    private String shopLogo;

    /**
     * 个人简介
     */
    private String signature;

    /**
     * 店铺名称
     */
    private String shopName;

    /**
     * 头像
     */
    private String avatar;

    /**
     * 用户Id
     */
    private String userId;

    /**
     * 用户昵称
     */
    private String unick;

    /**
     * 店铺id
     */
    private String shopId;

    /**
     * 个性化背景图/背景图
     */
    private String backGroundImage;

    /**
     * 分享文案
     */
    private String shareCopywriting;

    /**
     * 主页
     */
    private String homePage;

    /**
     * 讨论圈 列表
     */
    private List<CircleVO> circleVOList;

    /**
     *个人勋章列表
     */
    private List<MedalVO> medalVOList;

    /**
     * 王冠图片
     */
    private String crownImage;

    /**
     * 个人id url
     */
    private String idUrl;

    /**
     * 等级
     */
    private String loginRank;

    /**
     * 登录天数
     */
    private String loginDays;

    /**
     * 认证对象
     */
    private CertificationVO certificationVO;

    /**
     * 认证图标
     */
    private String certificationIcon;

    /**
     * 认证详细信息
     */
    private String certificateDesc;

    /**
     * 认证跳转信息
     */
    private String certificationJumpUrl;

    /**
     * 个人主页分享
     */
    private PersonalShareVO personalShareVO;

    /**
     * 分享海报地址
     */
    private String sharePersonalImg;

    /**
     * Unlike most strings here, this one has no default, so its getter can return null.
     */
    private String agentTraceInfo_;

    public String getAgentTraceInfo_() {
        return agentTraceInfo_;
    }

    public void setAgentTraceInfo_(String agentTraceInfo_) {
        this.agentTraceInfo_ = agentTraceInfo_;
    }

    public String getSharePersonalImg() {
        return TextUtils.isEmpty(sharePersonalImg) ? "" : sharePersonalImg;
    }

    /**
     * Returns the share object itself, which may be null. When only the code is needed, getQrCode
     * checks the object first.
     */
    public PersonalShareVO getPersonalShareVO() {
        return personalShareVO;
    }

    /**
     * Returns personalShareVO's QR code when the isNotEmpty check passes, and "" otherwise. The
     * value from personalShareVO.getQrCode is passed through without a default of its own.
     */
    public String getQrCode(){
        if (WwdzCommonUtils.isNotEmpty(personalShareVO)){
            return personalShareVO.getQrCode();
        }
        return "";
    }

    public String getCertificateDesc() {
        return TextUtils.isEmpty(certificateDesc) ? "" : certificateDesc;
    }

    public String getCertificationIcon() {
        return TextUtils.isEmpty(certificationIcon) ? "" : certificationIcon;
    }

    public String getCertificationJumpUrl() {
        return TextUtils.isEmpty(certificationJumpUrl) ? "" : certificationJumpUrl;
    }

    /**
     * The nested object's own getters default to "", but this reference may be null, so check it
     * before calling them.
     */
    public CertificationVO getCertificationVO() {
        return certificationVO;
    }

    public String getLoginDays() {
        return TextUtils.isEmpty(loginDays) ? "" : loginDays;
    }

    public String getLoginRank() {
        return TextUtils.isEmpty(loginRank) ? "" : loginRank;
    }

    /**
     * Unlike the neighbouring string getters, this returns idUrl raw, so it can be null.
     */
    public String getIdUrl() {
        return idUrl;
    }

    /**
     * This is the only list with a setter. The list is stored and returned by reference, not
     * copied.
     */
    public void setMedalVOList(List<MedalVO> medalVOList) {
        this.medalVOList = medalVOList;
    }

    public List<MedalVO> getMedalVOList() {
        return medalVOList;
    }

    public List<CircleVO> getCircleVOList() {
        return circleVOList;
    }

    public String getCrownImage() {
        return TextUtils.isEmpty(crownImage) ? "" : crownImage;
    }

    public String getHomePage() {
        return TextUtils.isEmpty(homePage) ? "" : homePage;
    }

    /**
     * The primitive flags and followStatus stay false or 0 unless they are set.
     */
    public boolean isMyShelf() {
        return isMyShelf;
    }

    /**
     * Returns the raw int with no range check and no FollowStatus conversion, so a value like 5
     * comes back unchanged.
     */
    public int getFollowStatus() {
        return followStatus;
    }

    public boolean isDisplayPersonalizedPage() {
        return displayPersonalizedPage;
    }

    public String getShopLogo() {
        return TextUtils.isEmpty(shopLogo) ? "" : shopLogo;
    }

    public String getSignature() {
        return TextUtils.isEmpty(signature) ? "" : signature;
    }

    public String getShopName() {
        return TextUtils.isEmpty(shopName) ? "" : shopName;
    }

    public String getAvatar() {
        return TextUtils.isEmpty(avatar) ? "" : avatar;
    }

    public String getUserId() {
        return TextUtils.isEmpty(userId) ? "" : userId;
    }

    public String getUnick() {
        return TextUtils.isEmpty(unick) ? "" : unick;
    }

    public String getShopId() {
        return TextUtils.isEmpty(shopId) ? "" : shopId;
    }

    public String getBackGroundImage() {
        return TextUtils.isEmpty(backGroundImage) ? "" : backGroundImage;
    }

    public String getShareCopywriting() {
        return TextUtils.isEmpty(shareCopywriting) ? "" : shareCopywriting;
    }

    /**
     * Apart from the medal-list and agentTraceInfo_ setters, this is the only way to change the
     * object after it is built. It makes no value check.
     */
    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }


    /**
     * Reads the fields directly rather than through the defaulting getters, so a missing string
     * prints as null, not as empty. Concatenation also calls toString on certificationVO, on the
     * circle list and on the list's items.
     */
    @Override
    public String toString() {
        return "PersonalityInfoModel{" +
                "isMyShelf=" + isMyShelf +
                ", sharePersonalImg='" + sharePersonalImg + '\'' +
                ", followStatus=" + followStatus +
                ", signature='" + signature + '\'' +
                ", displayPersonalizedPage=" + displayPersonalizedPage +
                ", shopLogo='" + shopLogo + '\'' +
                ", shopName='" + shopName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", userId='" + userId + '\'' +
                ", unick='" + unick + '\'' +
                ", shopId='" + shopId + '\'' +
                ", backGroundImage='" + backGroundImage + '\'' +
                ", shareCopywriting='" + shareCopywriting + '\'' +
                ", homePage='" + homePage + '\'' +
                ", certificationVO=" + certificationVO +
                ", circleVOList=" + circleVOList +
                '}';
    }
}
