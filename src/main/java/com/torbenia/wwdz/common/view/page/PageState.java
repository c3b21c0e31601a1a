/*
 * Holds one page display state: a state code plus the image, tip text and optional custom view to
 * show with it. The static factories preset these for each case, and the setters return the same
 * instance so calls can be chained. PageView.changePageState reads these values to decide what to
 * show.
 */
package com.torbenia.wwdz.common.view.page;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.torbenia.wwdz.common.R;

public class PageState {

    /**
     * State codes compared by PageView; the constructor accepts any int, and a code other than
     * LOADING or CONTENT falls into PageView's error and empty branch.
     */
    public static final int CONTENT = 1000;
    public static final int LOADING = 1001;
    public static final int EMPTY_DATA = 1002;
    public static final int NET_ERROR = 1003;

    private int state;
    /**
     * Resource ids default to 0, which PageView treats as unset because it only applies ids
     * greater than 0.
     */
    private int imgResId;
    private int tipResId;
    private View customEmptyView;
    private String tipContent;
    private View.OnClickListener onClickListener;

    public static PageState content(){
        return new PageState(CONTENT);
    }

    public static PageState netError(){
        return new PageState(NET_ERROR).setImgResId(R.mipmap.base_net_error).setTipResId(R.string.base_net_error);
    }

    public static PageState emptyData(){
        return new PageState(EMPTY_DATA).setImgResId(R.mipmap.base_empty_data).setTipResId(R.string.base_empty_data);
    }

    public static PageState loading(){
        return new PageState(LOADING);
    }

    /**
     * Unlike netError(), sets literal tip text instead of a string resource; PageView applies
     * tipContent after tipResId, so non-empty text wins.
     */
    public static PageState netError(String errorTip){
        return new PageState(NET_ERROR).setImgResId(R.mipmap.base_net_error).setTipContent(errorTip);
    }

    /**
     * Marks EMPTY_DATA with a caller-supplied view that PageView shows instead of the image and
     * tip; no image or tip ids are set.
     */
    public static PageState customEmptyViewData(View customEmptyView){
        return new PageState(EMPTY_DATA).setCustomEmptyView(customEmptyView);
    }

    public PageState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }


    public PageState setImgResId(@DrawableRes int imgResId) {
        this.imgResId = imgResId;
        return this;
    }

    public PageState setTipResId(@StringRes int tipResId) {
        this.tipResId = tipResId;
        return this;
    }

    public View getCustomEmptyView() {
        return customEmptyView;
    }

    public PageState setCustomEmptyView(View customEmptyView) {
        this.customEmptyView = customEmptyView;
        return this;
    }

    public int getImgResId() {
        return imgResId;
    }

    public int getTipResId() {
        return tipResId;
    }

    public String getTipContent() {
        return tipContent;
    }

    public PageState setTipContent(String tipContent) {
        this.tipContent = tipContent;
        return this;
    }

    public PageState setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }
}
