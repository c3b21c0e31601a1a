/*
 * Runs file downloads through WwdzDownloadRequest and tracks each pending request in a shared map.
 * The key is the caller prefix, then '#', then the request hash. downloadFile builds and enqueues
 * a request whose callback goes to dispatchDownloadResult, which reports the result state to the
 * listener and drops the map entry. cancelAll cancels and removes every tracked request whose key
 * starts with a given prefix. One instance is shared through the nested Holder.
 */
package com.torbenia.wwdz.message.wedgit;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.torbenia.wwdz.common.utils.PageStackManager;
import com.torbenia.wwdz.wwdznet.download.WwdzDownloadRequest;
import com.torbenia.wwdz.wwdznet.download.result.WwdzDownloadResult;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FileDownloadUtil {

    public static final String TAG_IM = "IMDownload";

    /**
     * A ConcurrentHashMap lets cancelAll remove entries through its iterator while other calls put
     * or remove keys.
     */
    private final ConcurrentHashMap<String, WwdzDownloadRequest> requestMap = new ConcurrentHashMap<>();

    /**
     * FAIL and CANCEL both call onFail, and the boolean flag tells them apart. Any unmatched state
     * skips the listener but still reaches the cleanup below.
     */
    private void dispatchDownloadResult(OnFileDownloadListener listener, String reqPrefix, WwdzDownloadResult result) {
        switch (result.state()) {
            case FAIL: {
                if (listener != null) {
                    listener.onFail(false, result.errorMsg());
                }
                break;
            }
            case CANCEL: {
                if (listener != null) {
                    listener.onFail(true, result.errorMsg());
                }
                break;
            }
            case SUCCESS: {
                if (listener != null) {
                    listener.onSuccess();
                }
                break;
            }
        }
        // Builds the key the same way downloadFile does, so the finished request leaves the map.
        String reqKey = reqPrefix + '#' + result.request().hashCode();
        requestMap.remove(reqKey);
    }

    private FileDownloadUtil() {
    }

    public static FileDownloadUtil get() {
        return Holder.instance;
    }

    public void cancelAll(String reqPrefix) {
        if (requestMap.size() > 0) {
            Set<Map.Entry<String, WwdzDownloadRequest>> entries = requestMap.entrySet();
            // Entries are removed through Iterator.remove, so they can be dropped during the loop.
            for (Iterator<Map.Entry<String, WwdzDownloadRequest>> it = entries.iterator(); it.hasNext(); ) {
                Map.Entry<String, WwdzDownloadRequest> next = it.next();
                if (next.getKey().startsWith(reqPrefix)) {
                    next.getValue().cancel();
                    it.remove();
                }
            }
        }
    }

    public void downloadFile(String reqPrefix, String fileUrl, String filePath, final OnFileDownloadListener listener) {
        // A null or empty URL fails at once, reported as not cancelled, and no request is created
        // or tracked.
        if (TextUtils.isEmpty(fileUrl)) {
            if (listener != null) {
                listener.onFail(false, "");
            }
            return;
        }
        WwdzDownloadRequest request = new WwdzDownloadRequest.Builder(fileUrl)
                .result(new File(filePath))
                .callback(result -> dispatchDownloadResult(listener, reqPrefix, result))
                .build();
        String reqKey = reqPrefix + '#' + request.hashCode();
        requestMap.put(reqKey, request);
        Lifecycle coroutineLifecycle = ProcessLifecycleOwner.get().getLifecycle();
        // Uses the top activity's lifecycle when that activity is a FragmentActivity, and
        // otherwise the process lifecycle, and passes it to enqueue.
        if (PageStackManager.getInstance().getTopActivity() instanceof FragmentActivity) {
            coroutineLifecycle = ((FragmentActivity) PageStackManager.getInstance().getTopActivity()).getLifecycle();
        }
        request.enqueue(coroutineLifecycle);
    }

    public static final class Holder {
        public static final FileDownloadUtil instance = new FileDownloadUtil();
    }

    public interface OnFileDownloadListener {

        void onSuccess();

        void onFail(boolean cancel, String msg);
    }
}
