package com.torbenia.wwdz.wwdznet.utils;

import g.b.c0.a;
import g.b.o;

public class TransformerUtil {

    public static <T> o<T, T> apiInBackground() {
        return upstream -> upstream.subscribeOn(a.c())
                .observeOn(a.c());
    }

    /**
     * Subscription and disposal both run on a.c(). Only observation moves to g.b.u.b.a.a().
     */
    public static <T> o<T, T> apiIoToMain() {
        return upstream ->
                upstream.subscribeOn(a.c())
                .unsubscribeOn(a.c())
                .observeOn(g.b.u.b.a.a());
    }
}
