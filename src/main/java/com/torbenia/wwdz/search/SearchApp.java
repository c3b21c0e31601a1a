/*
 * Keeps a single shared SearchApp, created when the nested Holder class is first loaded through
 * get(), so the private constructor runs only once.
 */
package com.torbenia.wwdz.search;

import android.app.Application;

/**
 * <p>
 * 描述：搜索模块app
 */
public class SearchApp {

    private SearchApp(){
    }

    public static final class Holder {
        private static final SearchApp instance = new SearchApp();

        private Holder() {
        }
    }

    public static SearchApp get() {
        return SearchApp.Holder.instance;
    }

    public void init(Application application){
    }

}
