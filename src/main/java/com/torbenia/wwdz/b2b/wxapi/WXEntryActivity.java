/*
 * Receives the callbacks WeChat sends back after login, sharing, mini program launch or
 * subscription requests, and turns them into app events or toasts. onCreate and onNewIntent both
 * pass the incoming intent to the shared API from WeChatUtil. That API calls onReq for messages
 * opened from inside WeChat and onResp for results of requests the app started. Results reach the
 * rest of the app as EventMessage objects sent through EventBusUtil, and each handled case closes
 * the activity with finish.
 */
package com.torbenia.wwdz.b2b.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.torbenia.tracker.interfaces.IPageDataTrack;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.lib.utils.GsonUtils;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.social.share.WeChatUtil;

import java.net.URLDecoder;
import java.util.Map;

import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, IPageDataTrack {

	private static final String TAG = "WXEntryActivity";//设置一个log来检验执行的情况

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WeChatUtil.get().getWxApi().handleIntent(getIntent(), this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this intent instead of the one that first
		// started the activity.
		setIntent(intent);
		WeChatUtil.get().getWxApi().handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
        try {
            // A request that is not a ShowMessageFromWX.Req fails this cast and ends up in the
            // catch, as a bad decode or JSON error does, so the activity still finishes.
            ShowMessageFromWX.Req req = (ShowMessageFromWX.Req) baseReq;
            String extMsg = req.message.messageExt;
            // messageExt arrives URL-encoded and must decode to a JSON object. optString gives an
            // empty string when jumpUrl is missing, and that empty string is still passed to the
            // router.
            String decodeUrl = URLDecoder.decode(extMsg, "UTF-8");
            JSONObject jsonObject = new JSONObject(decodeUrl);
            String url = jsonObject.optString("jumpUrl");
            RouterUtil.get().navigation(url);
            TrackUtil.get().setLoadType("104", "");
        } catch (Exception e) {
            LogUtils.e("WXEntryActivity异常拉。。。" + e.getMessage());
        }
        finish();
	}

	@Override
	public void onResp(BaseResp baseResp) {
		Log.e(TAG, "微信中间页:" + baseResp.getType() + "," + baseResp.errCode);
		switch (baseResp.getType()) {
			case ConstantsAPI.COMMAND_SENDAUTH://登录回调
				//ERR_OK = 0(用户同意,微信登录成功)
				//ERR_AUTH_DENIED = -4(用户拒绝授权,微信登录被拒绝)
				//ERR_USER_CANCEL = -2(用户取消,已取消微信登录)
				//ERR_COMM = -1(错误)
				switch (baseResp.errCode) {
					case BaseResp.ErrCode.ERR_AUTH_DENIED:
						ToastUtil.showToast("微信登录被拒绝");
						break;
					case BaseResp.ErrCode.ERR_USER_CANCEL:
						ToastUtil.showToast("已取消微信登录");
						break;
					case BaseResp.ErrCode.ERR_OK:
						SendAuth.Resp resp = (SendAuth.Resp)baseResp;
						// authType decides the event: 1 reports the auth code in resp.code as a
						// login, and any other value reports it as an account bind.
						if (WeChatUtil.get().authType == 1) {
							EventBusUtil.sendEvent(new EventMessage(EventCodes.WX_AUTH_LOGIN_SUCCESS_CODE,resp.code));
						} else {
							EventBusUtil.sendEvent(new EventMessage(EventCodes.WX_AUTH_BIND_SUCCESS_CODE,resp.code));
						}
						break;
					case BaseResp.ErrCode.ERR_COMM:
						ToastUtil.showToast(baseResp.errStr);
						break;
				}
				// Runs for every auth error code, so codes not listed above close the activity
				// without a toast.
				finish();
				break;
			case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
				// Sent whatever errCode is, so listeners also receive the transaction string for
				// cancelled or failed shares.
				EventBusUtil.sendEvent(new EventMessage(EventCodes.WX_SHARE_SUCCESS_CODE, baseResp.transaction));
				finish();
				break;
			case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
				String extData = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
				// Mini program results and subscribe results both use code 6004, so listeners can
				// tell them apart only by the data string.
				EventMessage eventMessage = new EventMessage(6004);
				eventMessage.setData(extData);
				EventBusUtil.sendEvent(eventMessage);
				finish();
				break;
			case ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE:
				SubscribeMessage.Resp subscribeMsgResp = (SubscribeMessage.Resp) baseResp;
				LogUtils.i("WXEntryActivity--->" + subscribeMsgResp.action);
				EventMessage eventMessage2 = new EventMessage(6004);
				eventMessage2.setData(GsonUtils.toString(subscribeMsgResp));
				EventBusUtil.sendEvent(eventMessage2);
				finish();
				break;
			// Other response types leave the activity open, because finish is not called here.
			default:
				break;
		}
	}

	@Override
	public String getPageTitle() {
		return "微信中间页";
	}

	@Override
	public Map<String, Object> getTrackDataMap() {
		return null;
	}
}
