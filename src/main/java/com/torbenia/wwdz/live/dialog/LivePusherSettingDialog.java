/*
 * Bottom dialog of streamer settings in a four-column grid: refresh, clear screen, switch camera
 * and log upload. initView fills the model list and adapter and routes clicks to
 * onSettingItemClick. For the first three items it calls the matching OnPusherSettingInterface
 * method and closes. Log upload closes, checks storage permissions, then either asks for
 * confirmation and uploads with progress shown in a loading view, or opens the permission settings
 * dialog. The listener reference is cleared in onDestroyView.
 */
package com.torbenia.wwdz.live.dialog;

import android.Manifest;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.dialog.WwdzBaseBottomDialog;
import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.common.helper.UploadFileHelper;
import com.torbenia.wwdz.common.permission.IPermissionCallback;
import com.torbenia.wwdz.common.permission.PermissionResult;
import com.torbenia.wwdz.common.permission.PermissionUtil;
import com.torbenia.wwdz.common.service.ICallBack;
import com.torbenia.wwdz.common.utils.PageStackManager;
import com.torbenia.wwdz.live.R;
import com.torbenia.wwdz.live.adapter.LivePusherSettingAdapter;
import com.torbenia.wwdz.live.databinding.LiveDialogPusherSettingBinding;
import com.torbenia.wwdz.live.model.PusherSettingModel;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LivePusherSettingDialog extends WwdzBaseBottomDialog<LiveDialogPusherSettingBinding> {

    private final List<PusherSettingModel> pusherSettingModels = new ArrayList<>();

    private OnPusherSettingInterface onPusherSettingInterface;

    /**
     * Reads the item from the adapter, so the type is whatever the adapter holds at that position;
     * each branch closes the dialog.
     */
    private void onSettingItemClick(LivePusherSettingAdapter adapter, int position) {
        PusherSettingModel pusherSettingModel = adapter.getItem(position);
        if(pusherSettingModel.getType() == PusherSettingModel.PusherSettingType.REFRESH) {
            if(onPusherSettingInterface != null) {
                onPusherSettingInterface.onRefresh();
            }
            close();
        }else if(pusherSettingModel.getType() == PusherSettingModel.PusherSettingType.CLEAR_SCREEN) {
            if(onPusherSettingInterface != null) {
                onPusherSettingInterface.onClearScreen();
            }
            close();
        }else if(pusherSettingModel.getType() == PusherSettingModel.PusherSettingType.SWITCH_CAMERA) {
            if(onPusherSettingInterface != null) {
                onPusherSettingInterface.onSwitchCamera();
            }
            close();
        }else if(pusherSettingModel.getType() == PusherSettingModel.PusherSettingType.LOG_UPLOAD) {
            close();
            // The permission check runs with the application context, not this dialog's context.
            PermissionUtil.checkSelfPermission(AppUtil.get().getApplication(), new String[]
                    {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, new IPermissionCallback() {
                        public WeakReference softReference;
                        @Override
                        public void onResult(boolean isPass, List<PermissionResult> results) {
                            if(softReference == null){
                                softReference =  new WeakReference(LivePusherSettingDialog.this);
                            }
                            if (isPass) {
                                //上传日志
                                WwdzCommonDialog.newInstance()
                                        .setContent("上传日志，帮助我们更快解决问题")
                                        .setLeftAction("取消")
                                        .setCommonAction("上传")
                                        .setCommonActionListener(d -> {uploadLog(d);})
                                        .show(getContext());
                            } else {
                                // On denial, shows the settings dialog on the top activity tracked
                                // by PageStackManager.
                                PermissionUtil.showPermissionSettingDialog(PageStackManager.getInstance().getTopActivity(),results);
                            }
                        }

                        private void uploadLog(WwdzCommonDialog d) {
                            // Resets the upload counter before each upload run.
                            UploadFileHelper.setCount(0);
                            UploadFileHelper.uploadLog(new ICallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    // Progress data is split on "/", and the upload counts as
                                    // finished when the two parts are equal. For example, "2/5"
                                    // differs and updates the loading text; "5/5" matches and ends
                                    // with the success toast.
                                    String[] parts = String.valueOf(data).split("/");
                                    if (parts[0].equals(parts[1])) {
                                        hideLoading();
                                        WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), "日志上传成功");
                                    } else {
                                        showLoading("正在上传"+data);
                                    }
                                }

                                @Override
                                public void onError(String code, int position, String errMsg) {
                                    // Any error hides the loading view and shows a failure toast.
                                    hideLoading();
                                    WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), "日志上传失败");
                                }
                            }, false);
                        }
                    });
        }
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = binding.viewPusherSetting;
        LivePusherSettingAdapter adapter = new LivePusherSettingAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Four columns hold the four settings in a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Cleared first so a repeated initView does not duplicate the entries.
        pusherSettingModels.clear();
        pusherSettingModels.add(new PusherSettingModel(R.drawable.live_icon_pusher_refrish,"刷新",
                PusherSettingModel.PusherSettingType.REFRESH));
        pusherSettingModels.add(new PusherSettingModel(R.drawable.live_icon_pusher_clear_im,"清屏",
                PusherSettingModel.PusherSettingType.CLEAR_SCREEN));
        pusherSettingModels.add(new PusherSettingModel(R.drawable.live_icon_pusher_camera,"翻转摄像头",
                PusherSettingModel.PusherSettingType.SWITCH_CAMERA));
        pusherSettingModels.add(new PusherSettingModel(R.drawable.live_icon_pusher_log_upload,"上传日志",
                PusherSettingModel.PusherSettingType.LOG_UPLOAD));
        adapter.cleanData();
        adapter.addData(pusherSettingModels);
        // The lambda captures the adapter so clicks read items from it.
        adapter.setOnItemClickListener((position) -> onSettingItemClick(adapter, position));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the listener once the view is destroyed releases the caller.
        if(onPusherSettingInterface != null) {
            onPusherSettingInterface = null;
        }
    }

    @Override
    public boolean backgroundDimEnabled() {
        // Returning false opts out of the base dialog's background dimming.
        return false;
    }

    public interface OnPusherSettingInterface {
        /** 刷新*/
        void onRefresh();
        /** 清屏*/
        void onClearScreen();
        /** 切换摄像头*/
        void onSwitchCamera();
    }

    public void setOnPusherSettingInterface(OnPusherSettingInterface onPusherSettingInterface) {
        this.onPusherSettingInterface = onPusherSettingInterface;
    }
}
