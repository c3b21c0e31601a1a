package com.torbenia.wwdz.wwdznet.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TransformerUtil {

    public static <T> ObservableTransformer<T, T> apiInBackground() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Subscription and disposal both run on io. Only observation moves to the main thread.
     */
    public static <T> ObservableTransformer<T, T> apiIoToMain() {
        return upstream ->
                upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
