/*
 * Base for grid adapters: subclasses supply the count and build each cell, and a DataSetObservable
 * lets a grid register for the change notices that notifyDataSetChanged sends.
 */
package com.torbenia.wwdz.common.view.gridlayout;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * adapter need extends it
 */
public abstract class XGridBaseAdapter {

    public abstract int getCount();

    public abstract View getView(int position, ViewGroup parent);

    private final DataSetObservable mObservable = new DataSetObservable();

    public void notifyDataSetChanged() {
        mObservable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        // DataSetObservable throws on a null or already registered observer. Such errors are
        // swallowed here, as is unregistering an unknown observer below.
        try {
            mObservable.registerObserver(observer);
        } catch (Throwable ignored) {
        }
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        try {
            mObservable.unregisterObserver(observer);
        } catch (Throwable ignored) {
        }
    }
}
