/*
 * Base for the rows of the filter list. setData stores the row position, its FilterGroup and a
 * listener, then calls the subclass's showView to render. Subclasses report edits through
 * onChange, which tags each key and value with the stored position.
 */
package com.torbenia.wwdz.common.view.filterview.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.common.view.filterview.IFilterListener;
import com.torbenia.wwdz.common.view.filterview.model.FilterGroup;

public abstract class FilterViewHolder extends RecyclerView.ViewHolder {

    private int position;
    private IFilterListener iFilterListener;
    public FilterGroup filterGroup;

    public FilterViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Drops the edit silently when no listener has been set, for example when it is called before
     * setData.
     */
    public void onChange(String key, String value){
        if(iFilterListener != null) {
            iFilterListener.onChange(position, key, value);
        }
    }

    public void setData(int position, FilterGroup filterGroup, IFilterListener iFilterListener) {
        this.position = position;
        this.filterGroup = filterGroup;
        this.iFilterListener = iFilterListener;
        showView();
    }

    /**
     * Called at the end of every setData, so implementations must reset everything a previous
     * binding left on the recycled views.
     */
    public abstract void showView();
}
