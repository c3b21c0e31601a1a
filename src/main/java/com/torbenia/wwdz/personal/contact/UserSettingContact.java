/*
 * Holds presenters and view contracts for the user settings screen and for personality decoration.
 * Each presenter method builds a small parameter map and calls IMineService or IPersonalityService
 * through WwdzServiceManager. It then either forwards the outcome to the attached view or shows a
 * toast with the server's message. The settings flow loads profile info with a loading state
 * first. It lets the user pick a head image through MediaSelector and saves the nickname, avatar,
 * signature or background image. The decoration presenter saves or toggles a personal image and
 * loads personality info for a user id. No method here depends on another having run first.
 */
package com.torbenia.wwdz.personal.contact;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.media.MediaSelector;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.utils.CommonUtil;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.personal.my.model.UserSettingInfoModel;
import com.torbenia.wwdz.personal.selfdom.model.PersonalityInfoModel;
import com.torbenia.wwdz.personal.service.IMineService;
import com.torbenia.wwdz.personal.service.IPersonalityService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserSettingContact {

    /**
     * Every callback checks getV() for null before touching the view, except the picker launch in
     * openTakePicture.
     */
    public static class Present extends BasePresent<IView> {
        /**
         * 获取用户信息
         */
        public void getUserInfo() {
            // The loading state is shown before the request starts. Both callbacks below switch
            // back to content, so the page never stays stuck in loading.
            if (getV() != null) {
                getV().showPageState(PageState.loading());
            }
            WwdzServiceManager.getInstance().create(IMineService.class).userInfo().
                    subscribe(new WwdzObserver<WwdzNetResponse<UserSettingInfoModel>>(null) {
                        @Override
                        public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<UserSettingInfoModel> response) {
                            if (getV() != null) {
                                // On failure the view still gets content state plus a null model,
                                // so getUserInfo(null) is the view's only failure signal.
                                getV().showPageState(PageState.content());
                                getV().getUserInfo(null);
                            }
                        }

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<UserSettingInfoModel> response) {
                            // A transport success can still fail here: when isSuccess() is false
                            // or the data is null, the view gets null just as in onFailure.
                            if (response.isSuccess() && response.getData() != null) {
                                if (getV() != null) {
                                    getV().showPageState(PageState.content());
                                    getV().getUserInfo(response.getData());
                                }
                            } else {
                                if (getV() != null) {
                                    getV().showPageState(PageState.content());
                                    getV().getUserInfo(null);
                                }
                            }
                        }
                    });
        }

        /**
         * 保存头像昵称
         */
        public void saveUserInfo(String unick, String avatar) {
            // Only non-empty fields are added. For example, saving just a new nickname sends
            // {unick} alone and leaves the avatar untouched on the server. If both are empty, an
            // empty map is still sent.
            Map<String, Object> request = new HashMap<>();
            if (!TextUtils.isEmpty(unick)) {
                request.put("unick", unick);
            }
            if (!TextUtils.isEmpty(avatar)) {
                request.put("avatar", avatar);
            }
            WwdzServiceManager.getInstance().create(IPersonalityService.class)
                    .savePersonalData(request).subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(null) {
                @Override
                public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<Boolean> response) {
                    // On failure the view is not told. A toast appears only when the response
                    // exists and carries a message.
                    if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                        WwdzToastUtils
                                .toastShortMessage(AppUtil.get().getApplication(),
                                        response.getMessage());
                    }
                }

                @Override
                public void onSuccess(@NonNull WwdzNetResponse<Boolean> wwdzNetResponse) {
                    // The save counts only when isSuccess() holds and the data is true. The view
                    // then gets the values passed into this method, not anything returned by the
                    // server.
                    if (wwdzNetResponse.isSuccess() && wwdzNetResponse.getData()) {
                        if (getV() != null) {
                            getV().saveUserInfo(unick, avatar);
                        }
                    }
                }
            });
        }

        /**
         * 保存签名
         */
        public void saveSignature(final String signature) {
            Map<String, Object> request = new HashMap<>();
            // The signature is put in even when null or empty, unlike saveUserInfo, which filters
            // empty fields.
            request.put("signature", signature);
            WwdzServiceManager.getInstance().create(IMineService.class).saveSignature(request).subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(null) {
                @Override
                public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<Boolean> response) {
                    if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                        WwdzToastUtils
                                .toastShortMessage(AppUtil.get().getApplication(),
                                        response.getMessage());
                    }
                }

                @Override
                public void onSuccess(@NonNull WwdzNetResponse<Boolean> response) {
                    // The view is updated first; then the server's message is toasted, whatever
                    // text it holds.
                    if (response.isSuccess() && response.getData()) {
                        if (getV() != null) {
                            getV().saveSignature(signature);
                        }
                        WwdzToastUtils
                                .toastShortMessage(AppUtil.get().getApplication(),
                                        response.getMessage());
                    }
                }
            });
        }

        /**
         * 弹出选择器
         */
        public void openTakePicture() {
            // Call this only while a view is attached, since getCtx() is read from getV() without
            // a null check.
            MediaSelector.showImageDialog(getV().getCtx(), 1, true, new MediaSelector.SimpleMediaCallback() {
                @Override
                public void onSelect(List<String> pathList) {
                    // A null or empty selection counts as a failed pick. The user gets a retry
                    // toast and setHeadImage is not called.
                    if (pathList == null || pathList.size() == 0) {
                        if (getV() != null) {
                            getV().showToast("图片选择失败，请重试");
                        }
                        return;
                    }
                    // The paths are joined with ", ". If the joined string comes back empty, the
                    // first path is used, so setHeadImage always gets a non-null string when the
                    // list is non-empty.
                    String result = CommonUtil.ListToString(pathList, ", ");
                    if (TextUtils.isEmpty(result)) {
                        result = pathList.get(0);
                    }
                    if (getV() != null) {
                        getV().setHeadImage(result);
                    }
                }
            });
        }

        /**
         * Saves the background image reference; no view callback exists for this call, so feedback
         * is by toast only.
         */
        public void editBackgroundImage(String backgroundImage) {
            Map<String, Object> request = new HashMap<>();
            request.put("backgroundImage", backgroundImage);
            WwdzServiceManager.getInstance().create(IPersonalityService.class)
                    .editBackgroundImage(request).subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(null) {
                @Override
                public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<Boolean> response) {
                    if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                        WwdzToastUtils
                                .toastShortMessage(AppUtil.get().getApplication(),
                                        response.getMessage());
                    }
                }

                @Override
                public void onSuccess(@NonNull WwdzNetResponse<Boolean> wwdzNetResponse) {
                    // This method checks isBizSuccess() where the others use isSuccess(). The
                    // toast shows only when that check passes and the data is true.
                    if (wwdzNetResponse.isBizSuccess()) {
                        if (wwdzNetResponse.getData()) {
                            WwdzToastUtils
                                    .toastShortMessage(AppUtil.get().getApplication(),
                                            wwdzNetResponse.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * getUserInfo receives null on any failure. saveUserInfo and saveSignature echo back the
     * values that were submitted, and setHeadImage gets the string built from the picked paths.
     */
    public interface IView extends IBaseView {
        void getUserInfo(UserSettingInfoModel userInfo);

        void setHeadImage(String headImage);

        void saveUserInfo(String unick, String avatar);

        void saveSignature(String signature);
    }
    //-----------------------个性化装扮

    public static class ItySettingPresent extends BasePresent<ItySettingIView> {
        /**
         * 保存图片
         */
        public void savePersonalImage(String image) {
            // The raw map accepts the image value as is, null included.
            Map params = new HashMap();
            params.put("image", image);
            WwdzServiceManager.getInstance().create(IPersonalityService.class).savePersonalImage(params).subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(null) {
                @Override
                public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<Boolean> response) {
                    // Failure is shown through NetErrorUtil.toastErrorMessage. A success needs no
                    // action, so the view is never called.
                    NetErrorUtil.toastErrorMessage(response);
                }

                @Override
                public void onSuccess(@NonNull WwdzNetResponse<Boolean> wwdzNetResponse) {

                }
            });
        }

        /**
         * 是否显示
         */
        public void showPersonalImage(boolean show) {
            // The boolean is sent as a Boolean object, not as a string.
            Map params = new HashMap();
            params.put("show", show);
            WwdzServiceManager.getInstance().create(IPersonalityService.class).showPersonalImage(params).subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(null) {
                // Neither callback acts, so the outcome of the toggle is not passed to the view
                // either way.
                @Override
                public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<Boolean> response) {

                }

                @Override
                public void onSuccess(@NonNull WwdzNetResponse<Boolean> wwdzNetResponse) {

                }
            });
        }

        /**
         * 信息
         */
        public void getPersonalityInfoData(String userId) {
            Map params = new HashMap();
            params.put("userId", userId);
            // The observer gets a null Context, as every presenter method in this file does.
            WwdzServiceManager.getInstance().create(IPersonalityService.class).info(params).subscribe(new WwdzObserver<WwdzNetResponse<PersonalityInfoModel>>(null) {
                @Override
                public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<PersonalityInfoModel> response) {
                    // A transport failure gives the view null, so it can clear or reset its
                    // display.
                    if (getV() != null) {
                        getV().getPersonalityInfo(null);
                    }
                }

                @Override
                public void onSuccess(@NonNull WwdzNetResponse<PersonalityInfoModel> response) {
                    // When the call succeeds but isSuccess() is false or the data is null, the
                    // view gets no callback at all, unlike onFailure, which sends null.
                    if (response.isSuccess() && response.getData() != null) {
                        PersonalityInfoModel data = response.getData();
                        if (getV() != null) {
                            getV().getPersonalityInfo(data);
                        }
                    }
                }
            });
        }

    }

    /**
     * getPersonalityInfo is called only from getPersonalityInfoData, with null on transport
     * failure.
     */
    public interface ItySettingIView extends IBaseView {
        void getPersonalityInfo(PersonalityInfoModel data);
    }
}
