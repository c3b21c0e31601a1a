/*
 * Looks up cross-module service implementations by router path through RouterUtil and casts each
 * one to its interface, so callers depend only on the interface types. Every getter goes to
 * RouterUtil on each call. If an object registered at a path does not implement the expected
 * interface, the cast throws ClassCastException.
 */
package com.torbenia.wwdz.common.service;

import com.torbenia.wwdz.common.router.RouterUtil;

public class ServiceUtil {

    public static AccountService getAccountService() {
        return (AccountService) RouterUtil.get().getObject("/account/serviceImpl");
    }

    public static HybridService getHybridService() {
        return (HybridService) RouterUtil.get().getObject("/hybrid/serviceImpl");
    }

    public static SocialService getSocialService() {
        return (SocialService) RouterUtil.get().getObject("/social/serviceImpl");
    }

    public static SocialBusinessService getSocialBusinessService() {
        return (SocialBusinessService) RouterUtil.get().getObject("/social/serviceBusinessImpl");
    }

    public static MessageService getMessageService() {
        return (MessageService) RouterUtil.get().getObject("/message/serviceImpl");
    }

    public static ArticleService getArticleService() {
        return (ArticleService) RouterUtil.get().getObject("/article/serviceImpl");
    }
}
