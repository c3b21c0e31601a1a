/*
 * Hosts the identity-verification fragment. It obtains the fragment through its router path,
 * passes along the intent extras, and adds it to the container under a fixed tag. The fragment
 * manager is checked for that tag first, so a fragment it already holds, such as after recreation,
 * is not added a second time.
 */
package com.torbenia.wwdz.personal.account.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.account.fragment.IdentityVerifyFragment;
import com.torbenia.wwdz.personal.databinding.PersonalActivityIdentityVerifyBinding;

/**
 * 身份证证件核验页面
 */
@Route(path = "/personal/activity/identityVerify")
public class IdentityVerifyActivity extends BaseActivity<BasePresent, PersonalActivityIdentityVerifyBinding> {
    public static final String IDENTITY_VERIFY_CARD_NUM = "identityVerifyCardNum";
    public static final String IDENTITY_VERIFY_NAME = "identityVerifyName";

    @Override
    public void initData() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Intent intent = getIntent();
        Bundle args = null;
        // If there are no extras, args stays null and the fragment is created without arguments.
        if (intent != null) {
            args = intent.getExtras();
        }
        // This lookup tag must match the one used in the add call below, or a duplicate fragment
        // would be stacked.
        IdentityVerifyFragment fragment = (IdentityVerifyFragment) getSupportFragmentManager().findFragmentByTag("PlayerFragment--->");
        if (fragment == null) {
            fragmentTransaction.add(R.id.container, (Fragment) RouterUtil.get().getObject("/personal/fragment/identityVerify", args), "PlayerFragment--->");
            // The add is executed synchronously and does not throw if the activity state has
            // already been saved.
            fragmentTransaction.commitNowAllowingStateLoss();
        }
    }

    @Override
    public void initView() {
        showTitle(true);
        setTitleBar("证照核验", true);
    }
}
