/*
 * Holds the fields of one banner entry as strings and image beans, and its getters tidy them for
 * callers. Several getters turn null or "" into "". The time-like strings are converted to long on
 * each read. getContentImage picks one picture address from several sources in a fixed order, and
 * getJumpUrl lets url override jumpUrl. SingeBannerView reads these derived getters rather than
 * the raw fields. Because the class is Serializable, Java serialization of an instance also needs
 * its ResourceImageBean and AdvertImgModel values to be serializable.
 */
package com.torbenia.wwdz.common.view.banner;

import android.text.TextUtils;

import com.torbenia.wwdz.common.resource.ResourceImageBean;
import com.torbenia.wwdz.common.utils.CommonUtil;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.io.Serializable;

public class BannerModel implements Serializable {

    private String base;
    private String jumpUrl;
    private String description;
    private String title;
    private String text;
    private String detail;
    private String h5;
    /**
     * Kept as text and parsed by getDuration on every call; the stored string itself is never
     * changed.
     */
    private String duration;
    private String androidVersion;
    private String minAndroidVersion;
    private String maxAndroidVersion;
    private String more;
    private String name;
    private String detailId;
    /**
     * Like duration, start and end stay as text and are turned into long values only by their
     * getters.
     */
    private String start;
    private String end;
    /**
     * The four image beans are the first four candidates in getContentImage, in the order image,
     * sloganBanner, specialImage, img, which differs from the order they are declared here.
     */
    private ResourceImageBean sloganBanner;
    private ResourceImageBean specialImage;
    private ResourceImageBean img;
    private ResourceImageBean image;
    /**
     * Last fallback of getContentImage, and the value SingeBannerView reports as the image in its
     * tracking data.
     */
    private String imageUrl;
    /**
     * Fifth candidate in getContentImage, returned as a plain address rather than through a bean.
     */
    private String icon;
    private String pagePath;
    /**
     * When non-empty it replaces jumpUrl in getJumpUrl, so setting it changes where a banner click
     * leads.
     */
    private String url;
    // 选中的Icon
    private String selectedIcon;
    /**
     * Defaults to 0 when no value is ever set.
     */
    private float roundedCorners = 0f;
    private String fieldName;
    private String appUrl;
    private String badge;
    /**
     * Address of a Lottie JSON that SingeBannerView tries before the picture when its switch is
     * on.
     */
    private String lottieImg;
    private String agentTraceInfo_;
    private String advertVideo;
    /**
     * Exposed only as its URL string through getAdvertImg, never as the model.
     */
    private AdvertImgModel advertImg;
    private String jsonText;
    // base64 数据
    private String base64;

    /**
     * The getter and setter types differ: setAdvertImg takes the model, while this returns only
     * its URL, or "" when no model is set.
     */
    public String getAdvertImg() {
        if (advertImg != null) {
            return advertImg.getUrl();
        }
        return "";
    }

    public String getAdvertVideo() {
        return advertVideo;
    }

    public String getAgentTraceInfo_() {
        return agentTraceInfo_;
    }

    /**
     * Null and "" both come back as "", so callers of this and the other getters written this way
     * never get null.
     */
    public String getAndroidVersion() {
        return TextUtils.isEmpty(androidVersion) ? "" : androidVersion;
    }

    public String getAppUrl() {
        return TextUtils.isEmpty(appUrl) ? "" : appUrl;
    }

    public String getBadge() {
        return badge;
    }

    public String getBase() {
        return TextUtils.isEmpty(base) ? "" : base;
    }

    public String getBase64() {
        return base64;
    }

