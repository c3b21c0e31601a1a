/*
 * Presenter and view contract for the main screen. The presenter fetches a remote resource list,
 * reshapes each entry into a routing record and caches the result as JSON under a preference key;
 * an empty or failed result clears that key. Publishing runs in steps: the release dialog passes a
 * chosen URL to a shop check, which then either follows that URL or opens the quick-open page. A
 * separate image picker hands the selected paths back to the view. The presenter also builds the
 * bottom-bar tab configs.
 */
package com.torbenia.wwdz.b2b.contact;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.torbenia.wwdz.article.bargain.dialog.HomePublishDialog;
import com.torbenia.wwdz.common.constant.H5UrlPaths;
import com.torbenia.wwdz.common.helper.PublishEntranceHelper;
import com.torbenia.wwdz.common.media.MediaSelector;
import com.torbenia.wwdz.common.model.CheckShopModel;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.resource.EResourceId;
import com.torbenia.wwdz.common.resource.ResourceData;
import com.torbenia.wwdz.common.resource.ResourceHelper;
import com.torbenia.wwdz.common.router.RouterAppMappingH5Model;
import com.torbenia.wwdz.common.utils.CommonUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.view.BottomOptView;
import com.torbenia.wwdz.common.view.banner.BannerModel;
import com.torbenia.wwdz.util.Builder;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import java.util.ArrayList;
import java.util.List;

public class MainContact {

    public static class Present extends BasePresent<IView> {

        /**
         * 获取AppMapping配置
         */
        public void getAppMappingH5() {
            // The test H5 environment reads a different resource id, so test builds use their own
            // mapping list; every other environment uses the default.
            EResourceId eResourceId = EResourceId.ResourceId_604;
            if (Builder.getEnvironmentH5() == Builder.EnvironmentState.TEST) {
                eResourceId = EResourceId.ResourceId_1597;
            }
            ResourceHelper.getResourceData(new ResourceHelper.OnResourceCallBack() {
                @Override
                public void onSuccess(List<ResourceData<BannerModel>> data) {
                    // An empty response or an empty first group writes an empty string, so a
                    // mapping cached by an earlier run is overwritten rather than kept.
                    if (!WwdzCommonUtils.isNotEmpty(data) || !WwdzCommonUtils.isNotEmpty(data.get(0))) {
                        //存储数据
                        WwdzSPUtils.get().putString("app_mapping_h5_tag","");
                        return;
                    }
                    //获取实体类
                    List<BannerModel> bannerModelList = data.get(0).getDetail();
                    List<RouterAppMappingH5Model> footerModelList = new ArrayList<>();
                    // Copies just five routing fields per entry, so the cached JSON is a flat
                    // list; for example, two banner entries become a two-element JSON array of
                    // RouterAppMappingH5Model.
                    for (BannerModel model : bannerModelList) {
                        RouterAppMappingH5Model footerModel = new RouterAppMappingH5Model();
                        footerModel.setAndroidVersion(model.getAndroidVersion());
                        footerModel.setAppUrl(model.getAppUrl());
                        footerModel.setBase(model.getBase());
                        footerModel.setH5(model.getH5());
                        footerModel.setDetailId(model.getDetailId());
                        footerModelList.add(footerModel);
                    }
                    //存储数据
                    WwdzSPUtils.get().putString("app_mapping_h5_tag",WwdzGsonUtils.toJson(footerModelList));
                }

                // A failure also clears the cache, exactly as an empty result does.
                @Override
                public void onError(Object data) {
                    //存储数据
                    WwdzSPUtils.get().putString("app_mapping_h5_tag","");
                }

            },eResourceId);
        }




        /**
         * 发布之前的检查
         */
        public void beforeTakePicture(String url) {
            // With no attached view there is nothing to show loading on, so the shop check is
            // skipped entirely.
            if (getV() == null) {
                return;
            }
            getV().showLoading();
            // The shop check runs through the helper, and its result is forwarded to onShopChecked
            // together with the captured URL.
            PublishEntranceHelper.beforeTakePicture(dto -> onShopChecked(url,dto));
        }

        /**
         * Loading is hidden only when a message toast is shown or the result is null. An open shop
         * follows url, and a shop that is not open is sent to the quick-open H5 page.
         */
        private void onShopChecked(String url,CheckShopModel dto) {
            if (dto != null) {
                if (dto.isShopOpened()) {
                    if (!TextUtils.isEmpty(dto.getMessage()) && getV() != null) {
                        getV().hideLoading();
                        getV().showToast(dto.getMessage());
                    }
                    JumpUrlSpliceUtil.toJumpUrl(url);
                }
                else {
                    JumpUrlSpliceUtil.toJumpUrl(H5UrlPaths.H5_QUICKOPEN);
                }
            }
            else if (getV() != null) {
                getV().hideLoading();
            }
        }

        /**
         * Needs a view with a context to host the dialog. The listener is set after show, and each
         * release choice re-enters beforeTakePicture with the chosen URL.
         */
        public void openReleaseDialog() {
            if (getV() == null || getV().getCtx() == null) {
                return;
            }
            HomePublishDialog publishDialog = new HomePublishDialog();
            publishDialog.show(getV().getCtx());
            publishDialog.setOnReleaseInterface(this::beforeTakePicture);
        }

        /**
         * 打开拍照
         */
        public void openTakePicture(String url) {
            if (getV() == null) {
                return;
            }
            // The picker reports the selected paths through onSelect; a null or empty list
            // produces a retry toast instead of a callback to the view.
            MediaSelector.showImageDialog(getV().getCtx(), 15, true, new MediaSelector.SimpleMediaCallback() {
                @Override
                public void onSelect(List<String> selectList) {
                    if (selectList == null || selectList.size() == 0) {
                        if (getV() != null) {
                            getV().showToast("图片选择失败，请重试");
                        }
                        return;
                    }
                    // Paths are combined by CommonUtil.ListToString with a comma separator; if
                    // that yields empty text, the first path is used on its own.
                    String titlePath = CommonUtil.ListToString(selectList, ", ");
                    if (TextUtils.isEmpty(titlePath)) {
                        titlePath = selectList.get(0);
                    }
                    // The view is checked again inside the callback, since it may have detached
                    // while the picker was open.
                    if (getV() != null) {
                        getV().onSelectPicture(titlePath, url);
                    }
                }
            });
        }

        /**
         * Convenience overload that defaults the tab type to image-or-text.
         */
        public BottomOptView.Config getBottomConfig(String title, @DrawableRes int icon, boolean isSelect) {
            return getBottomConfig(title, icon, isSelect, BottomOptView.BOTTOM_TYPE_IMAGE_OR_TEXT);
        }

        /**
         * Selected tabs get the darker #3C2D26 text colour and unselected tabs get #8A817D; the
         * other two numbers are passed straight through to BottomOptView.Config.
         */
        public BottomOptView.Config getBottomConfig(String title, @DrawableRes int icon, boolean isSelect, int type) {
            return new BottomOptView.Config(title,
                    isSelect ? Color.parseColor("#3C2D26") : Color.parseColor("#8A817D"), 12,
                    icon, 28, type);
        }

    }

    /**
     * Implemented by the main screen to receive the picked image paths along with the URL that
     * started the pick.
     */
    public interface IView extends IBaseView {
        void onSelectPicture(String url, String takePictureJumpUrl);
    }



}
