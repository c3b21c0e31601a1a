/*
 * Turns a url into an ARouter navigation. from(context) creates a one-shot builder, and the
 * with/for methods accumulate flags, an optional request code, an action and extras. toUri passes
 * the url through the static preprocessors in registration order, and the first non-null result is
 * used as the route path. It then builds the postcard and navigates, reporting failure through a
 * NavCallback whose onLost clears a flag. Preprocessors are shared by every instance, so they are
 * registered once and then consulted by every builder.
 */
package com.torbenia.lib.router.zr;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 按url跳转: 预处理器把url换成路由路径, 再交给ARouter
 */
public class ZRouter {

    /**
     * Turns a url into a route path; null when the url is not one it handles.
     */
    public interface Preprocessor {
        String process(String url);
    }

    /**
     * Shared by all ZRouter instances; registration order is the order toUri tries them in.
     */
    private static final List<Preprocessor> PREPROCESSORS = new ArrayList<>();

    private final Context context;
    private int flags;
    /**
     * Boxed so that null means no result is wanted; forResult sets it.
     */
    private Integer requestCode;
    private String action;
    private Bundle extras;

    private ZRouter(Context context) {
        this.context = context;
    }

    public static void registerPreprocessor(Preprocessor preprocessor) {
        PREPROCESSORS.add(preprocessor);
    }

    public static ZRouter from(Context context) {
        return new ZRouter(context);
    }

    /**
     * Flags add up over several calls.
     */
    public ZRouter withFlags(Integer flags) {
        // ORed in, so calling with 0x10000000 and then 0x04000000 leaves 0x14000000.
        this.flags |= flags;
        return this;
    }

    public ZRouter forResult(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public ZRouter withAction(String action) {
        this.action = action;
        return this;
    }

    public ZRouter withExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    /**
     * False when no preprocessor takes the url or no route is registered for its path. A request
     * code is used only from an Activity.
     */
    public boolean toUri(String url) {
        String path = null;
        // The loop stops at the first non-null path. An empty string also stops it, but then fails
        // the isEmpty check below, so toUri returns false without trying later preprocessors.
        for (Preprocessor preprocessor : PREPROCESSORS) {
            path = preprocessor.process(url);
            if (path != null) {
                break;
            }
        }
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        Postcard postcard = ARouter.getInstance().build(path).with(extras).withFlags(flags).withAction(action);
        // A one-element array lets the anonymous callback write the result. The value returned
        // reflects onLost only if ARouter calls it during navigation, before this method returns.
        final boolean[] found = {true};
        NavCallback callback = new NavCallback() {
            @Override
            public void onLost(Postcard postcard) {
                found[0] = false;
            }

            @Override
            public void onArrival(Postcard postcard) {
            }
        };
        // From a non-Activity context the request code is ignored and a plain navigation is made.
        if (requestCode != null && context instanceof Activity) {
            postcard.navigation((Activity) context, requestCode, callback);
        } else {
            postcard.navigation(context, callback);
        }
        return found[0];
    }
}
