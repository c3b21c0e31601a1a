package com.torbenia.wwdz.common.base;

import android.content.Context;

/**
 * BaseRAdapter that asks for the next page before the list reaches its end: when a row within
 * PRELOAD_OFFSET of the last data row is bound, onPreload runs once for that data size.
 */
public abstract class PreloadAdapter<T> extends BaseRAdapter<T> {

    private static final int PRELOAD_OFFSET = 3;

    private OnPreload onPreload;
    private int preloadedSize = -1;

    public PreloadAdapter(Context context) {
        super(context);
    }

    public void setOnPreload(OnPreload onPreload) {
        this.onPreload = onPreload;
    }

    @Override
    public void cleanData() {
        preloadedSize = -1;
        super.cleanData();
    }

    @Override
    protected void onItemBind(ViewHolder holder, int dataPosition) {
        super.onItemBind(holder, dataPosition);
        int size = getDataList().size();
        if (onPreload != null && size != preloadedSize && dataPosition >= size - 1 - PRELOAD_OFFSET) {
            preloadedSize = size;
            holder.itemView.post(() -> {
                if (onPreload != null) {
                    onPreload.onPreload();
                }
            });
        }
    }

    public interface OnPreload {
        void onPreload();
    }
}
