/*
 * Declares the messaging module's interface, exposed as a routable provider and obtained through
 * ServiceUtil.getMessageService(). It covers IM login, auto login and logout with ICallBack
 * results, unread counters for system, IM and combined messages, opening a chat with a user, and
 * hooks the message page calls on init, resume and pause, plus teardown and an init check.
 */
package com.torbenia.wwdz.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 消息相关接口.
 */
public interface MessageService extends IProvider {

    /**
     * 登录IM
     */
    void imLogin(String identifier, String usersig, ICallBack callBack);

    /**
     * IM 自动登录并初始化
     */
    void autoImLogin(ICallBack callBack);

    /**
     * 退出IM
     */
    void imLogout(ICallBack callBack);

    /**
     * 获取登录状态
     */
    int getImLoginState();

    /**
     * 获取系统消息未读数
     */
    int getSystemUnreadNum();

    /**
     * 获取IM消息未读数
     */
    int getImUnreadNum();

    /**
     * 获取所有消息未读数
     */
    int getAllUnreadNum();

    /**
     * 获取所有消息未读数(大于99，显示99+)
     */
    String getAllUnreadCountText();

    /**
     * 进聊天界面
     */
    void toChatAct(String userId);

    /**
     * 消息页面Resume
     */
    void onMsgManagerResume();

    /**
     * 消息页面Pause
     */
    void onMsgManagerPause();

    void onMsgManagerInit();

    void unInit();

    boolean isImInit();


}
