package com.torbenia.wwdz.common.service;

import android.content.Context;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torbenia.wwdz.common.model.SubscriptionType;

import java.util.List;

/**
 * 社交业务接口.
 */
public interface SocialBusinessService extends IProvider {
    /**
     * 晒单分享
     * @param activity
     * @param message 消息
     *
     */
    void postShare(Context activity, String message);

    /**
     * 关注微信公众号
     * @param activity
     * @param subscribeType 跳转类型
     * @param errorLayout 点击后要隐藏的控件
     */
    void followWxThePublic(Context activity, SubscriptionType subscribeType,FrameLayout errorLayout);

    /**
     * 个人分享
     * @param userId 用户id
     * @param content 描述内容
     */
    void personalityShare(Context activity, String userId, String content);

    /**
     * 拍卖专场
     * @param activity
     * @param sessionId 拍卖专场ID
     * @param title 卖点
     */
    void auctionSpecialShare(Context activity, String sessionId, String title);

    /**
     * 店铺精选分享
     * @param message 消息
     * @param shopId 店铺id
     */
    void shareShopMiniProgram(Context activity, String shopId, String message);

    /**
     * 直播分享
     * @param liveId 直播间id
     * @param content 描述内容
     */
    void liveShare(Context activity, String liveId, String content);

    /**
     * 商品分享
     * @param message 消息
     * @param goodsId 商品id
     */
    void shareGoodsMiniProgram(Context activity, String message, String goodsId, String iconUrl, String content, boolean isArt);

    /**
     * 分享商品到其他平台
     * @param title 标题
     * @param shareUrl 分享地址
     */
    void shareGoodsDialog(Context context, String title, String subTitle, String shareUrl, String iconUrl);

    /**
     * 分享到其他平台
     * @param shareIndex 0-微信，1-朋友圈，2-微博
     * @param title 标题
     * @param imageArray 图片集合
     */
    void sharePlatforms(Context activity, int shareIndex, String title, List<String> imageArray);
}
