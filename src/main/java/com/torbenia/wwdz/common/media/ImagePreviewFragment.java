/*
 * Shows one image full-screen in a SubsamplingScaleImageView and lets the user save it to the
 * camera folder. Empty or http paths are fetched as a File through ImageLoader from a watermarked
 * URL; any other path goes straight to the view as a URI. A tap closes the host. A long press
 * opens a confirm dialog, then a storage permission request, then saveImage, which copies a local
 * file or downloads the watermarked URL and copies that.
 */
package com.torbenia.wwdz.common.media;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.base.BaseFragment;
import com.torbenia.wwdz.common.databinding.BaseFragmentImagePreviewBinding;
import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.common.mvp.BaseContact;
import com.torbenia.wwdz.common.permission.PermissionResult;
import com.torbenia.wwdz.common.permission.PermissionUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.PageStackManager;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.lib.utils.FileUtils;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdznet.download.WwdzDownloadRequest;
import com.torbenia.wwdz.wwdznet.download.result.WwdzDownloadState;

import com.bumptech.glide.request.target.CustomViewTarget;

import java.io.File;
import java.util.List;

@Route(path = "/common/fragment/imagePreview")
public class ImagePreviewFragment extends BaseFragment<BaseContact.Present, BaseFragmentImagePreviewBinding>
        implements BaseContact.IView {
    @Autowired
    public String path;
    @Autowired
    public int position;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // An empty path also takes the network branch, and watermark returns it unchanged. Any
        // path starting with "http", "https" included, counts as remote.
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            // The loader hands back a File, not a drawable, because the subsampling view decodes
            // from a path. The target shows the fail image on error and the loading image when the
            // request is cleared.
            ImageLoader.show(ImageLoader.Builder.withString(this, watermark(path)).noPlaceholderAndError().size(Integer.MIN_VALUE, Integer.MIN_VALUE).asFile().build(), new CustomViewTarget<SubsamplingScaleImageView, File>(binding.ivPreview) {
                @Override
                public void onResourceReady(@NonNull File resource, @Nullable com.bumptech.glide.request.transition.Transition<? super File> transition) {
                    binding.ivPreview.setImage(ImageSource.uri(resource.getAbsolutePath()));
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    binding.ivPreview.setImage(ImageSource.resource(R.drawable.base_icon_loading_preview_fail));
                }

                @Override
                public void onResourceCleared(@Nullable Drawable placeholder) {
                    binding.ivPreview.setImage(ImageSource.resource(R.drawable.base_icon_loading_preview));
                }
            });
        } else {
            // Non-http paths go to ImageSource.uri as they are, such as a local file path.
            binding.ivPreview.setImage(ImageSource.uri(path));
        }

        binding.ivPreview.setOnClickListener(view -> onCloseClick(view));
        binding.ivPreview.setOnLongClickListener(view -> {
            return showSaveDialog(view);
        });
    }

    private void onCloseClick(View view) {
        finishAct();
    }

    /**
     * The left action only dismisses the dialog; the common action starts the permission request.
     * Returns false, so the long press is not marked as consumed.
     */
    private boolean showSaveDialog(View view) {
        WwdzCommonDialog.newInstance().setContent("是否保存图片").setCommonAction("保存").setLeftAction("取消").setLeftActionListener(dialog -> {
            dialog.dismiss();
        }).setCommonActionListener(dialog -> {
            requestStoragePermission(dialog);
        }).show(getContext());
        return false;
    }

    /**
     * Saving starts only when every requested permission is granted. Otherwise the denied list
     * goes to a settings dialog on whichever activity is on top of the page stack.
     */
    private void onStoragePermissionResult(boolean allPermissionGranted, List<PermissionResult> deniedList){
        if (allPermissionGranted) {
            saveImage();
        } else {
            PermissionUtil.showPermissionSettingDialog(PageStackManager.getInstance().getTopActivity(),deniedList);
        }
    }

    private void requestStoragePermission(WwdzCommonDialog dialog){
        // Checks both write and read storage permissions against the application context; the
        // callback only forwards to onStoragePermissionResult.
        PermissionUtil.checkSelfPermission(AppUtil.get().getApplication(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}
         , (allPermissionGranted, deniedList)->{
             onStoragePermissionResult(allPermissionGranted,deniedList);
        });
    }


    /**
     * The target is the camera folder plus the file name taken from path, not from the watermarked
     * URL.
     */
    private void saveImage(){
        String cameraPath = FileUtils.getCameraPath();
        String fileName = FileUtils.get().getFileName(path);
        String filePath = cameraPath + File.separator + fileName;
        // Local files are copied at once, and the toast appears without checking any result from
        // the copy.
        if (!path.startsWith("http")) {
            FileUtils.get().copySdcardFile(AppUtil.get().getApplication(),path, filePath);
            ToastUtil.showToast("图片已保存到系统图库中");
        } else {
            // The download is tied to the process lifecycle, not the fragment's. Only the SUCCESS
            // and FAIL states are handled. On success the downloaded file is copied to filePath
            // and then deleted.
            new WwdzDownloadRequest.Builder(watermark(path)).callback(result -> {
                LogUtils.i(">>>" + result.errorMsg());
                if (result.state() == WwdzDownloadState.SUCCESS) {
                    ToastUtil.showToast("图片已保存到系统图库中");
                    FileUtils.get().copySdcardFile(AppUtil.get().getApplication(),result.downloadFile().getAbsolutePath(), filePath);
                    try {
                        result.downloadFile().delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (result.state() == WwdzDownloadState.FAIL) {
                    ToastUtil.showToast("图片保存失败");
                }
            }).build().enqueue(ProcessLifecycleOwner.get().getLifecycle());
        }
    }

    /**
     * Adds the watermark parameter to http URLs only: "&" if the URL already has a "?", else "?".
     * A URL ending "a.jpg" becomes "a.jpg?" plus JumpUrlSpliceUtil.IMAGE_WATERMARK; one ending
     * "a.jpg?w=1" gets "&" before it. Empty and local paths come back unchanged.
     */
    private String watermark(String source) {
        if (TextUtils.isEmpty(source)) {
            return source;
        }
        if (!source.startsWith("http")) {
            return source;
        }
        return source + (source.contains("?") ? "&" : "?") + JumpUrlSpliceUtil.IMAGE_WATERMARK;
    }
}
