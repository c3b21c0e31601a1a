package com.torbenia.wwdz.common.service;

import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.ArrayList;

/**
 * 社交接口.
 */
public interface SocialService extends IProvider {

    /**
     * 微信登录
     * @param productType
     */
    void authByWeChat(int productType);

    /**
     * 分享给微信(文字)
     *
     * @param shareType 分享类型
     * @param shareId   分享id
     * @param shareTitle    分享标题
     * @param image     分享图标
     * @param shareText     分享内容
     */
    String shareWithTextByWeChat(int shareType, String shareId, String shareTitle, Bitmap image, String shareText);

    /**
     * 分享给微信(图片)
     *
     * @param shareType 分享类型
     * @param shareId   分享id
     * @param bitmap    图片原图
     */
    String shareWithImageByWeChat(int shareType, String shareId, String title, Bitmap bitmap, Bitmap scaledBitmap);

    /**
     * 根据链接分享到微信
     *
     * @param shareType  分享类型
     * @param shareId    分享id
     * @param title      标题
     * @param imagePath    图片
     * @param shareUrl   分享链接
     */
    String shareWithLinkByWeChat(int shareType, String shareId, String title, Bitmap imagePath, String shareUrl);

    /**
     * 根据链接分享到微信-小程序
     *
     * @param shareType  分享类型
     * @param shareId    分享id
     * @param title      标题
     * @param webpageUrl   分享链接
     * @param imagePath    图片
     * @param path         小程序路径
     */
    String shareWithMiniProgramByWeChat(int shareType, String shareId, String title, String webpageUrl, Bitmap imagePath, String path, String userName);

    /**
     * 分享视频到微信
     *
     * @param shareType  分享类型
     * @param shareId    分享id
     * @param title      标题
     * @param imagePath    图片
     * @param shareUrl   视频路径
     */
    String shareWithVideoByWeChat(int shareType, String shareId, String title, Bitmap imagePath, String shareUrl);

    /**
     * 打开微信小程序页面
     * @param originalId
     * @param path
     */
    boolean navigationMiniProgram(String originalId, String path);

    /**
     * 分享图片到微信
     *
     * @param imagePathList  图片路径集合
     * @param shareId    分享id
     * @param shareType 分享类型
     */
    String shareAutoByWeChat(int shareType, String shareId, ArrayList<String> imagePathList);

    /**
     * 支付宝支付
     */
    void payByAliPay(String params);

    /**
     * WeChat payment. The strings are the prepay fields in the order appId, nonceStr, package,
     * partnerId, prepayId. All five are String, so swapping two still compiles but sends a wrong
     * request.
     */
    void payByWeChat(String appId, String nonceStr, String packageValue, String partnerId, String prepayId);

    /**
     * Weibo share with text, one image URL and a list of page paths. Unlike the WeChat share
     * methods, it takes no shareType argument. Like them, it returns a String.
     */
    String shareMediaByWeiBo(String shareId, String text,String imageUrl , ArrayList<String> pagePaths);

    /**
     * 应用是否安装
     * @param productType
     * @return
     */
    boolean isInstalledApp(int productType);

}
