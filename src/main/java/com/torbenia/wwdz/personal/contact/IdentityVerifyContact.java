/*
 * Groups the view contract and presenter for an identity verification page. The presenter sends a
 * worker sign-up request through the account service and reports the outcome to the attached view.
 * It also supplies page helpers: routing to the main screen, closing an activity, asking for
 * camera and storage permissions before image selection, and building the clickable
 * service-agreement text for a TextView. Apart from the activity reference held by the permission
 * callback, none of these helpers keep state between calls.
 */
package com.torbenia.wwdz.personal.contact;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.media.MediaSelector;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.permission.IPermissionCallback;
import com.torbenia.wwdz.common.permission.PermissionResult;
import com.torbenia.wwdz.common.permission.PermissionUtil;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.personal.account.service.IAccountService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class IdentityVerifyContact {

    /**
     * The single callback for the sign-up request; data is typed Object so it can carry the whole
     * response in both outcomes.
     */
    public interface IView extends IBaseView  {
        void addWorkerAndSign(boolean isSuccess, Object data);
    }

    public static class Present extends BasePresent<IView> {
        public void getAccountTransferCode(Map<String, Object> params) {
            // Sends the caller's params map unchanged to the account service's addWorkerAndSign
            // endpoint. In both outcomes the view gets the whole response, not just its payload.
            WwdzServiceManager.getInstance().create(IAccountService.class)
                    .addWorkerAndSign(params).subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(
                    AppUtil.get().getApplication()) {
                @Override
                public void onFailure(WwdzNetErrorType type, @Nullable WwdzNetResponse<Boolean> data) {
                    // getV() is read when the response arrives rather than when the request
                    // starts, so it is checked again here; with no view the result is dropped.
                    if (getV() != null) {
                        getV().addWorkerAndSign(false, data);
                    }
                }

                @Override
                public void onSuccess(@NonNull WwdzNetResponse<Boolean> data) {
                    if (getV() != null) {
                        getV().addWorkerAndSign(true, data);
                    }
                }
            });
        }

        /**
         * 打开首页
         */
        public void toHome(){
            // The main route receives the index as the string "0", not an int, so a reader of this
            // key gets it through getString.
            Bundle bundle = new Bundle();
            bundle.putString("index", "0");
            RouterUtil.get().navigation("/app/activity/main",bundle);
        }

        /**
         * 关闭当前页面
         * @param activity
         */
        public void finish(Activity activity) {
            if (activity != null) {
                activity.finish();
            }
        }

        /**
         *  申请权限后选择图片
         * @param context
         * @param callback
         */
        public void selectImage(final Context context, final MediaSelector.SimpleMediaCallback callback){
            // Camera plus external storage read and write are requested together, and passed
            // reflects the whole set as PermissionUtil reports it.
            PermissionUtil.checkSelfPermission(context
                    , new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}
                    , new IPermissionCallback() {
                        // Created lazily on the first onResult by wrapping the context cast to
                        // Activity; it is read only on the denied path.
                        public WeakReference<Activity> softReference;
                        @Override
                        public void onResult(boolean passed, List<PermissionResult> shouldShowRequestList) {
                            if(softReference == null){
                                softReference = new WeakReference<>((Activity) context);
                            }
                            if (passed) {
                                // 继续完成拍照动作
                                MediaSelector.showImageDialog(context, 1, true, callback);
                            } else {
                                // On denial, shouldShowRequestList goes to a dialog that points
                                // the user to the permission settings; if the activity has been
                                // collected, get() yields null here.
                                PermissionUtil.showPermissionSettingDialog(softReference.get(), shouldShowRequestList);
                            }
                        }
                    }
            );
        }

        public void setServiceProtocol(TextView tv) {
            SpannableStringBuilder content = new SpannableStringBuilder();
            content.append("已阅读并同意《自由职业者服务协议》");
            // Spans index into the 17-character text. Range 0 to 6 covers the six characters
            // before the opening title mark and is drawn gray. Range 6 to content.length(), which
            // is 17, covers the eleven-character bracketed agreement title, and that part is both
            // clickable and blue.
            content.setSpan(new ForegroundColorSpan(Color.parseColor("#B4B4B4")), 0, 6,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            content.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Tapping the agreement title opens the agreement's web page through the
                    // router.
                    RouterUtil.get().navigation("https://h5.mall.example/mall-web/activity/index?activityId=436");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Keeps the default link drawing and then turns off only the underline; the
                    // explicit blue span added below sets the visible color.
                    super.updateDrawState(ds);
                    // 取消下划线 不展示
                    ds.setUnderlineText(false);
                }
            }, 6, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(new ForegroundColorSpan(Color.parseColor("#007AFF")), 6, content.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // Without LinkMovementMethod the ClickableSpan is drawn but never receives taps.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setText(content);
        }
    }
}
