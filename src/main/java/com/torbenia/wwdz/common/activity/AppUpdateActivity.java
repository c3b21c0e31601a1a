/*
 * Update screen registered at router path /common/update. Tapping tvUpdate calls
 * VersionUtils.get().toYyb with this activity, which is its only action. interceptBackEvent always
 * returns true. initView is empty, so all setup happens in initData.
 */
package com.torbenia.wwdz.common.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.databinding.BaseActivityUpdateBinding;
import com.torbenia.wwdz.common.mvp.BaseContact;
import com.torbenia.wwdz.lib.utils.VersionUtils;

@Route(path = "/common/update")
public class AppUpdateActivity extends BaseActivity<BaseContact.Present, BaseActivityUpdateBinding> implements BaseContact.IView {

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        binding.tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VersionUtils.get().toYyb(AppUpdateActivity.this);
            }
        });
    }

    @Override
    public boolean interceptBackEvent() {
        return true;
    }
}
