/*
 * Wraps RxJava timers that deliver on the Android main thread, keeping the latest subscription in
 * mDisposable so that cancel and isCancel act on it. timer fires once, while interval and
 * intervalRange repeat and pass the emitted value to RxAction. startInterval turns the index into
 * remaining milliseconds for an OnCountDownTimeCallback. interval and startInterval cancel any
 * running subscription before storing their own, whereas timer and intervalRange only replace the
 * stored reference.
 */
package com.torbenia.wwdz.common.utils.timer;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 计时器
 */
public class RxCountDownTimer {
    /**
     * 当前订阅
     */
    private Disposable mDisposable;

    /**
     * Fires once after time seconds and passes 0 to the action. Errors and completion are ignored.
     */
    public void timer(long time, RxAction rxAction) {
        Observable.timer(time, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (null != rxAction) {
                            rxAction.action(aLong);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * @param initTime 回调间隔（毫秒）
     * @param rxAction call 回调函数
     */
    public void interval(long initTime, RxAction rxAction) {
        // The first emission comes after one full period, not at once. With 500, the action gets 0
        // at 500 ms, then 1 at 1000 ms, and so on until cancelled.
        Observable.interval(initTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Stops the previous subscription held here before this one replaces it.
                        cancel();
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (null != rxAction) {
                            rxAction.action(aLong);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 每间隔1秒回调一次，参数值从 1 开始
     *
     * @param start    首次回调前的延迟（秒）
     * @param count    回调次数
     * @param rxAction call 回调函数
     */
    public void intervalRange(int start, int count, final RxAction rxAction) {
        // Emits count values, starting at 1, once per second after a delay of start seconds. For
        // example, start 2 and count 3 give 1, 2 and 3 at 2, 3 and 4 seconds, then the sequence
        // completes.
        Observable.intervalRange(1, count, start, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (null != rxAction) {
                            rxAction.action(aLong);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * True before any subscription, or after the stored one was disposed.
     */
    public boolean isCancel() {
        return null == mDisposable || mDisposable.isDisposed();
    }

    /**
     * Disposes the stored subscription only while it is still live. The reference is kept, so
     * isCancel then reports true.
     */
    public void cancel() {
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * @param seconds 倒计时总时长（毫秒）
     * @param milliseconds 回调间隔（毫秒）
     * @param onServerVerifyCallback 每次回调剩余时长，倒计时完成后回调 onFinish
     */
    public void startInterval(long seconds,long milliseconds,OnCountDownTimeCallback onServerVerifyCallback) {
        // seconds is in milliseconds, and milliseconds must not be zero. Index n maps to seconds -
        // n*milliseconds, and seconds/milliseconds+1 values are taken. For example, 5000 and
        // 1000 give 6 values: 5000 down to 0.
        Observable.interval(0, milliseconds, TimeUnit.MILLISECONDS)
                .take(seconds/milliseconds+1)
                .map(aLong -> seconds-aLong*milliseconds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // cancel runs first, so starting a new countdown on this instance stops
                        // the old one, and the old one gets no onFinish.
                        cancel();
                        mDisposable = disposable;
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are reported as onFinish, the same as normal completion.
                        if(onServerVerifyCallback!=null){
                            onServerVerifyCallback.onFinish();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(onServerVerifyCallback!=null){
                            onServerVerifyCallback.onFinish();
                        }
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // Receives the remaining milliseconds from the map step. If seconds is not
                        // a multiple of milliseconds, the last value is not 0: 5500 and 1000 give
                        // 5500 down to 500.
                        if(onServerVerifyCallback!=null){
                            onServerVerifyCallback.onTicks(aLong);
                        }
                    }
                });
    }

    /**
     * Receives the emitted value: 0 for timer, the index for interval, and the 1-based count for
     * intervalRange.
     */
    public interface RxAction {
        void action(long number);
    }
}
