package com.torbenia.wwdz.common.mvp;

import android.content.Context;

import com.torbenia.wwdz.common.view.page.PageState;

/**
 * The view side of every contract; BaseActivity and BaseFragment implement it.
 */
public interface IBaseView {

    Context getCtx();

    void finishAct();

    void showLoading();

    void showLoading(String msg);

    void showLoading(boolean isCanBackPressCancel);

    void hideLoading();

    void showToast(String msg);

    void showPageState(PageState state);
}
