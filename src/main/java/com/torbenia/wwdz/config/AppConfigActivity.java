/*
 * A debug screen for overriding config values by hand. onCreate puts every entry of the "DEFAULT"
 * store into a spinner as "key:value", and picking an entry fills the key and value fields. It
 * also prints the keys from the persisted white list with their stored values. confirm writes the
 * typed pair under the "wwdz_config_DEFAULT" preference name and adds its key to the shared
 * in-memory WwdzConfigWhiteList.debugList, which is then persisted as JSON under
 * "configCenterWhiteList". clear empties both the list and the persisted JSON, and each action's
 * toast asks the user to restart the app.
 */
package com.torbenia.wwdz.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.torbenia.wwdz.config.store.SharedPreferencesStore;
import com.torbenia.wwdz.config.utils.SPUtils;
import com.torbenia.wwdz.config.utils.WwdzConfigWhiteList;
import com.torbenia.wwdz.wwdznet.utils.GsonUtils;
import com.torbenia.wwdz.wwdznet.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppConfigActivity extends Activity {

    public SharedPreferencesStore sharedPreferencesStore;
    public TextView tv_config;

    private Spinner spinner;
    private EditText keyText;
    private EditText valueText;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AppConfigActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only the in-memory list, the persisted JSON and the shown text are cleared; key/value pairs
     * already saved by confirm stay in preferences.
     */
    public void clear(View view) {
        WwdzConfigWhiteList.debugList.clear();
        SPUtils.setParam(this, "configCenterWhiteList", "");
        ToastUtil.toastShortMessage(this, "清空白名单成功,请重启App");
        tv_config.setText("");
    }

    public void confirm(View view) {
        try {
            String key = keyText.getText().toString();
            String value = valueText.getText().toString();
            // Both fields must be non-empty, but a key of only spaces passes this check and
            // becomes "" after trimming.
            if (TextUtils.isEmpty(value) || TextUtils.isEmpty(key)) {
                ToastUtil.toastShortMessage(this, "key / value不允许为空");
                return;
            }
            // The key is trimmed and lowercased here, and the white list below uses the same form.
            SPUtils.setParam(this, "wwdz_config_DEFAULT", key.trim().toLowerCase(), value);
            // The contains check keeps the list free of duplicates, so saving " Foo" and then
            // "foo" leaves a single entry "foo".
            if (!WwdzConfigWhiteList.debugList.contains(key.trim().toLowerCase())) {
                WwdzConfigWhiteList.debugList.add(key.trim().toLowerCase());
            }
            // The whole list is serialized again on every save, replacing the previous JSON.
            SPUtils.setParam(this, "configCenterWhiteList", GsonUtils.toJson(WwdzConfigWhiteList.debugList));
            ToastUtil.toastShortMessage(this, "保存白名单成功,请重新启动app");
            finish();
        } catch (Exception e) {
            // Any exception is only printed; finish is then skipped and the screen stays open.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_config_debug);
        keyText = findViewById(R.id.edit_key);
        tv_config = findViewById(R.id.tv_config);
        valueText = findViewById(R.id.edit_value);
        spinner = findViewById(R.id.spinner_think);

        // Declared final so the anonymous listener can read it, and spinner positions match its
        // indexes because the adapter array is built from this list in the same order.
        final List<String> configsList = new ArrayList<>();
        sharedPreferencesStore = new SharedPreferencesStore(this, "DEFAULT");
        Map<String, ?> map = sharedPreferencesStore.getAll();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            String value = entry.getValue().toString();
            configsList.add(entry.getKey() + ":" + value);
        }

        Object[] lstArray = configsList.toArray();
        spinner.setAdapter(new ArrayAdapter<Object>(this, R.layout.layout_config_debug_item, R.id.text, lstArray));
        spinner.setVisibility(View.VISIBLE);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // arg2 is the selected position in the adapter, used as an index into configsList.
                String item = configsList.get(arg2);
                // The entry is split at the first ':' only, so a value containing ':' is kept whole.
                // An entry such as "k:" gives an empty value.
                String[] configList = item.split(":", 2);
                if (configList.length == 1) {
                    keyText.setText(configList[0]);
                }
                if (configList.length >= 2) {
                    keyText.setText(configList[0]);
                    valueText.setText(configList[1]);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        keyText.setText("");
        valueText.setText("");

        // getParam returns an Object, so toString turns the stored JSON or the "" default into the
        // text that getList parses.
        String param = SPUtils.getParam(this, "configCenterWhiteList", "").toString();
        List<String> whiteList = WwdzConfigWhiteList.getList(param);
        StringBuilder stringBuilder = new StringBuilder();
        // When getList gives null, tv_config is left as it was.
        if (whiteList != null) {
            for (String key : whiteList
            ) {
                stringBuilder.append(key);
                stringBuilder.append(":");
                // Values are read from the "DEFAULT" store, and a key missing there is shown with
                // an empty value.
                stringBuilder.append(sharedPreferencesStore.get(key, ""));
                stringBuilder.append("\n");
            }
            tv_config.setText(stringBuilder.toString());
        }
    }
}
