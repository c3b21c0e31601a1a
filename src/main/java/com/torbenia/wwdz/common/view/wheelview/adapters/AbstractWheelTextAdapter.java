package com.torbenia.wwdz.common.view.wheelview.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Text items of a WheelView: each item is itemResource with its text in itemTextResource; the item
 * at currentItem is drawn at maxsize sp, the others at minsize sp. Every view it made is kept in
 * getTestViews(), so a caller can restyle them.
 */
public abstract class AbstractWheelTextAdapter {

    private final Context context;
    private final int itemResource;
    private final int itemTextResource;
    private final int currentItem;
    private final int maxsize;
    private final int minsize;
    private final ArrayList<View> textViews = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentItem, int maxsize, int minsize) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        this.currentItem = currentItem;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    public View getItem(int index, View cachedView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = cachedView != null ? cachedView : LayoutInflater.from(context).inflate(itemResource, parent, false);
        TextView textView = view.findViewById(itemTextResource);
        if (textView != null) {
            if (!textViews.contains(textView)) {
                textViews.add(textView);
            }
            textView.setText(getItemText(index));
            textView.setTextSize(index == currentItem ? maxsize : minsize);
        }
        return view;
    }

    public ArrayList<View> getTestViews() {
        return textViews;
    }
}
