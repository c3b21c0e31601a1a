/*
 * Shows an about screen whose version row displays the app version and, when tapped, runs the
 * shared update check. initView sets the title bar, then initData fills and wires the version row.
 */
package com.torbenia.wwdz.personal.my.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.update.UpdateApkUtil;
import com.torbenia.wwdz.lib.utils.VersionUtils;
import com.torbenia.wwdz.personal.databinding.PersonalActivityAboutMeBinding;

/**
 * @description 关于我们
 */
@Route(path = "/personal/activity/about")
@Deprecated
public class AboutWwjsActivity extends BaseActivity<BasePresent, PersonalActivityAboutMeBinding> {


    @Override
    public void initView() {
        showTitle(true);
        setTitleBar("关于我们", true);
    }

    @Override
    public void initData() {
        // The version name from the version helper gets a "V" prefix, so a name of 1.2.0 shows as
        // V1.2.0.
        binding.viewCheckVersion.setSubText("V" + VersionUtils.get().getVersionName());
        binding.viewCheckVersion.setOnClickListener(this::checkUpdate);
    }


    /**
     * 检测更新
     * @param v
     */
    private void checkUpdate(View v) {
        UpdateApkUtil.checkAppUpdate(this, false);
    }
}
