/*
 * Runs a picker session for one MediaSelector request and hands the result back through the static
 * callbackListener. It reads the parcelled Config and opens PictureSelector in gallery or camera
 * mode for images or videos with the configured limits. A video result is first checked for
 * existence and size. Results are then either uploaded through UploadFileManager or returned as
 * local paths, and onLocalSelect always fires before onSelect. Every path ends in finish(), and
 * onDestroy clears the upload managers.
 */
package com.torbenia.wwdz.common.media;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.torbenia.wwdz.common.dialog.WwdzLoadingFactory;
import com.torbenia.wwdz.common.helper.UploadFileHelper;
import com.torbenia.wwdz.common.qiniu.QiNiuUploadManager;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.lib.utils.FileUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaSelectorActivity extends FragmentActivity {


    /**
     * Filled by router injection in onCreate; uploadMedia reads its token when building upload
     * headers.
     */
    @Autowired
    public AccountService accountService;

    /**
     * Rebuilt from the "config" intent extra in initData; when it is null the activity finishes
     * before any other method reads it.
     */
    public MediaSelector.Config config;

    /**
     * Set by MediaSelector.toSelectAfterPermission and cleared by that wrapper on cancel or
     * select, so each use here is null-checked.
     */
    public static MediaSelector.OnMediaCallback callbackListener;

    /**
     * Holds the picker's last non-empty result; uploadMedia and getLocalPath read it after
     * onResult has set it.
     */
    private List<LocalMedia> localMediaList;


    /**
     * Dismisses the loading dialog, then reports local items and upload results in that order. The
     * order matters because MediaSelector's wrapper clears the static listener inside onSelect.
     */
    private void handleUploadResult(List uploadResultModelList) {
        WwdzLoadingFactory.dismissLoadingDialog();
        if (callbackListener != null) {
            callbackListener.onLocalSelect(localMediaList);
            callbackListener.onSelect(uploadResultModelList);
        }
        finish();
    }


    /**
     * Only the first item is checked, which matches the single-video limit the dialog helpers set.
     */
    private void checkVideo(List<LocalMedia> localMediaList) {
        if (localMediaList != null && localMediaList.size() > 0) {
            LocalMedia localMedia = localMediaList.get(0);
            // Prefers the compressed file, then the real path, then the raw path, taking each next
            // one only when the previous is empty.
            String path = localMedia.getCompressPath();
            if (TextUtils.isEmpty(path)) {
                path = localMedia.getRealPath();
            }
            if (TextUtils.isEmpty(path)) {
                path = localMedia.getPath();
            }
            // A content URI is turned into a file path so that File can test its existence and
            // size below.
            if (path.startsWith("content")) {
                Uri uri = Uri.parse(path);
                path = FileUtils.get().getFilePathFromContentUri(uri, getContentResolver());
            }
            File file = new File(path);
            if (!file.exists()) {
                if (callbackListener != null) {
                    callbackListener.onCancel("视频不存在");
                }
                finish();
            } else if (file.length() > MediaCompressorUtils.UPLOAD_MAX_VIDEO_SIZE) {
                if (callbackListener != null) {
                    callbackListener.onCancel("文件过大");
                }
                finish();
            } else {
                uploadMedia();
            }
        } else {
            if (callbackListener != null) {
                callbackListener.onCancel("请选择视频");
            }
            finish();
        }
    }

    /**
     * Uses each item's raw path, not its compressed or real path, and keeps the picker's order.
     */
    private List<String> getLocalPath() {
        List<String> list = new ArrayList<>();
        for (LocalMedia localMedia : localMediaList) {
            list.add(localMedia.getPath());
        }
        return list;
    }

    private void uploadMedia() {
        // The dialog is shown before the branch, so the no-upload branch below dismisses it again
        // right away.
        if (config.isLoadingDialog()) {
            WwdzLoadingFactory.showLoadingDialog(this, "正在上传,请等待", true);
        }
        if (config.isNeedUpdate()) {
            List<UploadFileManager.UploadModel> uploadModels = new ArrayList<>();
            for (int i = 0; i < localMediaList.size(); i++) {
                LocalMedia localMedia = localMediaList.get(i);
                String path = localMedia.getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    path = localMedia.getRealPath();
                }
                if (TextUtils.isEmpty(path)) {
                    path = localMedia.getPath();
                }
                if (path.startsWith("content")) {
                    Uri uri = Uri.parse(path);
                    path = FileUtils.get().getFilePathFromContentUri(uri, getContentResolver());
                }
                // The first argument is true for any item whose MIME type does not start with
                // "image", so videos are marked that way.
                uploadModels.add(new UploadFileManager.UploadModel(!localMedia.getMimeType().startsWith("image"), path));
            }
            // The upload result arrives through handleUploadResult, which finishes the activity;
            // the headers carry the account token.
            UploadFileManager.newInstance()
                    .setUploadHeader(UploadFileHelper.getUploadHeadMap(accountService.getToken()))
                    .addUploadModel(uploadModels)
                    .needCompress(config.isNeedCompress())
                    .setQnUpload(config.isQnUpload())
                    .setCallback(uploadResult -> handleUploadResult(uploadResult)).upload(this);
        } else {
            WwdzLoadingFactory.dismissLoadingDialog();
            if (callbackListener != null) {
                callbackListener.onLocalSelect(localMediaList);
                callbackListener.onSelect(getLocalPath());
            }
            finish();
        }
    }


    /**
     * Bails out with a toast when either the Config or the listener is missing, because results
     * would have nowhere to go.
     */
    public void initData() {
        config = getIntent().getParcelableExtra("config");
        if (config == null || callbackListener == null) {
            WwdzToastUtils.toastShortMessage(this, "图片选择失败,请重试");
            finish();
            return;
        }
        PictureSelectionModel selectionModel;
        PictureSelector pictureSelector = PictureSelector.create(this);
        // The open mode picks gallery or camera, and isVideo picks the MIME filter for either one.
        if (config.getOpenType() == MediaSelector.Config.TYPE_GALLERY) {
            selectionModel = pictureSelector.openGallery(config.isVideo() ? PictureMimeType.ofVideo() : PictureMimeType.ofImage());
        } else {
            selectionModel = pictureSelector.openCamera(config.isVideo() ? PictureMimeType.ofVideo() : PictureMimeType.ofImage());
        }
        selectionModel.imageEngine(GlideEngine.createGlideEngine()) // 各个框架加载图片
                .selectionMode(config.isSingle() ? PictureConfig.SINGLE : PictureConfig.MULTIPLE) // 单选或多选
                .selectionData(config.getSelectMediaList())// 已选择的图片数据
                .isCamera(config.isCamera())// 是否显示拍照按钮
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isEnableCrop(config.isEnableCrop())
                .isDragFrame(config.isDragFrame())
                .circleDimmedLayer(config.isCircleCrop())// 是否圆形裁剪
                .showCropFrame(!config.isCircleCrop())// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(!config.isCircleCrop())// 裁剪框内是否显示十字线 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音
                .videoMinSecond(config.getMinVideoSecond())// 显示多少秒以上的视频
                .videoMaxSecond(config.getMaxVideoSecond())// 显示多少秒以内的视频
                .recordVideoSecond(config.getRecordVideoSecond())// 录制视频秒数
                .isAutomaticTitleRecyclerTop(true)
                .maxSelectNum(config.getMaxCount())
                .maxVideoSelectNum(config.getMaxCount())
                .isGif(config.isGif())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                        if (callbackListener != null) {
                            callbackListener.onCancel("");
                        }
                        finish();
                    }

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // An empty result is handled like a cancel, with an empty message.
                        if (result == null || result.size() == 0) {
                            if (callbackListener != null) {
                                callbackListener.onCancel("");
                            }
                            finish();
                        } else {
                            localMediaList = result;
                            // Videos go through the existence and size check before upload; images
                            // go straight to uploadMedia.
                            if (config.isVideo()) {
                                checkVideo(localMediaList);
                            } else {
                                uploadMedia();
                            }
                        }


                    }
                });


    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before initData, because the upload path reads accountService.
        RouterUtil.get().inject(this);

        initData();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every exit, since each path in this activity ends in finish().
        UploadFileManager.newInstance().removeRunnable();
        QiNiuUploadManager.clear();
    }
}
