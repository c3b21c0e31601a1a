/*
 * Builds a media-picking request, launches MediaSelectorActivity with it and reports the outcome
 * through a callback. A static factory creates a MediaSelector with a fresh Config for gallery or
 * camera and for image or video. The fluent setters then fill that Config, and toSelect checks
 * runtime permissions before starting the activity. The Config reaches the activity as a
 * Parcelable extra. The caller's callback is wrapped and stored in MediaSelectorActivity's static
 * callbackListener, so a later toSelect replaces the listener of an earlier one. The dialog
 * helpers let the user pick camera or gallery first and then run the same chain.
 */
package com.torbenia.wwdz.common.media;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;
import com.torbenia.wwdz.common.dialog.WwdzBottomListDialog;
import com.torbenia.wwdz.common.permission.IPermissionCallback;
import com.torbenia.wwdz.common.permission.PermissionResult;
import com.torbenia.wwdz.common.permission.PermissionUtil;
import com.torbenia.wwdz.util.SystemUtil;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 媒体选择器
 */
public class MediaSelector {

    /**
     * Created by the factory methods and never null afterwards; every fluent setter writes into
     * it, and toSelect parcels it as it stands at that moment.
     */
    private Config config;

    /**
     * 功能描述  获取本类对象
     */
    private static MediaSelector mMediaSelector;

    /**
     * Private so that instances come only from the four static factories, which always attach a
     * Config before returning.
     */
    private MediaSelector() {
    }

    /**
     * Returns the selector most recently made by a factory method, or null if none has been made
     * yet; each factory call overwrites it.
     */
    public static MediaSelector getMediaSelector() {
        return mMediaSelector;
    }

    public static void setMediaSelector(MediaSelector mediaSelector) {
        mMediaSelector = mediaSelector;
    }


    /**
     * 回调方法
     */
    public interface OnMediaCallback {

        /**
         * Called with an empty string when the user backs out, or with a reason text when a chosen
         * video is missing, too large or absent.
         */
        void onCancel(String msg);

        /**
         * Receives the uploaded results when upload is enabled, or the local paths of the chosen
         * items otherwise.
         */
        void onSelect(List<String> fileUrlList);

        /**
         * Delivered before onSelect with the raw LocalMedia items the picker returned.
         */
        void onLocalSelect(List<LocalMedia> localMediaList);
    }

    /**
     * No-op adapter, so callers override only the callbacks they need; the public helpers take
     * this type rather than the interface.
     */
    public static class SimpleMediaCallback implements OnMediaCallback {

        @Override
        public void onCancel(String msg) {

        }

        @Override
        public void onSelect(List<String> fileUrlList) {

        }

        @Override
        public void onLocalSelect(List<LocalMedia> localMediaList) {

        }

    }

    /**
     * 选择图片
     */
    public static void showImageAct(Context context, boolean needUpload,
                                    int number, final SimpleMediaCallback callback) {
        // Opens the gallery directly with the camera entry shown, with no dialog first; cropping
        // is turned off here because Config's default is true.
        MediaSelector.toImagePick()
                .maxCount(number)      //最大选择数量
                .needUpload(needUpload)      //是否自动上传图片到七牛,
                .needCompress(true) //是否压缩, 如果needUpdate==true时,该参数才有效
                .enableCrop(false)   //是否要裁剪
                .showCamera(true)    //是否可拍照
                .toSelect(context, callback);
    }

