/*
 * FlutterBoost activity that makes sure the Flutter engine is initialized before the base class
 * starts, and that finishes itself after the default back handling. withNewEngine returns a
 * builder that targets this class.
 */
package com.torbenia.wwdz.hybridflutter.container.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.idlefish.flutterboost.containers.BoostFlutterActivity;
import com.torbenia.tracker.annotation.IgnorePageTrack;
import com.torbenia.wwdz.hybridflutter.container.FlutterInit;

import java.util.Map;

@IgnorePageTrack
public class WwdzDialogFlutterActivity extends BoostFlutterActivity {

    public static NewEngineIntentBuilder withNewEngine() {
        return new NewEngineIntentBuilder(WwdzDialogFlutterActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so that engine initialization is complete before the base
        // activity's own setup.
        FlutterInit.doInitFlutterEngine(getApplication());
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getContainerUrl() {
        return super.getContainerUrl();
    }

    @Override
    public Map getContainerUrlParams() {
        return super.getContainerUrlParams();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
