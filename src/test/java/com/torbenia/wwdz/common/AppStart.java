package com.torbenia.wwdz.common;

import android.app.Application;
import android.content.Intent;

import com.tencent.tinker.entry.DefaultApplicationLike;

import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/**
 * Starts the back end's stand-in and, where the test runs on a plain Application, the app's own
 * start (AppUtil.init, as MainApplication does); under the manifest's Application that has run.
 */
public final class AppStart {

    private AppStart() {
    }

    public static Application start() {
        StubServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        if (AppUtil.get().getApplication() != app) {
            AppUtil.get().init(new DefaultApplicationLike(app, 0, false, 0, 0, new Intent()));
        }
        return app;
    }
}
