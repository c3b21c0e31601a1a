package com.torbenia.wwdz.personal.my.model;

/**
 * AppBarLayout状态
 */
public enum OnAppBarLayoutState {
    EXPAND,// AppBarLayout展开
    COLLAPSED,       // AppBarLayout折叠
    /**
     * Any offset between fully expanded and fully collapsed.
     */
    MIDDLE,//折叠中
}
