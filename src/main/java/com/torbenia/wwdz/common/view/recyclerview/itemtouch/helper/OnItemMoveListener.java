package com.torbenia.wwdz.common.view.recyclerview.itemtouch.helper;

/**
 * @function RecyclerView item 移动监听
 */
public interface OnItemMoveListener {

    /**
     * item 位置交换
     */
    void onItemMove(int fromPosition, int toPosition);
}
