/*
 * Callbacks one fragment's tracker receives across attach, visibility and detach.
 * IPageManager.bindFragment returns one, and getFragmentLifecycleMap holds them by string key.
 */
package com.torbenia.tracker.interfaces;

import androidx.fragment.app.Fragment;

/**
 * Fragment生命周期
 */
public interface IFragmentLifecycle {

    void onAttach(Fragment fragment);

    void onActivityCreated(Fragment fragment);

    void onResume(Fragment fragment);

    void onPause(Fragment fragment);

    void onStop(Fragment fragment);

    void setUserVisibleHint(Fragment fragment, boolean isVisibleToUser);

    void onHiddenChanged(Fragment fragment, boolean hidden);

    void onDetach(Fragment fragment);

    void dispatchChildVisibleState(Fragment fragment, boolean isVisibleToUser, boolean isOut);
}
