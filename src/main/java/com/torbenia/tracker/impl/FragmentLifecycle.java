/*
 * Turns one fragment's lifecycle, hidden changes and user-visible hints into page resumed and
 * stopped calls on the page manager, and hooks the fragment's clicks the first time it shows.
 * isShow records whether this fragment counts as visible. A fragment inside a parent is reported
 * only while the parent's FragmentLifecycle, found through getFragmentLifecycleMap, has isShow
 * set. Visibility changes pass down to child fragments through dispatchChildVisibleState with
 * isOut true, where isDispatchState stops a resume from being reported twice until a stop clears
 * it. After setUserVisibleHint marks the fragment as a ViewPager page, its first resume shows it
 * only if the hint is true.
 */
package com.torbenia.tracker.impl;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.torbenia.tracker.R;
import com.torbenia.tracker.TrackApi;
import com.torbenia.tracker.interfaces.IFragmentLifecycle;
import com.torbenia.tracker.utils.ObjectUtil;
import com.torbenia.tracker.utils.TrackLog;

import java.util.List;

/**
 * The flags describe a single fragment, so an instance must not be shared between fragments.
 */
public class FragmentLifecycle implements IFragmentLifecycle {

    /**
     * 是否打印日志
     */
    private boolean showLog = false;

    /**
     * 是否在ViewPager中
     */
    private boolean isViewPager = false;

    /**
     * 是否首次回调
     */
    private boolean isCreated = false;

    /**
     * 是否已劫持点击事件
     */
    private boolean isHookViewClick = false;

    /**
     * 是否显示出来
     */
    private boolean isShow = false;

    /**
     * 是否分发过状态
     */
    private boolean isDispatchState = false;

    @Override
    public void onAttach(Fragment fragment) {
        showLog("onAttach", fragment, " isCreated: " + isCreated);

        // 页面初始化
        TrackApi.get().getPageManager().doOnPageCreated(fragment);
    }

    @Override
    public void onActivityCreated(Fragment fragment) {
        // Tags the root view with the fragment's key once the view exists.
        hootTagView(fragment);
    }

    @Override
    public void onResume(Fragment fragment) {
        showLog("onResume", fragment, " viewPager: " + isViewPager
                + " isShow: " + isShow + " isDispatchState: " + isDispatchState
                + " userVisible():" + fragment.getUserVisibleHint()
                + " hidden():" + fragment.isHidden());

        // The first resume shows the fragment unless it is a ViewPager page whose hint is false.
        // isViewPager is true only if setUserVisibleHint has already been called.
        if (!isCreated) {
            if (isViewPager) {
                // 校验是否为viewPager
                if (fragment.getUserVisibleHint()) {
                    show(fragment);
                }
            } else {
                show(fragment);
            }
        } else {
            // 校验父类
            boolean checkParent = checkParentFragmentShow(fragment);

            // Later resumes report only a fragment that was shown and whose parent is showing; a
            // hidden parent clears isDispatchState so the parent's next dispatch reports the resume.
            if (isShow && checkParent) {
                showLog("onResume activity > ", fragment, " isShow: true ,parent: true");
                TrackApi.get().getPageManager().doOnPageResumed(fragment);
            } else if (!checkParent) {
                isDispatchState = false;
            }
        }

        // Set after the first resume, so later resumes take the else branch and setUserVisibleHint
        // starts dispatching.
        isCreated = true;
    }

    @Override
    public void onPause(Fragment fragment) {
    }

    @Override
    public void onStop(Fragment fragment) {
        showLog("onStop", fragment, " isShow: " + isShow
                + " isDispatchState: " + isDispatchState + "  isCreated: " + isCreated
                + " isViewPager: " + isViewPager);

        // 校验父类
        boolean checkParent = checkParentFragmentShow(fragment);

        // Mirrors the resume condition. isShow stays true, so the next onResume reports a resume
        // again.
        if (isShow && checkParent) {
            showLog("onStop  > ", fragment, " isShow: true ,parent: true");
            TrackApi.get().getPageManager().doOnPageStopped(fragment);
        }
    }

    @Override
    public void setUserVisibleHint(Fragment fragment, boolean isVisibleToUser) {
        showLog("setUserVisibleHint", fragment, " isVisibleToUser: " + isVisibleToUser);

        // Once called, the fragment counts as a ViewPager page for every later resume and unhide.
        isViewPager = true;

        // Before the first resume the hint is not dispatched; onResume reads getUserVisibleHint
        // instead.
        if (isCreated) {
            dispatchChildVisibleState(fragment, isVisibleToUser, false);
        }
    }

    @Override
    public void onHiddenChanged(Fragment fragment, boolean hidden) {
        showLog("onHiddenChanged", fragment, " hidden: " + hidden
                + " isHidden():" + fragment.isHidden()
                + " isVisible(): " + fragment.isVisible()
                + " userVisibleHint()" + fragment.getUserVisibleHint());

        // Unhiding a ViewPager page uses its current hint, so a page that is unhidden but not the
        // selected one stays hidden.
        if (hidden) {
            // 隐藏
            dispatchChildVisibleState(fragment, false, false);
        } else {
            if (isViewPager) {
                // 校验是否为viewPager
                dispatchChildVisibleState(fragment, fragment.getUserVisibleHint(), false);
            } else {
                dispatchChildVisibleState(fragment, true, false);
            }
        }
    }

