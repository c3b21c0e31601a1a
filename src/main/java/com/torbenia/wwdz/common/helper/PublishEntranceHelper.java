/*
 * Wraps four backend calls used around the publish entrance: loading publish entries for a scene,
 * checking whether the user's shop is open, and querying or closing the post-opening guide. Each
 * static method creates an IPublishEntranceService proxy, subscribes, and reduces the reply to a
 * small callback. beforeTakePicture(String) chains the shop check into navigation: an open shop
 * continues to the given URL, and a closed one goes to the quick-open page. Several onFailure
 * handlers are empty, so those callbacks are not called on error.
 */
package com.torbenia.wwdz.common.helper;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.constant.H5UrlPaths;
import com.torbenia.wwdz.common.model.CheckShopModel;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;
import com.torbenia.wwdz.wwdznet.view.NetNotifyStyle;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class PublishEntranceHelper {

    /**
     * 获取首页底部发布后数据
     *
     * @param postScene
     * @param iPublishEntranceCallback
     */
    public static void getPublishData(EPublishEntranceType postScene, IPublishEntranceCallback iPublishEntranceCallback) {
        // The scene code comes from the enum; for example, TAB_MY_ONE_PRICE sends {"postScene":
        // 5}.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("postScene", postScene.getPostScene());
        WwdzServiceManager.getInstance().create(IPublishEntranceService.class).publishData(paramMap)
                .subscribe(new WwdzObserver<WwdzNetResponse<List<PublishModel>>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onSuccess(WwdzNetResponse<List<PublishModel>> resultBody) {
                        if (iPublishEntranceCallback != null) {
                            // The list may be null if the reply has no data.
                            iPublishEntranceCallback.onSuccess(resultBody.getData());
                        }
                    }

                    @Override
                    public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<List<PublishModel>> resultBody) {
                        if (iPublishEntranceCallback != null) {
                            // Failure is also reported through onSuccess, with null, so one method
                            // covers both outcomes.
                            iPublishEntranceCallback.onSuccess(null);
                        }
                    }
                });
    }

    /**
     * 拍照前检查店铺状态
     *
     * @param jumpUrl
     */
    public static void beforeTakePicture(String jumpUrl) {
        // Delegates to the callback overload, which passes null on failure and again from
        // onComplete; the null check makes those calls do nothing.
        beforeTakePicture(checkShopModel -> {
            if (checkShopModel == null) {
                return;
            }
            // For an open shop, the server message is shown if present, and then the app jumps to
            // the requested URL.
            if (checkShopModel.isShopOpened()) {
                if (!TextUtils.isEmpty(checkShopModel.getMessage())) {
                    ToastUtil.showToast(checkShopModel.getMessage());
                }
                JumpUrlSpliceUtil.toJumpUrl(jumpUrl);
            } else {
                // A closed shop goes to the quick-open page instead of the requested URL.
                JumpUrlSpliceUtil.toJumpUrl(H5UrlPaths.H5_QUICKOPEN);
            }
        });
    }

    /**
     * 检查是否开店
     */
    public static void checkHasShop(ICheckShopValidOnApp iCheckShopValidOnApp) {
        // Same endpoint as the beforeTakePicture overload, but the result is reduced to a boolean.
        WwdzServiceManager.getInstance().create(IPublishEntranceService.class).checkShopValidOnApp()
                .subscribe(new WwdzObserver<WwdzNetResponse<CheckShopModel>>(AppUtil.get().getApplication(), NetNotifyStyle.TOAST) {

                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<CheckShopModel> result) {
                        // 响应成功
                        CheckShopModel data = result.getData();
                        // Missing data counts as not open, so a null body gives false.
                        boolean shopOnApp = data != null && data.isShopOpened();
                        if (iCheckShopValidOnApp != null) {
                            iCheckShopValidOnApp.checkShopValidOnApp(shopOnApp);
                        }
                    }

                    // On error the callback is never called, so callers should not wait for it.
                    @Override
                    public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<CheckShopModel> resultBody) {

                    }
                });
    }

    /**
     * 关闭 开店后操作指引
     */
    public static void closeShopGuide() {
        // Fire-and-forget; success only writes a debug log, and the caller gets no result.
        WwdzServiceManager.getInstance().create(IPublishEntranceService.class).closeShopGuide()
                .subscribe(new WwdzObserver<WwdzNetResponse<Object>>(AppUtil.get().getApplication(), NetNotifyStyle.TOAST) {
                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<Object> result) {
                        // 响应成功
                        Log.d("==TAG","关闭 开店后操作指引");
                    }
                    @Override
                    public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<Object> resultBody) {

                    }

                    @Override
                    public void onComplete() {
                        // Only forwards to the parent.
                        super.onComplete();
                    }
                });
    }

    /**
     * 查询是否需要展示开店后操作指引
     */
    public static void shopGuide(ShowShopGuideCallBack callBack) {
        WwdzServiceManager.getInstance().create(IPublishEntranceService.class).shopGuide()
                .subscribe(new WwdzObserver<WwdzNetResponse<CheckShopModel>>(AppUtil.get().getApplication(), NetNotifyStyle.TOAST) {

                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<CheckShopModel> shopModelWwdzNetResponse) {
                        // The callback runs only when the reply has data; a null body or an error
                        // means no call at all.
                        if (callBack != null && shopModelWwdzNetResponse.getData() != null) {
                            CheckShopModel checkShopModel = shopModelWwdzNetResponse.getData();
                            // The guide flag comes from the same CheckShopModel type that the shop
                            // check uses.
                            callBack.result(checkShopModel.isPopupGuide());
                        }
                    }

                    @Override
                    public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<CheckShopModel> resultBody) {

                    }
                });
    }


    /**
     * Passes the raw CheckShopModel, or null, to the callback so callers can read both the open
     * state and the message.
     */
    public static void beforeTakePicture(ICheckShopValidOnAppCallback iCheckShopValidOnAppCallback) {
        WwdzServiceManager.getInstance().create(IPublishEntranceService.class).checkShopValidOnApp()
                .subscribe(new WwdzObserver<WwdzNetResponse<CheckShopModel>>(AppUtil.get().getApplication(), NetNotifyStyle.TOAST) {
                    @Override
                    public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<CheckShopModel> resultBody) {
                        // Failure is delivered as onSuccess(null).
                        if (iCheckShopValidOnAppCallback != null) {
                            iCheckShopValidOnAppCallback.onSuccess(null);
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<CheckShopModel> result) {
                        // 响应成功
                        if (iCheckShopValidOnAppCallback != null) {
                            // The data may be null here too.
                            iCheckShopValidOnAppCallback.onSuccess(result.getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // This also calls the callback with null, so a successful request can
                        // reach it twice, first with the model and then with null; callers have to
                        // ignore the null.
                        super.onComplete();
                        if (iCheckShopValidOnAppCallback != null) {
                            iCheckShopValidOnAppCallback.onSuccess(null);
                        }
                    }
                });
    }

    public interface IPublishEntranceService {
        /**
         * Only publishData sends a body; the other three endpoints post with no parameters.
         */
        @NetConfig
        @POST("/b2b/home/publishV2")
        Observable<WwdzNetResponse<List<PublishModel>>> publishData(@Body Map<String, Object> param);

        // 检查线上店铺是否开店
        @NetConfig
        @POST("/shop/smallProgramCenter/checkShopValidOnApp")
        Observable<WwdzNetResponse<CheckShopModel>> checkShopValidOnApp();

        // 开店后操作指引
        @NetConfig
        @POST("/b2b/home/shopGuide")
        Observable<WwdzNetResponse<CheckShopModel>> shopGuide();


        // 关闭开店后操作指引
        @NetConfig
        @POST("/b2b/home/closeShopGuide")
        Observable<WwdzNetResponse<Object>> closeShopGuide();
    }


    /**
     * One method receives both the list and the null that signals failure.
     */
    public interface IPublishEntranceCallback {
        void onSuccess(List<PublishModel> publishModels);
    }

    /**
     * Receives the model, or null on failure and after completion.
     */
    public interface ICheckShopValidOnAppCallback {
        void onSuccess(CheckShopModel checkShopModel);
    }

    /**
     * Called only on a success that carries data.
     */
    public interface ShowShopGuideCallBack {
        void result(boolean popupGuide);
    }

    /**
     * false covers both a closed shop and a reply without data.
     */
    public interface ICheckShopValidOnApp {
        void checkShopValidOnApp(boolean shopOpen);
    }


    /**
     * The text getters map null or empty values to "", so views can bind them without null checks.
     */
    public static class PublishModel {
        private String title;
        private String publishDesc;
        private String publishImg;
        private String publishTextImg;
        private String publishUrl;
        private boolean needOpen;

        public PublishModel() {
        }


        /**
         * publishTextImg is not set here, so getPublishTextImg returns "" for objects built this
         * way.
         */
        public PublishModel(String title, String publishDesc, String publishImg, String publishUrl, boolean needOpen) {
            this.title = title;
            this.publishDesc = publishDesc;
            this.publishImg = publishImg;
            this.publishUrl = publishUrl;
            this.needOpen = needOpen;
        }

        public String getPublishDesc() {
            return TextUtils.isEmpty(publishDesc) ? "" : publishDesc;
        }

        public String getPublishImg() {
            return TextUtils.isEmpty(publishImg) ? "" : publishImg;
        }

        public String getPublishTextImg() {
            return TextUtils.isEmpty(publishTextImg) ? "" : publishTextImg;
        }


        public String getPublishUrl() {
            return TextUtils.isEmpty(publishUrl) ? "" : publishUrl;
        }

        public String getTitle() {
            return TextUtils.isEmpty(title) ? "" : title;
        }

        /**
         * Returned raw; it is false when the value is never set.
         */
        public boolean isNeedOpen() {
            return needOpen;
        }
    }

    /**
     * The values are the scene codes sent as postScene. They are not consecutive (1, 2, 5), so
     * ordinal() cannot replace getPostScene().
     */
    public enum EPublishEntranceType {
        TAB_HOME_BOTTOM(1),
        TAB_MY_HOME_BOTTOM(2),
        TAB_MY_ONE_PRICE(5);

        private int postScene;

        EPublishEntranceType(int postScene) {
            this.postScene = postScene;
        }

        public int getPostScene() {
            return postScene;
        }
    }
}
