package com.torbenia.wwdz.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.torbenia.wwdz.common.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The service locator: each of common's service interfaces is found by its route path among the
 * modules' ARouter providers, one instance per service, and answers for the app (the account
 * service knows the signed-in user's token).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceUtilTest {

    @Test
    public void servicesAreFoundByTheirRoutes() throws Exception {
        AppStart.start();
        AccountService account = ServiceUtil.getAccountService();
        assertFalse(account.isLogin());
        String token = AppStart.signIn("13800000001");
        assertTrue(account.isLogin());
        assertEquals(token, ServiceUtil.getAccountService().getToken());
        assertSame(account, ServiceUtil.getAccountService());

        // the other modules' services, each behind its own path (social has two)
        assertTrue(ServiceUtil.getArticleService().getClass().getName().startsWith("com.torbenia.wwdz.article."));
        assertTrue(ServiceUtil.getHybridService().getClass().getName().startsWith("com.torbenia.wwdz.hybrid."));
        assertTrue(ServiceUtil.getSocialService().getClass().getName().startsWith("com.torbenia.wwdz.social."));
        assertTrue(ServiceUtil.getSocialBusinessService().getClass().getName().startsWith("com.torbenia.wwdz.social."));
    }
}
