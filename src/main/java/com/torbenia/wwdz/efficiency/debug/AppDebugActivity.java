/*
 * Environment-switching debug screen: it shows the current app, H5 and mini-program environment
 * choices, reacts to radio selections, and restarts the app to apply them. App environment changes
 * go to WwdzServiceManager at once, while the app and H5 states are only kept in fields until the
 * edit button writes both through Builder and relaunches. The mini-program choice is stored in
 * WwdzSPUtils under MiniProgramType as soon as it is checked. Other buttons open a typed route, a
 * chat with a typed user id, or TestActivity.
 */
package com.torbenia.wwdz.efficiency.debug;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.MessageService;
import com.torbenia.wwdz.efficiency.R;
import com.torbenia.wwdz.efficiency.activity.TestActivity;
import com.torbenia.wwdz.efficiency.databinding.EfficiencyActivityAppDebugBinding;
import com.torbenia.wwdz.util.Builder;
import com.torbenia.wwdz.util.Builder.EnvironmentState;
import com.torbenia.wwdz.wwdznet.WwdzNetEnv;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import com.blankj.utilcode.util.ActivityUtils;

public class AppDebugActivity extends BaseActivity<AppDebugContact.Present, EfficiencyActivityAppDebugBinding> {

    /**
     * Defaults used when Builder does not allow changing the environment; the edit button then
     * saves these online states unless a radio is checked.
     */
    private EnvironmentState type = EnvironmentState.ONLINE;
    private EnvironmentState typeH5 = EnvironmentState.ONLINEH5;
    /**
     * Stored as 0 for release, 1 for test and 2 for preview; any other stored value displays as
     * release.
     */
    private int miniProgramType;
    @Autowired
    public MessageService service;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setTitleBar("环境切换", true);
        // The current selections are shown, and the mini-program listener attached, only when
        // Builder allows changing the environment; otherwise only the app and H5 listeners below
        // are set.
        if (Builder.isChangeEnvironmentState()) {
            type = Builder.getEnvironment();
            if (type == EnvironmentState.PRE){
                binding.rbAppPre.setChecked(true);
            }else if (type == EnvironmentState.TEST){
                binding.rbAppTest.setChecked(true);
            }else {
                binding.rbAppOnline.setChecked(true);
            }
            typeH5 = Builder.getEnvironmentH5();
            if (typeH5 == EnvironmentState.PREH5) {
                binding.rbH5Pre.setChecked(true);
            } else if (typeH5 == EnvironmentState.TESTH5) {
                binding.rbH5Test.setChecked(true);
            } else {
                binding.rbH5Online.setChecked(true);
            }
            miniProgramType = WwdzSPUtils.get().getInt("MiniProgramType", 0);
            if (miniProgramType == 2) {
                binding.rbtXcxPreview.setChecked(true);
            } else if (miniProgramType == 1) {
                binding.rbtXcxTest.setChecked(true);
            } else {
                binding.rbtXcxRelease.setChecked(true);
            }
            // Set after the initial setChecked calls, so restoring the saved value does not write
            // it back.
            binding.rgXcxType.setOnCheckedChangeListener((group, checkedId) -> onMiniProgramTypeChecked(group,checkedId ));
        }

        // Unlike the H5 group, an app selection changes the network environment immediately, then
        // records the matching state for the edit button to persist.
        binding.rgAppEnv.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rb_app_online) {
                    WwdzServiceManager.getInstance().modifyEnv(AppUtil.get().getApplication(), WwdzNetEnv.RELEASE);
                    type = EnvironmentState.ONLINE;
                } else if (checkedId == R.id.rb_app_pre) {
                    WwdzServiceManager.getInstance().modifyEnv(AppUtil.get().getApplication(), WwdzNetEnv.PRE);
                    type = EnvironmentState.PRE;
                } else if (checkedId == R.id.rb_app_test) {
                    WwdzServiceManager.getInstance().modifyEnv(AppUtil.get().getApplication(), WwdzNetEnv.DEBUG);
                    type = EnvironmentState.TEST;
                }
            }
        });

        binding.rgH5Env.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rb_h5_online) {
                    typeH5 = EnvironmentState.ONLINEH5;
                } else if (checkedId == R.id.rb_h5_pre) {
                    typeH5 = EnvironmentState.PREH5;
                } else if (checkedId == R.id.rb_h5_test) {
                    typeH5 = EnvironmentState.TESTH5;
                }
            }
        });

        binding.btnGoLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the typed text to RouterUtil as entered, without trimming or an empty
                // check.
                RouterUtil.get().navigation(binding.etInputLink.getText().toString());
            }
        });

        binding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // H5 is saved before the app state; both come from the last radio choices or the
                // values loaded in initData.
                Builder.setEnvironmentH5(typeH5);
                Builder.setEnvironment(type);
                WwdzToastUtils.toastShortMessage(AppDebugActivity.this, "修改成功，重启生效");
                // Closes every activity and relaunches the launcher intent of this package so the
                // saved environments take effect on restart.
                ActivityUtils.finishAllActivities();
                Intent intent = getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        binding.btnGoIm.setOnClickListener(view -> onImButtonClick(view));

        binding.btnTest.setOnClickListener(view -> onTestButtonClick(view));
    }

    /**
     * im进入测试
     *
     * @param view
     */
    private void onImButtonClick(View view) {
        String userId = binding.etInputImUserid.getText().toString().trim();
        String username = binding.etInputImUsername.getText().toString().trim();
        // Only the user id decides whether a chat opens; a blank id (after trimming) does nothing.
        if (!TextUtils.isEmpty(userId)) {
            service.toChatAct(userId);
        }
    }

    private void onTestButtonClick(View view) {
        TestActivity.toActivity(this);
    }

    /**
     * Any id other than preview or test, such as the release button, stores 0.
     */
    private void onMiniProgramTypeChecked(RadioGroup group, int checkedId) {
        if (checkedId == binding.rbtXcxPreview.getId()) {
            WwdzSPUtils.get().putInt("MiniProgramType", 2);
        } else if (checkedId == binding.rbtXcxTest.getId()) {
            WwdzSPUtils.get().putInt("MiniProgramType", 1);
        } else {
            WwdzSPUtils.get().putInt("MiniProgramType", 0);
        }
    }
}
