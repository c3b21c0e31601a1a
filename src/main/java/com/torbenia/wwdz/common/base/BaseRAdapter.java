/*
 * Adds a row click listener to WwdzRAdapter data rows; each bind sets a handler that works out the
 * data position at click time.
 */
package com.torbenia.wwdz.common.base;

import android.content.Context;

/**
 * WwdzRAdapter with a row click listener: a click on a data row reports its data position.
 */
public abstract class BaseRAdapter<T> extends WwdzRAdapter<T> {

    private OnItemClickListener onItemClickListener;

    public BaseRAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onItemBind(ViewHolder holder, int dataPosition) {
        // A listener set after rows are bound reaches them only on their next bind.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // Example: with 2 headers, adapter position 5 reports 3; an unbound holder gives
                // -1 - 2 = -3, which is ignored.
                int position = holder.getBindingAdapterPosition() - getHeaderViewList().size();
                if (position >= 0 && onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
