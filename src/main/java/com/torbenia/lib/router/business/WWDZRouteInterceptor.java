package com.torbenia.lib.router.business;

import android.net.Uri;
import android.text.TextUtils;

import com.torbenia.lib.router.zr.ZRouter;

/**
 * Takes the app's own links (scheme zdwh, e.g. zdwh://wwdz/product/detail?id=1) and gives their
 * path as the route; other urls are left to the caller.
 */
public class WWDZRouteInterceptor implements ZRouter.Preprocessor {

    @Override
    public String process(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (!RouteUtils.SCHEME_WWDZ.equals(uri.getScheme())) {
            return null;
        }
        return uri.getPath();
    }
}
