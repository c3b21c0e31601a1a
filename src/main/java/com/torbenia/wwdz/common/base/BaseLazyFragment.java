/*
 * Delays onLazyLoad until the fragment is both visible to the user and past onActivityCreated, in
 * whichever order these arrive, and runs it once while isFirst stays true; BaseFragment's initData
 * still runs in onCreateView.
 */
package com.torbenia.wwdz.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.mvp.BasePresent;

public abstract class BaseLazyFragment<P extends BasePresent, D extends ViewBinding> extends BaseFragment<P, D> {
    /**
     * Public, so a subclass may set it back to true to let the next visibility change load again.
     */
    public boolean isFirst = true;
    private boolean isPrepared;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (getUserVisibleHint() && isFirst && isPrepared) {
            onLazyLoad();
            isFirst = false;
        }
    }

    public abstract void onLazyLoad();


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
