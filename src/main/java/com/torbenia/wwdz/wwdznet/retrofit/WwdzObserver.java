/*
 * Base RxJava observer for gateway responses. It shows and hides an optional loading or toast
 * view, and binds to an Android lifecycle so that a destroyed page disposes the request. It sorts
 * each outcome into success, gateway failure, business failure or network/local error. onStart
 * records the start time used for request durations. onNext checks the code with WwdzNetCodeCenter
 * and the response's success flags, while onError maps the exception type to a message and a
 * statusCode. Both end in the subclass's onSuccess or onFailure, and results are also forwarded to
 * the global watcher obtained from WwdzServiceManager.
 */
package com.torbenia.wwdz.wwdznet.retrofit;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.JsonParseException;
import com.torbenia.wwdz.wwdznet.WwdzNetConstant;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzNetView;
import com.torbenia.wwdz.wwdznet.WwdzObserverWatcher;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;
import com.torbenia.wwdz.wwdznet.retrofit.code.WwdzNetCodeCenter;
import com.torbenia.wwdz.wwdznet.retrofit.exception.ExceptionReason;
import com.torbenia.wwdz.wwdznet.retrofit.exception.WwdzNetException;
import com.torbenia.wwdz.wwdznet.utils.GsonUtils;
import com.torbenia.wwdz.wwdznet.utils.HandlerUtils;
import com.torbenia.wwdz.wwdznet.utils.LogUtils;
import com.torbenia.wwdz.wwdznet.view.DefaultNetView;
import com.torbenia.wwdz.wwdznet.view.NetNotifyStyle;
import com.torbenia.wwdz.wwdznet.view.ToastNetView;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.lang.ref.SoftReference;
import java.lang.reflect.ParameterizedType;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class WwdzObserver<T extends WwdzNetResponse> extends DisposableObserver<T>
    implements LifecycleObserver {
    /**
     * Codes up to and including this value count as gateway failures in onNext when the business
     * flag is still successful.
     */
    public static final int GATEWAY_MAX_CODE = 1001;
    public static final String MSG_NORMAL_ERROR = "服务器开小差,请稍后重试!";
    public static final int UNKWON_ERROR = -1; //默认失败
    /**
     * 网络显示样式
     */
    private NetNotifyStyle netNotifyStyle;
    /**
     * 监听器
     */
    private WwdzObserverWatcher wwdzObserverInterceptor;
    /**
     * 网络视图
     */
    private SoftReference<WwdzNetView> wwdzNetView;
    /**
     * 绑定的生命周期
     */
    private LifecycleOwner lifecycleOwner;

    /**
     * 请求开始时间
     */
    private long startTime;
    /**
     * 默认为-1
     */
    private int statusCode = UNKWON_ERROR;

    /**
     * 构造分配了接收上下文，生命周期自动监听销毁
     */
    public WwdzObserver(Context context) {
        // With neither a style nor an owner, no view is created, and the observer binds to the
        // context's lifecycle only if the context is itself a LifecycleOwner.
        this(context, null, null);
    }

    /**
     * 构造实现父类接收自定义的风格
     */
    public WwdzObserver(Context context, NetNotifyStyle netNotifyStyle) {
        this(context, netNotifyStyle, null);
    }

    /**
     * 构造兼容所有调用方式
     */
    public WwdzObserver(
        Context context, NetNotifyStyle netNotifyStyle, LifecycleOwner lifecycleOwner) {
        this.netNotifyStyle = netNotifyStyle;
        this.lifecycleOwner = lifecycleOwner;
        // The global watcher may be null; both places that use it check for that first.
        wwdzObserverInterceptor =
            WwdzServiceManager.getInstance().getWwdzNetAdapter().getNetWatcher();
        try {
            // An explicit owner wins unless it is the ProcessLifecycleOwner, which never
            // dispatches ON_DESTROY. Otherwise a context that is a LifecycleOwner, an Activity for
            // example, is adopted and stored so that unregisterLifecycle can detach from it later.
            if (lifecycleOwner != null
                && lifecycleOwner.getLifecycle() != null
                && !(lifecycleOwner instanceof ProcessLifecycleOwner)) {
                lifecycleOwner.getLifecycle().addObserver(this);
            }else if(context != null && context instanceof LifecycleOwner){
                lifecycleOwner = (LifecycleOwner) context;
                this.lifecycleOwner = lifecycleOwner;
                lifecycleOwner.getLifecycle().addObserver(this);
            }
            // DIALOG and DIALOG_NOT_TOAST both use DefaultNetView and differ only in its last
            // flag, while TOAST and TOAST_ALL use ToastNetView. A null or other style leaves
            // wwdzNetView null, so every view call below is skipped. The view is held softly and
            // can be cleared, which is why each use rechecks get().
            if (netNotifyStyle != null && netNotifyStyle == NetNotifyStyle.DIALOG) {
                wwdzNetView = new SoftReference<>(new DefaultNetView(context, "", true, true));
            } else if (netNotifyStyle != null && netNotifyStyle == NetNotifyStyle.DIALOG_NOT_TOAST) {
                wwdzNetView = new SoftReference<>(new DefaultNetView(context, "", true, false));
            } else if (netNotifyStyle == NetNotifyStyle.TOAST || netNotifyStyle == NetNotifyStyle.TOAST_ALL) {
                wwdzNetView = new SoftReference<>(new ToastNetView(context));
            }
        } catch (Throwable e) {
            // Any failure here is only printed, and the observer may be left without a view or a
            // lifecycle binding.
            e.printStackTrace();
        }
    }

    /**
     * 通用情况，接口调用正式调用之后可获取接口数据
     */
    public abstract void onSuccess(@NonNull T data);

    /**
     * 网络层业务错误，网络异常+业务错误
     *
     * @param errorResponse 特殊情况下response返回null，请注意
     */
    public abstract void onFailure(WwdzNetErrorType netErrorType, @Nullable T errorResponse);

    /**
     * 无法构造本地错误响应时回调
     */
    public void onBusinessFailure(Throwable throwable) {

    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * 若自定义生命周期，需主动在需要的地方调用此方法销毁
     */
    public static void destroy(WwdzObserver observer) {
        // A null observer is ignored and an already disposed one is left alone; disposing cancels
        // the upstream subscription.
        if (observer == null) {
            return;
        }
        if (!observer.isDisposed()) {
            observer.dispose();
        }
    }

    /**
     * 通过反射来获取对应的错误信息bean
     */
    private T getLocalErrorResponse(Throwable e, String apiPath) {
        try {
            //获取此类带有泛型的父类
            ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
            if (parameterizedType != null) {
                // 获取对象的class
                Class fanxingClass = (Class) parameterizedType.getActualTypeArguments()[0];
                LogUtils.d("WwdzNet", "泛型对象：" + fanxingClass.getName()+" plength:"+parameterizedType.getActualTypeArguments().length);
                // The response class needs an accessible no-argument constructor; otherwise
                // newInstance throws and null is returned.
                T failureResponse = (T) fanxingClass.newInstance();
                failureResponse.setCode(UNKWON_ERROR);
                failureResponse.setApiPath(apiPath);
                failureResponse.setMessage((e != null && !TextUtils.isEmpty(e.getMessage())) ? e.getMessage() : "服务器异常，请稍后重试");
                return failureResponse;
            }
        } catch (Throwable exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * 解绑定生命周期
     */
    private void unregisterLifecycle() {
        try {
            // Follows the constructor's binding rule: only the stored owner is detached, and the
            // process-wide owner is never touched.
            if (lifecycleOwner != null && lifecycleOwner.getLifecycle() != null
                && !(lifecycleOwner instanceof ProcessLifecycleOwner)) {
                lifecycleOwner.getLifecycle().removeObserver(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面销毁后销毁此请求
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        LogUtils.d("WwdzNet", "WwdzObserver onActivityDestroy");
        try {
            // Disposing first stops further deliveries for the destroyed page; the loading view is
            // then dismissed on the UI thread and the observer detaches from the lifecycle.
            destroy(this);
            //主动来调用dismissLoading方法
            HandlerUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (wwdzNetView != null && wwdzNetView.get() != null) {
                        wwdzNetView.get().dismissLoading();
                    }
                }
            });
            unregisterLifecycle();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted to the UI thread because onStart runs on whichever thread subscribes.
        HandlerUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (wwdzNetView != null && wwdzNetView.get() != null) {
                    wwdzNetView.get().showLoading();
                }
            }
        });
        // startTime feeds the request durations set in onNext and onNetFailure.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onComplete() {
        // Only hides the loading view; lifecycle removal is done in onNext and onError.
        HandlerUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (wwdzNetView != null && wwdzNetView.get() != null) {
                    wwdzNetView.get().dismissLoading();
                }
            }
        });
    }

    @Override
    public final void onError(Throwable e) {
        HandlerUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (wwdzNetView != null && wwdzNetView.get() != null) {
                    wwdzNetView.get().dismissLoading();
                }
            }
        });
        // A null throwable goes straight to the ERROR_HTTP path, and statusCode is left unchanged.
        if (e == null) {
            onWwdzNetError(new NullPointerException("服务器异常，请稍后重试"));
            return;
        } else {
            WwdzNetException ex;
            // HTTP errors keep the server status, for example 502. Connection, DNS, timeout
            // (SocketTimeoutException is an InterruptedIOException), JSON parse and all other
            // errors set 999. The Connect/UnknownHost check must come before the
            // InterruptedIOException check for each to keep its own message.
            if (e instanceof HttpException) {
                ex = new WwdzNetException("服务器异常，请稍后重试", e);
                statusCode = ((HttpException) e).code();
            } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                ex = new WwdzNetException(ExceptionReason.CONNECT_ERROR.message, e);
                statusCode = 999;
            } else if (e instanceof InterruptedIOException) {
                ex = new WwdzNetException(ExceptionReason.CONNECT_TIMEOUT.message, e);
                statusCode = 999;
            } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
                ex = new WwdzNetException(ExceptionReason.PARSE_ERROR.message, e);
                statusCode = 999;
            } else {
                ex = new WwdzNetException(ExceptionReason.UNKNOWN_ERROR.message, e);
                statusCode = 999;
            }
            // Every mapped error becomes ERROR_HTTP, which onNetFailure does not forward to the
            // watcher.
            onWwdzNetError(ex);

        }
        unregisterLifecycle();
    }

    @Override
    public final void onNext(T response) {
        //主动来调用dismissLoading方法
        HandlerUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (wwdzNetView != null && wwdzNetView.get() != null) {
                    try {
                        wwdzNetView.get().dismissLoading();
                    } catch (Exception e) {

                    }
                }
            }
        });

        // A null item counts as an ERROR_HTTP failure with an empty apiPath, and statusCode stays
        // as it was.
        if (response == null) {
            onWwdzNetError(new NullPointerException("返回数据结构为空！"));
            return;
        }
        // An HTTP-level response arrived, so statusCode is 200 whatever the business code below
        // says.
        statusCode = 200;
        int code = response.getCode();
        String apiPath = response.getApiPath();
        String message = response.getMessage();
        LogUtils.d("WwdzNet", "response onNext apiPath:" + apiPath);
        //网关错误码判定
        if (!WwdzNetCodeCenter.getInstance().verify(code, apiPath, message)) {
            // A rejected gateway code ends handling with an ERROR_OTHER failure, skipping the
            // success and business checks.
            try {
                onWwdzGatewayFailture(code, response);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            unregisterLifecycle();
            return;
        }
        // Both flags true means success. Otherwise, a code up to GATEWAY_MAX_CODE with
        // isBizSuccess still true is a gateway failure: code 1001 goes there, 1002 does not.
        // Everything else is a business failure.
        if (response.isSuccess() && response.isBizSuccess()) {
            NetConfig netConfig = WwdzNetConstant.wwdzNetConfigHashMap.get(apiPath);
            try {
                if (wwdzNetView != null && wwdzNetView.get() != null && netNotifyStyle != null) {
                    // Only TOAST_ALL shows the server message on success; with TOAST, toasts
                    // appear on failures alone.
                    if (netNotifyStyle == NetNotifyStyle.TOAST_ALL) {
                        String msg = response.getMessage();
                        wwdzNetView.get().showToast(msg);
                    }
                }
                // Duration since onStart: started at 1000 ms and answered at 1350 ms gives 350.
                response.setRequestDuration(System.currentTimeMillis() - startTime);
                onSuccess(response);
                if (wwdzObserverInterceptor != null) {
                    wwdzObserverInterceptor.onSuccess(response);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                // A throwable from the subclass's onSuccess or from the watcher becomes an
                // ERROR_LOCAL_CATCH failure, so onFailure can follow onSuccess for the same
                // response.
                onWwdzNetError(true, apiPath, e);
            }
        } else if (code <= GATEWAY_MAX_CODE && response.isBizSuccess()) {
            try {
                onWwdzGatewayFailture(code, response);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            try {
                // This resolves to the private T overload, not the public Throwable hook, because
                // the argument's static type is T.
                onBusinessFailure(response);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        unregisterLifecycle();
    }

    /**
     * 网络层网关业务失败
     */
    private void onWwdzGatewayFailture(int errorCode, T response) {
        // Shows the server message when a view exists, then reports ERROR_OTHER with the server
        // response.
        LogUtils.e("WwdzNet", "errorCode:" + errorCode + " response:" + GsonUtils.toJson(response));
        if (wwdzNetView != null && wwdzNetView.get() != null && response != null) {
            String message = response.getMessage();
            wwdzNetView.get().showToast(message);
        }
        onNetFailure(WwdzNetErrorType.ERROR_OTHER, response);
    }

    /**
     * 业务错误
     */
    private void onBusinessFailure(T response) {
        if (response != null) {
            LogUtils.e("WwdzNet", " response:" + GsonUtils.toJson(response));
        }
        if (wwdzNetView != null && wwdzNetView.get() != null && response != null) {
            String message = response.getMessage();
            wwdzNetView.get().showToast(message);
        }
        // Reported as ERROR_BUSINESS with the server response, so the subclass receives the
        // server's own code and message.
        onNetFailure(WwdzNetErrorType.ERROR_BUSINESS, response);
    }

    /**
     * 网络错误
     */
    private void onWwdzNetError(Throwable e) {
        onWwdzNetError(false, "", e);
    }

    /**
     * 网络异常或应用本身异常
     */
    private void onWwdzNetError(boolean isLocalCatch, String apiPath, Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }
        if (wwdzNetView != null && wwdzNetView.get() != null) {
            // Only a message containing 重试, such as the default 服务器异常，请稍后重试 text, is shown; any
            // other message is replaced by an empty string.
            wwdzNetView.get().showToast(e != null && !TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("重试") ? e.getMessage() : "");
        }

        // A reflected local response carries code -1 and the exception text. If it cannot be
        // built, the public onBusinessFailure hook receives the throwable, and onFailure still
        // gets a null response.
        T failureResponse = getLocalErrorResponse(e, apiPath);
        if (failureResponse == null) {
            onBusinessFailure(e);
        }
        // isLocalCatch separates a crash inside onSuccess (ERROR_LOCAL_CATCH) from transport
        // errors (ERROR_HTTP).
        onNetFailure(
            isLocalCatch ? WwdzNetErrorType.ERROR_LOCAL_CATCH : WwdzNetErrorType.ERROR_HTTP,
            failureResponse,
            apiPath, e);
    }

    private void onNetFailure(WwdzNetErrorType errorType, T errorResponse) {
        // Used for failures that carry a server response, so no throwable is passed and the
        // apiPath comes from the response.
        String apiPath = (errorResponse != null) ? errorResponse.getApiPath() : "";
        onNetFailure(errorType, errorResponse, apiPath, null);
    }

    private void onNetFailure(WwdzNetErrorType errorType, T errorResponse, String apiPath, Throwable e) {
        // Any throwable, including one from the subclass's onFailure, is dropped here, and in that
        // case the watcher is not notified.
        try {
            // onFailure runs first. The watcher then hears about every type except ERROR_HTTP,
            // receiving a synthetic -1 response when none exists; its message ends with the
            // duration, for example "… duration:350".
            onFailure(errorType, errorResponse);
            //非网络异常上报加上错误信息
            if (wwdzObserverInterceptor != null && errorType != WwdzNetErrorType.ERROR_HTTP) {
                LogUtils.d("WwdzNet", "上报非网络的错误信息");
                WwdzNetResponse response = null;
                long requestDuration = System.currentTimeMillis() - startTime;
                if (errorResponse == null) {
                    response = new WwdzNetResponse<>();
                    response.setRequestDuration(requestDuration);
                    response.setMessage(((e != null && !TextUtils.isEmpty(e.getMessage())) ? e.getMessage() : "服务器异常，请稍后重试") + " duration:" + requestDuration);
                    response.setCode(UNKWON_ERROR);
                    response.setApiPath(apiPath);
                } else {
                    errorResponse.setRequestDuration(requestDuration);
                }
                wwdzObserverInterceptor.onFailure(errorType, errorResponse == null ? response : errorResponse, e);
            }
        } catch (Throwable throwable) {

        }
    }
}
