package com.torbenia.wwdz.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 账户相关接口.
 */
public interface AccountService extends IProvider {

    /**
     * 是否已经登录
     */
    boolean isLogin();

    /**
     * 检验登录态
     */
    boolean checkLogin();

    /**
     * 检验登录态
     *
     */
    boolean checkLogin(Runnable runnable);

    /**
     * 获取用户id
     */
    String getUserId();

    /**
     * 获取用户名称
     */
    String getUnick();

    /**
     * 获取用户电话
     */
    String getPhone();

    /**
     * 获取用户账号
     */
    String getUname();

    /**
     * 获取用户头像
     */
    String getAvatar();

    /**
     * 获取用户token
     */
    String getToken();

    /**
     * 获取shopId
     */
    String getShopId();

    /**
     * 获取用户是否是超级用户.
     */
    boolean isVipPlayer();

    /**
     * 获取用户是否新人.
     */
    int getIsTagInfo();

    /**
     * 退出登录
     */
    void logout();

    /**
     * 刷新token
     */
    void refreshToken();

    /**
     * 更新用户信息
     */
    void refreshUserInfo();

}
