/*
 * Real Android Application that hands startup to Tinker, naming MainApplication as delegate and
 * WTinkerLoader as loader.
 */
package com.torbenia.wwdz.b2b;

import com.tencent.tinker.loader.app.TinkerApplication;

public class WWDZApplication extends TinkerApplication {
    public WWDZApplication() {
        super(15, "com.torbenia.wwdz.b2b.MainApplication",
                "com.torbenia.wwdz.common.appdelegate.tinker.WTinkerLoader", false);

    }
}
