/*
 * Keeps a single HybridApp, created on the first call to get() through the nested Holder class;
 * init receives the Application at startup.
 */
package com.torbenia.wwdz.hybrid;

import android.app.Application;

public class HybridApp {

    public static final class Holder {
        /**
         * The JVM initializes Holder only once, on first access, so every caller shares this
         * instance.
         */
        private static final HybridApp instance = new HybridApp();

        private Holder() {

        }
    }

    public static HybridApp get() {
        return HybridApp.Holder.instance;
    }

    private HybridApp() {

    }

    public void init(Application application) {

    }

}
