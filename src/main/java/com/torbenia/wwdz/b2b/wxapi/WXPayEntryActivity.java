/*
 * Receives WeChat Pay results and reports them to the app. onCreate creates its own IWXAPI through
 * WXAPIFactory and stores it in api, and onNewIntent reuses that field, so onCreate has to run
 * first. handleIntent then calls onResp, which acts only on pay responses.
 */
package com.torbenia.wwdz.b2b.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torbenia.tracker.interfaces.IPageDataTrack;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;

import java.util.Map;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler, IPageDataTrack {

	private static final String TAG = "WXPayEntryActivity";//设置一个log来检验执行的情况
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//创建、获取IWXAPI实例
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		//把绑定到Activity标志
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the intent just handed to the API.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp baseResp) {
		Log.e(TAG, "支付结果:" + WwdzGsonUtils.toJson(baseResp));
		// Responses of any other type are ignored and do not finish the activity.
		if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			//ERR_OK = 0(微信支付成功)
			//ERR_USER_CANCEL = -2(用户取消,已取消微信支付)
			//ERR_COMM = -1(错误)
			switch (baseResp.errCode) {
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					ToastUtil.showToast("已取消微信支付");
					break;
				case BaseResp.ErrCode.ERR_OK:
					// The success event carries no payload. An error code not listed here only
					// closes the activity.
					EventBusUtil.sendEvent(new EventMessage(EventCodes.WX_PAY_SUCCESS_CODE));
					break;
				case BaseResp.ErrCode.ERR_COMM:
					ToastUtil.showToast(baseResp.errStr);
					break;
			}
			finish();
		}
	}

	@Override
	public String getPageTitle() {
		return "微信支付中间页";
	}

	@Override
	public Map<String, Object> getTrackDataMap() {
		return null;
	}
}