    @Override
    public void onDetach(Fragment fragment) {
    }

    /**
     * 设置分发生命周期回调
     */
    @Override
    public void dispatchChildVisibleState(Fragment fragment, boolean isVisibleToUser, boolean isOut) {
        showLog("dispatchChildVisibleState", fragment, " isVisibleToUser: " + isVisibleToUser
                + " isDispatch: " + isOut + " isShow: " + isShow
                + " isDispatchState: " + isDispatchState);

        // isOut false means the change belongs to this fragment and goes through show or hide.
        // isOut true means it came from the parent, and then only a fragment whose own isShow is
        // set gets reported.
        if (!isOut) {
            if (isVisibleToUser) {
                show(fragment);
            } else {
                hide(fragment);
            }
        } else {
            // 由父Fragment分发的状态
            if (isShow) {
                // When a parent dispatches visible twice in a row, the first call reports the
                // resume and sets isDispatchState, and the second does nothing. A hidden dispatch
                // reports the stop and clears the flag.
                if (isVisibleToUser && !isDispatchState) {
                    TrackApi.get().getPageManager().doOnPageResumed(fragment);
                    isDispatchState = true;
                } else if (!isVisibleToUser) {
                    TrackApi.get().getPageManager().doOnPageStopped(fragment);
                    isDispatchState = false;
                }
            }
        }

        // 未添加时不再向子Fragment分发
        if (!fragment.isAdded()) {
            return;
        }

        List<Fragment> fragmentList = fragment.getChildFragmentManager().getFragments();
        // Each added child that has a FragmentLifecycle in the map receives the same visibility
        // with isOut true, and then passes it on to its own children in turn.
        if (fragmentList.size() > 0) {
            for (Fragment childFragment : fragmentList) {
                if (!childFragment.isAdded()) {
                    continue;
                }

                String key = ObjectUtil.getKey(childFragment);
                IFragmentLifecycle iFragmentLifecycle = TrackApi.get().getPageManager().getFragmentLifecycleMap().get(key);
                if (iFragmentLifecycle instanceof FragmentLifecycle) {
                    iFragmentLifecycle.dispatchChildVisibleState(childFragment, isVisibleToUser, true);
                }
            }
        }
    }

    /**
     * 显示
     */
    private void show(Fragment fragment) {
        // 劫持界面点击事件
        if (!isHookViewClick) {
            // Clicks are hooked once per instance, even when show runs again after a hide.
            TrackApi.get().getClickManager().doHook(fragment);
            isHookViewClick = true;
        }

        // Already visible, so no second resume is reported.
        if (isShow) {
            return;
        }

        // 校验父容器是否存在，存在的话是否在显示
        boolean canShow = checkParentFragmentShow(fragment);

        // When the parent is hidden the resume is not reported, but isShow is still set, so the
        // parent's later dispatch with isOut true reports it.
        if (canShow) {
            TrackApi.get().getPageManager().doOnPageResumed(fragment);
        }

        isShow = true;
    }

    private void hide(Fragment fragment) {
        if (!isShow) {
            return;
        }

        // The stop is reported only while the parent is showing; otherwise the parent's dispatch
        // already reported it.
        if (checkParentFragmentShow(fragment)) {
            // The stop is reported only while the parent is showing.
            TrackApi.get().getPageManager().doOnPageStopped(fragment);
        }
        isShow = false;
    }

    /**
     * 校验父类
     */
    private boolean checkParentFragmentShow(Fragment fragment) {
        // A fragment with no parent, or whose parent has no FragmentLifecycle in the map, counts
        // as having a visible parent.
        Fragment parent = fragment.getParentFragment();
        if (parent != null) {
            // 返回父Fragment是否在显示
            String key = ObjectUtil.getKey(parent);
            IFragmentLifecycle iFragmentLifecycle = TrackApi.get().getPageManager().getFragmentLifecycleMap().get(key);

            if (iFragmentLifecycle instanceof FragmentLifecycle) {
                // Reads the parent instance's isShow field directly.
                return ((FragmentLifecycle) iFragmentLifecycle).isShow;
            }
        }

        return true;
    }

    /**
     * 给根View打上对象标识
     */
    private void hootTagView(Fragment fragment) {
        // Any exception thrown while tagging or logging is swallowed.
        try {
            String key = ObjectUtil.getKey(fragment);

            // 根View
            View rootView = fragment.getView();

            if (rootView != null) {
                // Stores the fragment key under R.id.tag_object_value, so code that holds the view
                // can recover the fragment's key.
                rootView.setTag(R.id.tag_object_value, key);
            }

            if (TrackLog.get().isLogFlag()) {
                TrackLog.get().i("Tag ObjectKey>" + key + " view:" + rootView.toString());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 日志打印
     */
    private void showLog(String type, Fragment fragment, String message) {
        if (!showLog) {
            return;
        }

        TrackLog.get().i("FragmentLifecycle > " + type + " fragment: "
                + ObjectUtil.getKey(fragment) + " msg: " + message);
    }

}
