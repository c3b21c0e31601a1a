/*
 * Lists the accounts stored as JSON under the "switch_account" preference, lets the user mark one,
 * and logs in as that account through the presenter after logging out of the current one. Tapping
 * a row sets both the adapter's marked position and curAccount, and the switch button reads
 * curAccount. During the login the presenter calls back isWxInstall and getSmsCode to fill its
 * request and choose the next screen.
 */
package com.torbenia.wwdz.account.ui.switchaccount;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torbenia.wwdz.account.databinding.AccountActivityAppAccountSwitchBinding;
import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.model.AccountSwitchModel;
import com.torbenia.wwdz.common.service.SocialService;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import java.util.List;

public class AccountSwitchActivity extends BaseActivity<AccountSwitchContact.Presenter, AccountActivityAppAccountSwitchBinding>
        implements AccountSwitchContact.IView {
    private AccountSwitchAdapter accountSwitchAdapter;
    /**
     * Stays null when the preference is empty; otherwise it holds the parsed list. Its order
     * matches the adapter rows, so a row position indexes it directly.
     */
    private List<AccountSwitchModel> accountSwitchModels;
    /**
     * Null until a row is tapped, and the switch button only shows a prompt while it is null.
     */
    private AccountSwitchModel curAccount = null;
    @Autowired
    public SocialService socialService;

    @Override
    public void initData() {
        String json = WwdzSPUtils.get().getString("switch_account", "");
        if (!TextUtils.isEmpty(json)){
            accountSwitchModels = WwdzGsonUtils.getBeanList(json, AccountSwitchModel.class);
        }
        accountSwitchAdapter = new AccountSwitchAdapter(getCtx());
        binding.rvAccountList.setAdapter(accountSwitchAdapter);
        binding.rvAccountList.setLayoutManager(new LinearLayoutManager(getCtx()));
        accountSwitchAdapter.cleanData();
        accountSwitchAdapter.addData(accountSwitchModels);
        accountSwitchAdapter.setOnItemClickListener(position -> {
            selectAccount(position);
        });
        binding.tvGoSwitch.setOnClickListener(view -> switchToSelectedAccount(view));
    }

    /**
     * Returns the model at the tapped row position, or null when WwdzCommonUtils reports the list
     * empty.
     */
    private AccountSwitchModel getCurAccount(int position){
        if (WwdzCommonUtils.isNotEmpty(accountSwitchModels)){
            return accountSwitchModels.get(position);
        }
        return null;
    }

    private void selectAccount(int position){
        accountSwitchAdapter.setCurPosition(position);
        curAccount = getCurAccount(position);
    }

    @Override
    public void initView() {
        setTitleBar("账号切换", true);
    }

    private void switchToSelectedAccount(View view) {
        LogUtils.e("switch_account" + "当前选择的账号是：" + curAccount);
        if (WwdzCommonUtils.isNotEmpty(curAccount)){
            // Logging out comes first, so the presenter's login starts from a signed-out state.
            // The request then uses the stored phone number plus the code from getSmsCode.
            AccountUtil.get().logout();
            getP().loginByPhoneAndAuthCode(curAccount.getAccountPhone());
        } else {
            WwdzToastUtils.toastShortMessage(this, "请选择账号");
        }
    }

    @Override
    public boolean isWxInstall() {
        if (socialService != null){
            // With no SocialService injected this returns false, so the presenter never takes its
            // bind-wechat branch and completes the login instead.
            return socialService.isInstalledApp(0);
        }
        return false;
    }

    @Override
    public String getSmsCode() {
        // A fixed code sent as authCode with every switch login. AccountSwitchUtil.addAccount
        // saves an account only when it receives this same value.
        return "656565";
    }
}
