package com.torbenia.wwdz.common.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a data list with optional header views, footer views and an empty
 * view. Rows are laid out as headers, then the data (or the empty view when there is no data),
 * then footers. Header, footer and empty rows use the fixed view types below.
 */
public abstract class WwdzRAdapter<T> extends RecyclerView.Adapter<WwdzRAdapter.ViewHolder> {

    public static final int TYPE_HEADER = -1000;
    public static final int TYPE_FOOTER = -2000;
    public static final int TYPE_EMPTY = -500;

    private final Context context;
    private final List<T> dataList = new ArrayList<>();
    private final List<View> headerViewList = new ArrayList<>();
    private final List<View> footerViewList = new ArrayList<>();
    private View emptyView;

    public WwdzRAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** The layout resource of a data row of the given type. */
    public abstract int onBindView(int viewType);

    public abstract int onSetItemViewType(T data, int position);

    public abstract void onConvertView(ViewHolder holder, T data, int position);

    public List<T> getDataList() {
        return dataList;
    }

    /** The data item at a data position, or null when the position is outside the data. */
    public T getItem(int position) {
        if (position < 0 || position >= dataList.size()) {
            return null;
        }
        return dataList.get(position);
    }

    public void addData(List<T> list) {
        if (list == null || list.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addItemData(int position, T data) {
        dataList.add(Math.max(0, Math.min(position, dataList.size())), data);
        notifyDataSetChanged();
    }

    public void cleanData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public List<View> getHeaderViewList() {
        return headerViewList;
    }

    public void addHeaderView(View view) {
        if (view != null && !headerViewList.contains(view)) {
            headerViewList.add(view);
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        if (view != null && !footerViewList.contains(view)) {
            footerViewList.add(view);
            notifyDataSetChanged();
        }
    }

    public void removeFooterView(View view) {
        if (footerViewList.remove(view)) {
            notifyDataSetChanged();
        }
    }

    private boolean showEmpty() {
        return dataList.isEmpty() && emptyView != null;
    }

    private int bodyCount() {
        return showEmpty() ? 1 : dataList.size();
    }

    @Override
    public int getItemCount() {
        return headerViewList.size() + bodyCount() + footerViewList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViewList.size()) {
            return TYPE_HEADER;
        }
        int bodyPosition = position - headerViewList.size();
        if (bodyPosition >= bodyCount()) {
            return TYPE_FOOTER;
        }
        if (showEmpty()) {
            return TYPE_EMPTY;
        }
        return onSetItemViewType(dataList.get(bodyPosition), bodyPosition);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER || viewType == TYPE_EMPTY) {
            // A holder for extra views is a plain container: the view itself is put in on bind.
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(container);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(onBindView(viewType), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_HEADER) {
            putInto(holder, headerViewList.get(position));
            return;
        }
        if (viewType == TYPE_FOOTER) {
            putInto(holder, footerViewList.get(position - headerViewList.size() - bodyCount()));
            return;
        }
        if (viewType == TYPE_EMPTY) {
            putInto(holder, emptyView);
            return;
        }
        int dataPosition = position - headerViewList.size();
        onItemBind(holder, dataPosition);
        onConvertView(holder, dataList.get(dataPosition), dataPosition);
    }

    /** Called before each data row is converted. */
    protected void onItemBind(ViewHolder holder, int dataPosition) {
    }

    private void putInto(ViewHolder holder, View view) {
        FrameLayout container = (FrameLayout) holder.itemView;
        if (view.getParent() == container) {
            return;
        }
        container.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }

    /**
     * Holder of one row. $(id) finds a view of the row once and keeps it for later calls.
     */
    public static class ViewHolder<T> extends BaseViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * The view finder of ViewHolder sits in this plain class, so $(id) keeps its generic view type
     * even where a ViewHolder is used without a type argument.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        private final SparseArray<View> views = new SparseArray<>();

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public <V extends View> V $(@IdRes int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }
}
