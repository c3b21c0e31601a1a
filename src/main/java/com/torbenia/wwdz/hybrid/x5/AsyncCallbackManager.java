/*
 * Keeps static, process-wide state that routes a native screen's result back to the H5 request
 * that opened it. startTask adds a Task on the given handler and gives the consumer its list index
 * as a serial number. processResult later reads that number from the result Intent's serialNumber
 * extra, takes the task out and answers the page through JsAccessBridge. clear resets all of this
 * shared state.
 */
package com.torbenia.wwdz.hybrid.x5;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.torbenia.wwdz.common.activity.CustomCaptureActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class AsyncCallbackManager {

    private static final List<Task> PENDING_TASK = new ArrayList<>();
    private static final List<PLShortVideoTranscoder> TRANSCODERS = new ArrayList<>();
    private static final CompositeDisposable COMPOSITE_DISPOSABLE = new CompositeDisposable();

    /**
     * Besides dropping queued tasks it cancels every tracked transcoder and disposes pending
     * subscriptions, so serial numbers handed out earlier no longer match any task.
     */
    public static void clear() {
        PENDING_TASK.clear();
        for (PLShortVideoTranscoder transcoder : TRANSCODERS) {
            transcoder.cancelTranscode();
        }
        TRANSCODERS.clear();
        COMPOSITE_DISPOSABLE.clear();
    }

    @MainThread
    public static void processResult(Activity activity, @Nullable JsAccessBridge jsAccessBridge, int requestCode, int resultCode, @Nullable Intent data) {
        if (jsAccessBridge == null) {
            return;
        }
        if (data == null) {
            return;
        }
        if (activity == null) {
            return;
        }

        int serialNumber;
        try {
            serialNumber = data.getIntExtra("serialNumber", -1);
            // A negative number, including the -1 default when the extra is missing, or one past
            // the end leaves the queue untouched and sends nothing to the page.
            if (serialNumber >= 0 && PENDING_TASK.size() > serialNumber) {
                JavaCallJSBean<Object> bean = PENDING_TASK.remove(serialNumber).bean;
                // The task is removed before the result code is checked, so a cancelled screen
                // still uses it up; the page then gets code 5011 with message error.
                if (resultCode != Activity.RESULT_OK) {
                    bean.setMessage("error");
                    bean.setCode(5011);
                    jsAccessBridge.callJs(JSPluginDefaultImpl.getCallJSJson(bean));
                    return;
                }

                // Only the capture request code produces a success reply; for any other code the
                // removed task gets no reply.
                switch (requestCode) {
                    case CustomCaptureActivity.REQUEST_CODE:
                        String scanResult = data.getStringExtra("result_key");
                        bean.setData(scanResult == null ? "" : scanResult);
                        bean.setMessage("success");
                        bean.setCode(1001);
                        jsAccessBridge.callJs(JSPluginDefaultImpl.getCallJSJson(bean));
                        break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public static void startTask(Handler handler, Task task, @NonNull Consumer<Integer> consumer) {
        // The add and the size read share one posted runnable, so the consumer gets the slot the
        // task was just added at; for example, with two tasks already pending it receives 2.
        handler.post(() -> {
            try {
                PENDING_TASK.add(task);
                consumer.accept(PENDING_TASK.size() - 1);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }

    public static class Task {
        private final JavaCallJSBean<Object> bean;
        private Object ext;

        public Task(JavaCallJSBean<Object> bean) {
            this.bean = bean;
        }

        public Object getExt() {
            return ext;
        }

        public void setExt(Object ext) {
            this.ext = ext;
        }
    }
}
