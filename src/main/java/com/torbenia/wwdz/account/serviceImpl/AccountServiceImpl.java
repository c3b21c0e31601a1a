/*
 * Gives other modules access to account state through the AccountService interface, registered
 * with ARouter under /account/serviceImpl. Every method but init forwards to the object returned
 * by AccountUtil.get(), so the state lives there and this class keeps none.
 */
package com.torbenia.wwdz.account.serviceImpl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.lib.utils.LogUtils;

/**
 * @Description: 外部服务实现类
 */
@Route(path = "/account/serviceImpl")
public class AccountServiceImpl implements AccountService {

	@Override
	public boolean checkLogin() {
		return AccountUtil.get().checkLogin();
	}

	@Override
	public boolean checkLogin(Runnable runnable) {
		// The Runnable is passed on unchanged; whether and when it runs is decided by AccountUtil.
		return AccountUtil.get().checkLogin(runnable);
	}

	@Override
	public String getAvatar() {
		return AccountUtil.get().getAvatar();
	}

	@Override
	public int getIsTagInfo() {return AccountUtil.get().getIsTagInfo();}

	@Override
	public String getPhone() {
		return AccountUtil.get().getPhone();
	}

	@Override
	public String getShopId() {
		return AccountUtil.get().getShopId();
	}

	@Override
	public String getToken() {
		return AccountUtil.get().getToken();
	}

	@Override
	public String getUname() {
		return AccountUtil.get().getUname();
	}

	@Override
	public String getUnick() {
		return AccountUtil.get().getUnick();
	}

	@Override
	public String getUserId() {
		return AccountUtil.get().getUserId();
	}

	@Override
	public void init(Context context) {
		// Sets nothing up, so the other methods work whether or not init was called.
		LogUtils.e("AccountServiceImpl init...");
	}

	@Override
	public boolean isLogin() {
		return AccountUtil.get().isLogin();
	}

	@Override
	public boolean isVipPlayer() {
		return AccountUtil.get().isVipPlayer();
	}

	@Override
	public void logout() {
		AccountUtil.get().logout();
	}

	@Override
	public void refreshToken() {
		AccountUtil.get().refreshToken();
	}

	@Override
	public void refreshUserInfo() {
		// This interface method takes no argument, so AccountUtil.refreshUserInfo always receives
		// null from here.
		AccountUtil.get().refreshUserInfo(null);
	}
}
