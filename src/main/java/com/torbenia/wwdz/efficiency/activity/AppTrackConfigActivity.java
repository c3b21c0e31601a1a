/*
 * Screen for the address of the log service: it shows the stored IP and port, and on Apply saves
 * both through WwdzSPUtils and asks TrackUtil to show its log.
 */
package com.torbenia.wwdz.efficiency.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.efficiency.databinding.EfficiencyActivityAppTrackConfigBinding;
import com.torbenia.wwdz.efficiency.debug.AppDebugContact;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

public class AppTrackConfigActivity extends BaseActivity<AppDebugContact.Present, EfficiencyActivityAppTrackConfigBinding> {

    @Override
    public void initView() {

    }

    /**
     * Launches without FLAG_ACTIVITY_NEW_TASK, unlike the entry in EfficiencyApp, so it relies on
     * the caller's task.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AppTrackConfigActivity.class));
    }

    @Override
    public void initData() {
        setTitleBar("埋点日志配置");

        String ip = WwdzSPUtils.get().getString("skey_log_service_ip", "");
        int port = WwdzSPUtils.get().getInt("Ikey_log_service_port", 0);

        binding.configEtIp.setText("" + ip);
        // A stored port of 0, the default when none was saved, leaves the field empty.
        if (port > 0) {
            binding.configEtPort.setText("" + port);
        }

        binding.configBtnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WwdzSPUtils.get().putString("skey_log_service_ip", binding.configEtIp.getText().toString());
                // The port text is trimmed before conversion, while the IP text is saved as typed.
                WwdzSPUtils.get().putInt("Ikey_log_service_port", WwdzCommonUtils.stringToInt(binding.configEtPort.getText().toString().trim()));

                TrackUtil.get().showLog(AppTrackConfigActivity.this);//日志组件 显示
            }
        });

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