    /**
     * 功能描述   选择图片
     */
    public static void showImageDialog(final Context context, final int count, final boolean needUpdate,
                                       final SimpleMediaCallback simpleMediaCallback) {
        // Shows a two-item bottom sheet; the chosen row decides between camera and gallery, and
        // closing the sheet counts as a cancel.
        WwdzBottomListDialog.newInstance()
                .setDataString("拍摄", "从相册选择")
                .setOnItemClickListener(new WwdzBottomListDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(final WwdzBottomListDialog dialog, final int position) {
                        // Position 0 is the first label passed to setDataString, so it opens the
                        // camera; any other position opens the gallery.
                        MediaSelector mediaSelector = position == 0 ? MediaSelector.toImageTake() : MediaSelector.toImagePick();
                        mediaSelector.maxCount(count)      //最大选择数量
                                .needUpload(needUpdate)      //是否自动上传图片到七牛
                                .needCompress(true) //是否压缩,注意该参数只有在setNeedUpdate(true)时,选择图片才会压缩
                                .enableCrop(false)   //是否要裁剪
                                .toSelect(context, simpleMediaCallback);
                    }
                }).setOnCloseClickListener(new WwdzBottomListDialog.OnCloseClickListener() {
            @Override
            public void onCloseClick(final WwdzBottomListDialog dialog) {
                // The callback may be null, so every call on it is guarded; here the cancel
                // carries an empty message.
                if (simpleMediaCallback != null) {
                    simpleMediaCallback.onCancel("");
                }
            }
        }).show(context);
    }

    public static void showVideoDialog(final Context context, final int recordSecond, final boolean needUpload,
                                       final SimpleMediaCallback simpleMediaCallback) {
        WwdzBottomListDialog.newInstance()
                .setDataString("录制", "从相册选择")
                .setOnItemClickListener(new WwdzBottomListDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(final WwdzBottomListDialog dialog, final int position) {
                        // Same split as the image dialog: the first row records a video and any
                        // other row picks one from the gallery.
                        MediaSelector mediaSelector = position == 0 ? MediaSelector.toVideoTake() : MediaSelector.toVideoPick();
                        // Only one video is allowed; recordVideoSecond also sets the gallery's
                        // maximum duration, so a value of 15 both limits recording to 15 s and
                        // hides longer clips, while the 3 s minimum stays. enableCrop is not set
                        // here, so Config's default of true is carried.
                        mediaSelector.maxCount(1)
                                .recordVideoSecond(recordSecond)
                                .needUpload(needUpload)                         //是否自动上传视频到七牛
                                .needCompress(true)                     //是否压缩,注意该参数只有在setNeedUpdate(true)时,选择图片才会压缩
                                .toSelect(context, simpleMediaCallback);
                    }
                }).setOnCloseClickListener(new WwdzBottomListDialog.OnCloseClickListener() {
            @Override
            public void onCloseClick(final WwdzBottomListDialog dialog) {
                if (simpleMediaCallback != null) {
                    simpleMediaCallback.onCancel("");
                }
            }
        }).show(context);
    }

    /**
     * 功能描述   直接选择一个视频
     */
    public static void showVideoView(Activity context, int recordSecond, final SimpleMediaCallback callback) {
        // The two branches differ only in showCamera, which is false when the device brand string
        // contains the tested substring. Both skip upload and compression, so the callback gets
        // local paths.
        if (SystemUtil.getDeviceBrand().contains("vivo")) {
            MediaSelector.toVideoPick()
                    .maxCount(1)
                    .recordVideoSecond(recordSecond)
                    .needUpload(false)
                    .needCompress(false)
                    .showCamera(false)
                    .toSelect(context, callback);
        } else {
            MediaSelector.toVideoPick()
                    .maxCount(1)
                    .recordVideoSecond(recordSecond)
                    .needUpload(false)
                    .needCompress(false)
                    .showCamera(true)
                    .toSelect(context, callback);
        }


    }


    /**
     * Each factory makes a new selector, records it as the current one and fixes the open mode and
     * media kind; all other Config fields keep their defaults until a setter changes them.
     */
    public static MediaSelector toImagePick() {
        MediaSelector mediaSelector = new MediaSelector();
        MediaSelector.setMediaSelector(mediaSelector);
        mediaSelector.config = new Config(Config.TYPE_GALLERY);
        mediaSelector.config.isVideo = false;
        return mediaSelector;
    }

    public static MediaSelector toImageTake() {
        MediaSelector mediaSelector = new MediaSelector();
        MediaSelector.setMediaSelector(mediaSelector);
        mediaSelector.config = new Config(Config.TYPE_CAMERA);
        mediaSelector.config.isVideo = false;
        return mediaSelector;
    }


    /**
     * 针对已经动态获取了权限的MediaSelector处理
     */
    private void toSelectAfterPermission(final Context context, final SimpleMediaCallback simpleMediaCallback) {
        // The Config is copied into the intent here, so setter calls made on this selector after
        // toSelect do not reach the activity that is already open.
        Intent intent = new Intent(context, MediaSelectorActivity.class);
        intent.putExtra("config", config);
        context.startActivity(intent);
        // startActivity only queues the launch, so this assignment is in place before the
        // activity's initData checks callbackListener and finishes if it is null.
        MediaSelectorActivity.callbackListener = new OnMediaCallback() {
            @Override
            public void onCancel(String msg) {
                // Clearing the static listener on cancel and on select releases this wrapper and
                // the caller's callback once the flow ends.
                MediaSelectorActivity.callbackListener = null;
                if (simpleMediaCallback != null) {
                    simpleMediaCallback.onCancel(msg);
                }
            }

            @Override
            public void onSelect(List<String> fileUrlList) {
                MediaSelectorActivity.callbackListener = null;
                if (simpleMediaCallback != null) {
                    simpleMediaCallback.onSelect(fileUrlList);
                }
            }

            @Override
            public void onLocalSelect(List<LocalMedia> localMediaList) {
                // The listener is not cleared here because the activity calls onLocalSelect before
                // onSelect; storing the list means a later toSelect on this same selector opens
                // with these items preselected.
                config.selectMediaList = localMediaList;
                if (simpleMediaCallback != null) {
                    simpleMediaCallback.onLocalSelect(localMediaList);
                }
            }
        };
    }

    public static MediaSelector toVideoPick() {
        MediaSelector mediaSelector = new MediaSelector();
        MediaSelector.setMediaSelector(mediaSelector);
        mediaSelector.config = new Config(Config.TYPE_GALLERY);
        mediaSelector.config.isVideo = true;
        return mediaSelector;
    }

    public static MediaSelector toVideoTake() {
        MediaSelector mediaSelector = new MediaSelector();
        MediaSelector.setMediaSelector(mediaSelector);
        mediaSelector.config = new Config(Config.TYPE_CAMERA);
        mediaSelector.config.isVideo = true;
        return mediaSelector;
    }


    /**
     * 是否打开裁剪
     */
    public MediaSelector enableCrop(boolean enableCrop) {
        // Turns cropping on or off. Call order matters with isCircleCrop, because that method
        // forces cropping on and a later enableCrop(false) turns it off again.
        config.enableCrop = enableCrop;
        return this;
    }

    /**
     * 圆形剪切
     */
    public MediaSelector isCircleCrop(final boolean isCircleCrop) {
        // Forces cropping on whatever the argument, so isCircleCrop(false) still gives rectangular
        // cropping.
        config.enableCrop = true;
        config.isCircleCrop = isCircleCrop;
        return this;
    }

    /**
     * 优化裁剪框,拖动轻微的抖动
     */
    public MediaSelector isDragFrame(final boolean isDragFrame) {
        this.config.isDragFrame = isDragFrame;
        return this;
    }


    /**
     * 最大选择数量
     */
    public MediaSelector maxCount(final int max) {
        // Sent to the picker as both the image and the video selection limit; the default is 9.
        config.maxCount = max;
        return this;
    }

    /**
     * 可选视频的最大时长
     */
    public MediaSelector maxVideoSecond(int second) {
        // Sets only the gallery filter; recordVideoSecond writes this same field, so whichever of
        // the two runs last wins.
        config.maxVideoSecond = second;
        return this;
    }

    /**
     * 可选视频的最小时长
     */
    public MediaSelector minVideoSecond(int second) {
        config.minVideoSecond = second;
        return this;
    }

    /**
     * 是否自动压缩图片
     * 该设置针对上传到七牛的情况,needUpdate(true)
     */
    public MediaSelector needCompress(final boolean needCompress) {
        config.needCompress = needCompress;
        return this;
    }

    public MediaSelector needUpload(final boolean needUpdate) {
        this.config.needUpdate = needUpdate;
        return this;
    }

    /**
     * 功能描述  录制视频的时长
     */
    public MediaSelector recordVideoSecond(int second) {
        // Sets the recording limit and the gallery's maximum duration to the same number of
        // seconds.
        config.maxVideoSecond = second;
        config.recordVideoSecond = second;
        return this;
    }

    public MediaSelector setGif(boolean gif) {
        config.isGif = gif;
        return this;
    }


    /**
     * 上传时是否显示加载框
     */
    public MediaSelector setLoadingDialog(boolean loadingDialog) {
        config.isLoadingDialog = loadingDialog;
        return this;
    }


    public MediaSelector setQnUpload(boolean qnUpload) {
        config.isQnUpload = qnUpload;
        return this;
    }

    /**
     * 是否显示照相机按钮
     */
    public MediaSelector showCamera(final boolean isCamera) {
        config.isCamera = isCamera;
        return this;
    }

    /**
     * 单选还是多选
     */
    public MediaSelector single(final boolean isSingle) {
        config.isSingle = isSingle;
        return this;
    }


    /**
     * 动态获取权限选择图片或视频
     */
    public void toSelect(final Context context, final SimpleMediaCallback simpleMediaCallback) {
        // Video needs microphone access on top of storage and camera, so it requests four
        // permissions where images request three.
        String[] permission = config.isVideo()
                ? new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                , Manifest.permission.RECORD_AUDIO}
                : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // The selection flow starts only from the granted branch; in both denial branches the
        // caller's callback gets no onCancel.
        PermissionUtil.checkSelfPermission(context, permission, new IPermissionCallback() {
            @Override
            public void onResult(final boolean granted, final List<PermissionResult> grantedList) {
                if (granted) {
                    toSelectAfterPermission(context, simpleMediaCallback);
                } else if (context instanceof Activity) {
                    // A settings prompt needs an Activity, so other contexts fall back to a short
                    // toast.
                    PermissionUtil.showPermissionSettingDialog((Activity) context, grantedList);
                } else {
                    WwdzToastUtils.toastShortMessage(context, "暂没有权限来使用该功能");
                }
            }
        });
    }


    /**
     * Carries every picker option from the caller to MediaSelectorActivity as an intent extra,
     * plus the media already chosen in an earlier round.
     */
    public static class Config implements Parcelable {

        public static final int TYPE_GALLERY = 0;                       //进入相册选择图片或视频页面
        public static final int TYPE_CAMERA = 1;                        //进入拍照或录制视频页面

        private List<LocalMedia> selectMediaList = new ArrayList<>();   //当前选中的媒体列表
        private int openType = TYPE_GALLERY;                            //进入时的模式
        private boolean isVideo = false;                                //是否是视频,默认为false
        private boolean isSingle = false;                               //是否单选,默认为false
        private boolean needUpdate = false;                             //是否自动上传到七牛云,默认为false
        private boolean enableCrop = true;                              //是否裁剪,默认为true
        private boolean isCircleCrop = false;                           //是否圆形裁剪,默认为false
        private int maxCount = 9;                                       //最大number,默认为9
        private boolean isDragFrame = false;                            //优化裁剪抖动,默认为false
        private int minVideoSecond = 3;                                 //可选视频的最小时长,默认为3秒
        private int maxVideoSecond = 10;                                //可选视频的最大时长,默认为10秒
        private int recordVideoSecond = 10;                             //相机录制视频的最大时长,默认为10秒
        private boolean needCompress = false;                           //是否压缩,默认为false,注意该参数只有在setNeedUpdate(true)时,选择图片才会压缩
        private boolean isCamera = false;                               //是否打开相机功能,默认为false
        private boolean isQnUpload = false;                             //是否QN上传,默认为false
        private boolean isLoadingDialog = false;                        //上传图片,默认无Loading动画
        private boolean isGif = false;                                  //是否加载Gif,默认不加载


        public int getMaxCount() {
            return maxCount;
        }

        public int getMaxVideoSecond() {
            return maxVideoSecond;
        }

        public int getMinVideoSecond() {
            return minVideoSecond;
        }

        public List<LocalMedia> getSelectMediaList() {
            return selectMediaList;
        }

        /**
         * Only the open mode is set here; the factories then set isVideo, and every other field
         * starts at the default written beside it.
         */
        public Config(int openType) {
            this.openType = openType;
        }

        public boolean isCamera() {
            return isCamera;
        }

        public boolean isCircleCrop() {
            return isCircleCrop;
        }

        public boolean isDragFrame() {
            return isDragFrame;
        }

        public boolean isEnableCrop() {
            return enableCrop;
        }

        public int getOpenType() {
            return openType;
        }

        public int getRecordVideoSecond() {
            return recordVideoSecond;
        }

        public boolean isGif() {
            return isGif;
        }

        public boolean isNeedCompress() {
            return needCompress;
        }

        public boolean isNeedUpdate() {
            return needUpdate;
        }

        public boolean isQnUpload() {
            return isQnUpload;
        }

        public boolean isSingle() {
            return isSingle;
        }

        public boolean isLoadingDialog() {
            return isLoadingDialog;
        }

        public boolean isVideo() {
            return isVideo;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them, including int versus byte;
         * adding, removing or reordering a field on one side without the other shifts every later
         * value.
         */
        public Config(Parcel in) {
            selectMediaList = in.createTypedArrayList(LocalMedia.CREATOR);
            openType = in.readInt();
            isVideo = in.readByte() != 0;
            isSingle = in.readByte() != 0;
            needUpdate = in.readByte() != 0;
            enableCrop = in.readByte() != 0;
            isCircleCrop = in.readByte() != 0;
            maxCount = in.readInt();
            isDragFrame = in.readByte() != 0;
            minVideoSecond = in.readInt();
            maxVideoSecond = in.readInt();
            recordVideoSecond = in.readInt();
            needCompress = in.readByte() != 0;
            isCamera = in.readByte() != 0;
            isQnUpload = in.readByte() != 0;
            isLoadingDialog = in.readByte() != 0;
            isGif = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            // Zero because no file descriptors are written into the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Booleans are written as one byte each, 1 for true and 0 for false, and the
            // constructor above reads any non-zero byte as true.
            dest.writeTypedList(selectMediaList);
            dest.writeInt(openType);
            dest.writeByte((byte) (isVideo ? 1 : 0));
            dest.writeByte((byte) (isSingle ? 1 : 0));
            dest.writeByte((byte) (needUpdate ? 1 : 0));
            dest.writeByte((byte) (enableCrop ? 1 : 0));
            dest.writeByte((byte) (isCircleCrop ? 1 : 0));
            dest.writeInt(maxCount);
            dest.writeByte((byte) (isDragFrame ? 1 : 0));
            dest.writeInt(minVideoSecond);
            dest.writeInt(maxVideoSecond);
            dest.writeInt(recordVideoSecond);
            dest.writeByte((byte) (needCompress ? 1 : 0));
            dest.writeByte((byte) (isCamera ? 1 : 0));
            dest.writeByte((byte) (isQnUpload ? 1 : 0));
            dest.writeByte((byte) (isLoadingDialog ? 1 : 0));
            dest.writeByte((byte) (isGif ? 1 : 0));
        }

        /**
         * Needed by getParcelableExtra in the activity to rebuild the Config from the intent.
         */
        public static final Creator<Config> CREATOR = new Creator<Config>() {
            @Override
            public Config createFromParcel(Parcel in) {
                return new Config(in);
            }

            @Override
            public Config[] newArray(int size) {
                return new Config[size];
            }
        };
    }


}
