package com.torbenia.wwdz.common.view.recyclerview.itemtouch.helper;

/**
 * 拖拽状态/停止拖拽监听
 */
public interface OnDragVHListener {

    /**
     * item拖拽
     */
    void onItemSelected();

    /**
     * item拖拽结束
     */
    void onItemFinished();
}
