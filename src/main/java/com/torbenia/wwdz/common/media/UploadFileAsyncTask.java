/*
 * Uploads a list of local image or video files to the server at the same time, shows a progress
 * dialog while they run, and passes the returned server strings to an OnCallback. run builds one
 * RxJava Single per file, which makes a blocking Retrofit call on the io scheduler and updates the
 * dialog on the main thread when it finishes. It then zips all of them into one list ordered like
 * the input. Set the headers and the callback before calling run, which works only once per
 * instance.
 */
package com.torbenia.wwdz.common.media;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.torbenia.wwdz.common.helper.UploadFileHelper;
import com.torbenia.wwdz.common.http.BaseObjData;
import com.torbenia.wwdz.common.media.UploadFileManager.OnCallback;
import com.torbenia.wwdz.common.media.UploadFileManager.UploadModel;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class UploadFileAsyncTask implements Runnable, LifecycleObserver {
    private static final String TAG = "UploadFileAsyncTask --- >";
    private final List<UploadFileManager.UploadModel> localFileList;
    private final ProgressDialog progressDialog;
    private OnCallback onCallback;
    private Context context;
    /**
     * Filled in run from each model to its position in localFileList, so collectResults can put
     * every result back at its input index.
     */
    private final Map<UploadModel, Integer> originalIndex = new HashMap<>();
    private final CompositeDisposable   compositeDisposable = new CompositeDisposable();

    private boolean runnable = false;
    private Map<String, String> uploadHeaderMap = new HashMap<>();
    private boolean needCompress = false;
    /**
     * Counts finished uploads, successful or not, for the dialog text; it is changed only on the
     * main thread through doOnEvent.
     */
    private int uploadCount = 0;
    /**
     * Synchronized because uploadModel appends to it from io threads; it holds results in
     * completion order, and onError hands this partial list to the callback.
     */
    private List<String> uploadResult = Collections.synchronizedList(new ArrayList<>());

    public UploadFileAsyncTask(Context context, List<UploadFileManager.UploadModel> localFileList) {
        this.context = context;
        progressDialog = new ProgressDialog(context);
        // Only a FragmentActivity gets the lifecycle hook; with any other context, onDestroy is
        // not called automatically for this task.
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(this);
        }
        this.localFileList = localFileList;
    }

    /**
     * Must run off the main thread because execute blocks until the response arrives. The form
     * part is named "video" or "image" by isVideo and is sent with uploadHeaderMap. A missing body
     * gives an empty result string instead of an error, but an exception from execute fails this
     * Single and so the whole zip.
     */
    private Pair<UploadModel, String> uploadModel(UploadModel model) throws Exception {
        File file = new File(model.getFilePath());
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData(model.isVideo() ? "video" : "image", file.getName(), requestBody);
        Call<BaseObjData<String>> baseObjDataCall = model.isVideo() ? UploadFileHelper.getApiService().postVideoApi(part, uploadHeaderMap) : UploadFileHelper.getApiService().postImagesApi(part, uploadHeaderMap);
        Response<BaseObjData<String>> execute = baseObjDataCall.execute();
        if (execute != null && execute.body() != null) {
            uploadResult.add(execute.body().getResult());
            log("文件上传成功：【" + execute.body().getResult() + "】");
        }
        return Pair.create(model, execute != null && execute.body() != null ? execute.body().getResult() : "");
    }

    /**
     * Runs once per file on the main thread, after either success or error. A non-empty result
     * shows finished count over total: the second of three files done gives 2/3. An error or empty
     * result shows a failure message with the same counter.
     */
    private void updateProgress(Pair<UploadModel, String> pair, Throwable throwable) throws Exception {
        uploadCount++;
        if (pair != null && !TextUtils.isEmpty(pair.second)) {
            progressDialog.setMessage("已上传 (" + uploadCount + "/" + localFileList.size() + ")");
        }else {
            progressDialog.setMessage("第" + uploadCount + "张图片上传失败");
        }
    }

    /**
     * zip hands the pairs over in the order the Singles were built, so inserting each one at its
     * original index fills the list from front to back: three files land at indices 0, 1 and 2.
     */
    private List<String> collectResults(Object[] objects) throws Exception {
        List<String> result = new ArrayList<>(objects.length);
        for (Object object : objects) {
            final Pair<UploadModel, String> pair = (Pair<UploadModel, String>) object;
            result.add(originalIndex.get(pair.first), pair.second);
        }
        log("文件上传成功 zip ：【" + result + "】");
        return result;
    }

    private void log(String log) {
        UploadFileManager.log(TAG + log);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        log("onDestroy");
        // Clearing disposes the zip subscription, so no success or error callback runs after the
        // screen is gone.
        compositeDisposable.clear();
        try {
            progressDialog.dismiss();
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void run() {
        if (runnable) {
            throw new IllegalStateException("不要重复调用 run");
        }

        runnable = true;
        originalIndex.clear();

        if (compositeDisposable.isDisposed()) {
            return;
        }

        // A null or empty list returns before any dialog is shown, and the callback is never
        // invoked.
        if (null == localFileList || localFileList.size() <= 0) {
            return;
        }

        for (int i = 0; i < localFileList.size(); i++) {
            originalIndex.put(localFileList.get(i), i);
        }
        final List<Single<Pair<UploadModel, String>>> all = new ArrayList<>(localFileList.size());
        for (int i = 0; i < localFileList.size(); i++) {
            UploadModel localFile = localFileList.get(i);
            // observeOn placed before doOnEvent makes updateProgress run on the main thread.
            all.add(Single.fromCallable(() -> uploadModel(localFile))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnEvent((pair, throwable) -> updateProgress(pair, throwable))
            );
        }
        // zip emits only after every Single succeeds; the first failure sends the chain to onError
        // instead.
        Single.zip(all, objects -> collectResults(objects))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        log("onError:" + e);

                        if (onCallback != null) {
                            onCallback.onFinish(uploadResult);
                        }

                        try {
                            progressDialog.dismiss();
                        } catch (Throwable throwable) {
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        log("onSubscribe");
                        // Registering the disposable here lets onDestroy cancel delivery of
                        // pending uploads.
                        compositeDisposable.add(d);
                        progressDialog.setMessage("正在上传...");
                        progressDialog.show();
                    }

                    @Override
                    public void onSuccess(List<String> uploadList) {
                        log("onSuccess:" + uploadList);
                        if (onCallback != null) {
                            onCallback.onFinish(uploadList);
                        }
                        try {
                            progressDialog.dismiss();
                        } catch (Throwable throwable) {
                        }
                    }
                })
        ;
    }

    public void setNeedCompress(boolean needCompress) {
        this.needCompress = needCompress;
    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    public void setUploadHeaderMap(Map<String, String> uploadHeaderMap) {
        this.uploadHeaderMap = uploadHeaderMap;
    }

}
