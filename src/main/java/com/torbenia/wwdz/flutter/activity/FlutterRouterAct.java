/*
 * Acts as a no-UI trampoline for the "/flutter/page" route. It forwards the intent's "routeUrl"
 * and all extras to FlutterHelper.openFlutterPage and then closes itself at once. When "turnPage"
 * is "1", it also applies an upward transition and finishes the open WwdzFlutterActivity.
 */
package com.torbenia.wwdz.flutter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.flutter.FlutterHelper;
import com.torbenia.wwdz.common.utils.PageStackManager;
import com.torbenia.wwdz.flutter.R;
import com.torbenia.wwdz.hybridflutter.container.vc.WwdzFlutterActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@Route(path = "/flutter/page")
public class FlutterRouterAct extends Activity {
    private String TURNPAGE = "turnPage";
    /**
     * Copies every extra by its key as a string. Bundle.getString yields null for a non-String
     * value, so such keys stay in the map with a null value. A null bundle gives an empty map.
     */
    public static Map<String, Object> bundleToMap(Bundle bundle) {
        HashMap<String, Object> res = new HashMap();
        if (bundle == null) {
            return res;
        }

        Set<String> kSet = bundle.keySet();
        for (String k : kSet) {
            try {
                res.put(k, bundle.getString(k));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return res;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        // Without a routeUrl there is nothing to open, so the activity closes without any message.
        if (!intent.hasExtra("routeUrl")) {
            finish();
            return;
        }

        Bundle extras = intent.getExtras();
        String routeUrl = intent.getStringExtra("routeUrl");
        String turnPage = intent.getStringExtra(TURNPAGE);

        // The map passed here still holds routeUrl and turnPage alongside the other extras.
        FlutterHelper.openFlutterPage(this, routeUrl,  bundleToMap(extras));

        finish();

        // overridePendingTransition is called after finish() so the animation applies to this
        // activity's exit.
        if (!TextUtils.isEmpty(turnPage)){
            if("1".equals(turnPage)){//使用Flutter原有转场样式时，才关闭上一个Flutter页面
                overridePendingTransition(R.anim.base_up_nextpage_in, R.anim.base_up_nextpage_out);
                PageStackManager.getInstance().finishActivity(WwdzFlutterActivity.class);
            }
        }
    }
}