    // 按优先级返回第一个非空的图片地址
    public String getContentImage() {
        // The first candidate that WwdzCommonUtils.isNotEmpty accepts wins, even if a later one is
        // also set. For example, with image null and sloganBanner set, sloganBanner's URL is
        // returned and icon is ignored.
        if (WwdzCommonUtils.isNotEmpty(getImage())) {
            return getImage().getUrl();
        }
        if (WwdzCommonUtils.isNotEmpty(getSloganBanner())) {
            return getSloganBanner().getUrl();
        }
        if (WwdzCommonUtils.isNotEmpty(getSpecialImage())) {
            return getSpecialImage().getUrl();
        }
        if (WwdzCommonUtils.isNotEmpty(getImg())) {
            return getImg().getUrl();
        }
        // icon is checked as a string, not as a bean, and is returned as is.
        if (WwdzCommonUtils.isNotEmpty(getIcon())) {
            return getIcon();
        }
        // imageUrl is returned unchanged, so the result can be null when none of the candidates is
        // set.
        return getImageUrl();
    }

    public String getDescription() {
        return description;
    }

    public String getDetail() {
        return TextUtils.isEmpty(detail) ? "" : detail;
    }

    public String getDetailId() {
        return TextUtils.isEmpty(detailId) ? "" : detailId;
    }

    /**
     * Conversion goes through CommonUtil.stringToLong on each call; nothing is cached.
     */
    public long getDuration() {
        return CommonUtil.stringToLong(duration);
    }

    public long getEnd() {
        return CommonUtil.stringToLong(end);
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getH5() {
        return TextUtils.isEmpty(h5) ? "" : h5;
    }

    public String getIcon() {
        return icon;
    }

    public ResourceImageBean getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ResourceImageBean getImg() {
        return img;
    }

    public String getJsonText() {
        return jsonText;
    }

    /**
     * `url`不为空时优先返回`url`，否则返回jumpUrl。
     */
    public String getJumpUrl() {
        if (!TextUtils.isEmpty(this.url)) {
            return this.url;
        }
        // Reached only when url is null or "", and jumpUrl is returned unchanged, which may be
        // null.
        return jumpUrl;
    }

    public String getLottieImg() {
        return lottieImg;
    }

    public String getMaxAndroidVersion() {
        return maxAndroidVersion;
    }

    public String getMinAndroidVersion() {
        return minAndroidVersion;
    }

    public String getMore() {
        return TextUtils.isEmpty(more) ? "" : more;
    }

    public String getName() {
        return name;
    }

    public String getPagePath() {
        return pagePath;
    }

    public float getRoundedCorners() {
        return roundedCorners;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public ResourceImageBean getSloganBanner() {
        return sloganBanner;
    }

    public ResourceImageBean getSpecialImage() {
        return specialImage;
    }

    public long getStart() {
        return CommonUtil.stringToLong(start);
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stores the whole model, although callers only ever read back its URL through getAdvertImg.
     */
    public void setAdvertImg(AdvertImgModel advertImg) {
        this.advertImg = advertImg;
    }

    public void setAdvertVideo(String advertVideo) {
        this.advertVideo = advertVideo;
    }

    public void setAgentTraceInfo_(String agentTraceInfo_) {
        this.agentTraceInfo_ = agentTraceInfo_;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    /**
     * Takes the raw text; getDuration is the only place it becomes a number.
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImage(ResourceImageBean image) {
        this.image = image;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImg(ResourceImageBean img) {
        this.img = img;
    }

    public void setJsonText(String jsonText) {
        this.jsonText = jsonText;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setLottieImg(String lottieImg) {
        this.lottieImg = lottieImg;
    }

    public void setMaxAndroidVersion(String maxAndroidVersion) {
        this.maxAndroidVersion = maxAndroidVersion;
    }

    public void setMinAndroidVersion(String minAndroidVersion) {
        this.minAndroidVersion = minAndroidVersion;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public void setRoundedCorners(float roundedCorners) {
        this.roundedCorners = roundedCorners;
    }

    public void setSelectedIcon(String selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public void setSloganBanner(ResourceImageBean sloganBanner) {
        this.sloganBanner = sloganBanner;
    }

    public void setSpecialImage(ResourceImageBean specialImage) {
        this.specialImage = specialImage;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A non-empty value here hides whatever setJumpUrl stored from getJumpUrl.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
