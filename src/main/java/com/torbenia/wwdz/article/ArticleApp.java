/*
 * Keeps one shared ArticleApp instance, created on the first call to get() through the nested
 * Holder class, whose init takes the Application.
 */
package com.torbenia.wwdz.article;

import android.app.Application;

public class ArticleApp {

    public static final class Holder {
        private static final ArticleApp instance = new ArticleApp();

        private Holder() {
        }
    }

    public static ArticleApp get() {
        return Holder.instance;
    }

    private ArticleApp() {

    }

    public void init(Application context) {

    }


}
