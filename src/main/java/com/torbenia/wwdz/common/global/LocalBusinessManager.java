/*
 * Links page-visibility tracking to the floating test view. init loads the scene config, creates
 * the navigator and registers a page listener with the tracker. When a page whose URL contains the
 * auction home fragment name is shown, the navigator pushes id "1"; when such a page is hidden, it
 * shuts "1" down. init must run before any page event, because the listener uses the navigator
 * field that init sets.
 */
package com.torbenia.wwdz.common.global;

import android.os.Handler;
import android.os.Looper;

import com.torbenia.tracker.listener.IPageListener;
import com.torbenia.wwdz.common.global.data.GlobalConfigMap;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.lib.utils.LogUtils;

import org.greenrobot.eventbus.Subscribe;

public class LocalBusinessManager {

    private static final String TAG = "LocalBusinessManager --- >";
    private LocalBusinessNavigator localBusinessNavigator;
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Uses the holder pattern: the single manager is built when SINGLEHOLDER initializes on the
     * first call.
     */
    public static LocalBusinessManager getInstance() {
        return SINGLEHOLDER.localBusinessManager;
    }

    public static final class SINGLEHOLDER {

        private static final LocalBusinessManager localBusinessManager = new LocalBusinessManager();

        private SINGLEHOLDER() {
        }
    }

    public void init(){
        GlobalConfigMap.init();
        localBusinessNavigator = new LocalBusinessNavigator();
        TrackUtil.get().registerPageListener("LocalBusinessManager", new IPageListener() {
            @Override
            public void onShow(String currentUrl) {
                GlobalConfigMap.getSceneByLog(currentUrl);
                LogUtils.e(TAG + "onShow:" +currentUrl );
                // Matching is a substring test, so any URL containing the fragment name triggers
                // the push; repeated shows are absorbed by the executor's duplicate-id check.
                if (currentUrl.contains("AuctionHomeParentFragment")) {
                    localBusinessNavigator.push("1");
                }
            }

            @Override
            public void onCreate(String currentUrl) {
                LogUtils.e(TAG + "onCreate:" +currentUrl );

            }

            @Override
            public void onHide(String currentUrl) {
                LogUtils.e(TAG + "onHide:" +currentUrl );
                if (currentUrl.contains("AuctionHomeParentFragment")) {
                    localBusinessNavigator.onPageDestroy();
                }
            }

            @Override
            public void onDestroy(String currentUrl) {
                LogUtils.e(TAG + "onDestroy:" +currentUrl );
            }
        });
    }

    @Subscribe
    public void receiveEvent(EventMessage eventMessage) {

    }
}
