package com.torbenia.wwdz.common.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.flutter.plugin.KunlunHttpUrlPlugin;
import com.torbenia.wwdz.hybridflutter.container.FlutterInit;
import com.torbenia.wwdz.hybridflutter.container.router.FlutterSdkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The module init runner: the app's start runs the modules' initializers that the generated init
 * tables (com.torbenia.app.init) name, so the Flutter module's plugins are registered; the
 * "delay" group runs only when the main page asks for it (AppUtil.delayInit), which sets up the
 * Flutter routes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LifeCycleInitTest {

    @Test
    public void initializersRunAtTheStartAndTheDelayedOnesWhenAsked() {
        AppStart.start();
        assertTrue(FlutterInit.flutterPlugins.values().stream().anyMatch(p -> p instanceof KunlunHttpUrlPlugin));

        // as a new process has it, before the main page's delayed start
        FlutterSdkRouter.FLUTTER_PAGE_URL = "zdwh://wwdz/flutter/page";
        AppUtil.get().delayInit();
        assertEquals("zdwh://wwdz-b2b/flutter/page", FlutterSdkRouter.FLUTTER_PAGE_URL);
    }
}
