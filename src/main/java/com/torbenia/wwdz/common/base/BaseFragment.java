/*
 * Supplies the shared base for fragments. onCreateView attaches the presenter, builds the
 * subclass's ViewBinding and wraps its root in a PageView from the base page layout. It then
 * injects routes, registers with EventBus and calls initView and initData straight away. Each
 * tracked lifecycle override reports to the tracker's page manager before calling super. Loading
 * dialogs are delegated to a host BaseActivity; EventBus is unregistered in onDestroyView, while
 * the presenter is detached only when the host activity is finishing.
 */
package com.torbenia.wwdz.common.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.torbenia.tracker.TrackApi;
import com.torbenia.tracker.annotation.TrackFragment;
import com.torbenia.tracker.interfaces.IPageDataTrack;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.common.view.RVEmptyView;
import com.torbenia.wwdz.common.view.floatview.FloatViewManager;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.common.view.page.PageView;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@TrackFragment
public abstract class BaseFragment<P extends BasePresent, D extends ViewBinding> extends Fragment implements IBaseView, IPageDataTrack {
    private static final String TAG = "PageName";
    private P presenter;
    private PageView pageView;
    public D binding;
    private View rootView;

    /**
     * False when the fragment has no activity, the activity is finishing or destroyed, or the
     * fragment is not added; getActivity is checked first so the later calls cannot hit null.
     */
    public boolean isFragmentEnable() {
        return !(getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing() || !isAdded());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e(TAG, this.toString());
        // The presenter is attached before the binding is built, so it is ready before initView
        // and initData run.
        if (null != getP()) {
            getP().attachView(this);
        }
        binding = (D) BasePresent.createViewBinding(this, inflater, container);
        rootView = inflater.inflate(R.layout.base_page_view, container, false);
        pageView = rootView.findViewById(R.id.page_view);
        // getRoot is called on the binding directly, so createViewBinding must return a binding
        // for this fragment.
        pageView.setLayoutView(binding.getRoot());
        pageView.setOnKeyListener(keyBackListener);

        RouterUtil.get().inject(this);
        EventBusUtil.register(this);

        // Both run on every onCreateView, so initData repeats whenever the view is recreated,
        // unlike the activity's once-only initData.
        initView();
        initData();
        return rootView;
    }

    /**
     * Built as a field when the fragment is constructed, so it already exists when onCreateView
     * attaches it to pageView.
     */
    private final View.OnKeyListener keyBackListener = (View v, int keyCode, KeyEvent event)
            -> shouldInterceptBackKey(v, keyCode, event);

    /**
     * Consumes only the ACTION_DOWN of the back key, and only when interceptBackEvent agrees; the
     * matching ACTION_UP and all other keys pass through.
     */
    private boolean shouldInterceptBackKey(View v, int keyCode, KeyEvent event) {
        // 是否拦截事件
        return event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK
                && interceptBackEvent();
    }

    public boolean interceptBackEvent() {
        return false;
    }

    public abstract void initView();

    public abstract void initData();

    public P getP() {
        if (null == presenter) {
            presenter = BasePresent.createPresenter(this);
        }
        return presenter;
    }

    @Override
    public Context getCtx() {
        // May be null while the fragment has no context; the loading methods check it first.
        return getContext();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void finishAct() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each tracked override binds this fragment to the tracker's page manager and reports the
        // event before super runs.
        TrackApi.get().getPageManager().bindFragment(this).onHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        TrackApi.get().getPageManager().bindFragment(this).onResume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        TrackApi.get().getPageManager().bindFragment(this).onPause(this);
        super.onPause();
    }

    @Override
    public void onStop() {
        TrackApi.get().getPageManager().bindFragment(this).onStop(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events while the view is gone; the next onCreateView registers
        // again.
        EventBusUtil.unregister(this);
        if (getActivity() == null) {
            return;
        }
        // The presenter stays attached when only the view is torn down while the activity lives
        // on, and is detached once the host activity is finishing.
        if (getActivity().isFinishing()) {
            if (null != getP()) {
                getP().detachView();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        TrackApi.get().getPageManager().bindFragment(this).onAttach(this);
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        TrackApi.get().getPageManager().bindFragment(this).onDetach(this);
        super.onDetach();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        TrackApi.get().getPageManager().bindFragment(this).onActivityCreated(this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void showLoading() {
        showLoading(true);
    }

    @Override
    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        WwdzToastUtils.toastShortMessage(getContext(), msg);
    }

    @Override
    public void hideLoading() {
        // Loading is delegated to a host BaseActivity so fragment and activity share one dialog;
        // any other host gets no dialog.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    public void toggleViewLoading(View view, boolean isShow) {
        toggleViewLoading(view, isShow, R.color.base_bg_default);
    }

    public void toggleViewLoading(View view, boolean isShow, @ColorRes int res) {
        if (null == view) return;
        if (isShow) {
            view.setBackgroundResource(R.drawable.base_defalut_load);
        } else {
            view.setBackgroundResource(res);
        }
    }

    @Override
    public void showPageState(PageState state) {
        if (pageView != null) {
            pageView.changePageState(state);
        }
    }

    @Override
    public void showLoading(String msg) {
        if (null == getCtx()) {
            return;
        }
        // Needs a context and an added fragment, then forwards to the host activity, which keeps
        // any dialog already shown.
        if (!isAdded()) {
            return;
        }
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading(msg);
        }
    }

    @Override
    public void showLoading(boolean isCanBackPressCancel) {
        if (null == getCtx()) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading(isCanBackPressCancel);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        TrackApi.get().getPageManager().bindFragment(this).setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);

        // When the page stops being visible and getJumpUrl is overridden, the URL goes to
        // FloatViewManager.isClose, as BaseActivity does in onStop.
        if (!isVisibleToUser) {
            if (!TextUtils.isEmpty(getJumpUrl())) {
                FloatViewManager.get().isClose(getJumpUrl());
            }
        }
    }

    public String getJumpUrl() {
        return "";
    }

    /**
     * Empty main-thread subscriber for subclasses to override; it also gives EventBus a Subscribe
     * method for the registration in onCreateView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
    }

    /**
     * Returns a new horizontally centred RVEmptyView on each call; nothing is set on this
     * fragment.
     */
    public View setEmptyView() {
        RVEmptyView rvEmptyView = new RVEmptyView(getActivity());
        rvEmptyView.setContentGravity(Gravity.CENTER_HORIZONTAL);
        return rvEmptyView;
    }

    /**
     * Builds a new empty view that shows text, with its button enabled and wired to clickListener.
     */
    public View setExceptionView(String text, View.OnClickListener clickListener) {
        RVEmptyView rvEmptyView = new RVEmptyView(getActivity());
        rvEmptyView.setText(text);
        rvEmptyView.showBtnClick(true);
        rvEmptyView.setBtnClick(clickListener);
        return rvEmptyView;
    }

    /**
     * Both tracking hooks return null by default; pages override them to supply a title or extra
     * data.
     */
    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public Map<String, Object> getTrackDataMap() {
        return null;
    }
}
