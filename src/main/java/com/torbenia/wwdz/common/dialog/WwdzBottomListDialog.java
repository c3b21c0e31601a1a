/*
 * Builds a bottom sheet that lists choices above a close button. Callers chain setters to supply a
 * custom RecyclerView adapter, a list of char sequences or a list of IActionData items, plus an
 * optional header, styling and listeners. Each data setter records whether there is anything to
 * show, and show() does nothing when there is not. When initView runs, it styles the binding and
 * attaches the custom adapter or one of the two inner adapters, which read the dialog's text size
 * and color fields as each row binds. After that, the update methods refill whichever inner
 * adapter was created.
 */
package com.torbenia.wwdz.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.databinding.BaseDialogBottomListBinding;

import java.util.Arrays;
import java.util.List;

public class WwdzBottomListDialog extends WwdzBaseBottomDialog<BaseDialogBottomListBinding> {
    private BottomListAdapter complexListAdapter;
    private BottomListSimpleAdapter simpleListAdapter;
    private RecyclerView.Adapter customListAdapter;
    private List<CharSequence> listDataString;
    private List<? extends IActionData> listDataBean;
    private OnItemClickListener onItemClickListener;
    private OnCloseClickListener onCloseClickListener;
    private View headerView;
    /**
     * Maximum height handed to the list view in initView; zero or less skips setMaxHeight and
     * leaves the layout as it is.
     */
    private int rvMaxHeight;
    /**
     * -1 marks the color as unset, so initView and the adapters leave the text view's own color in
     * place.
     */
    private @ColorInt
    int listTextColor = -1;
    private @ColorInt
    int closeTextColor = -1;
    /**
     * Sizes are applied in dp; zero or less leaves the text view's size alone.
     */
    private int listTextSize;
    private int closeTextSize;
    private String closeText;
    private boolean canDismissOutSide = true;
    private boolean canCancel = true;
    /**
     * When true, tapping a row closes the dialog after the item listener runs; the close button
     * closes in every case.
     */
    private boolean autoClose = true;
    /**
     * Each data setter overwrites this, so the last one wins: setDataString("A") followed by
     * setDataList(emptyList) leaves it false, and show() then returns without showing.
     */
    private boolean dialogCanShow;// 是否有数据

    public static WwdzBottomListDialog newInstance() {
        return new WwdzBottomListDialog();
    }

    public WwdzBottomListDialog setHeaderView(View headerView) {
        this.headerView = headerView;
        return this;
    }

    public WwdzBottomListDialog setListTextSize(int listTextSize) {
        this.listTextSize = listTextSize;
        return this;
    }

    public WwdzBottomListDialog setCloseTextSize(int closeTextSize) {
        this.closeTextSize = closeTextSize;
        return this;
    }

    public WwdzBottomListDialog setListTextColor(@ColorInt int listTextColor) {
        this.listTextColor = listTextColor;
        return this;
    }

    public WwdzBottomListDialog setCloseTextColor(@ColorInt int closeTextColor) {
        this.closeTextColor = closeTextColor;
        return this;
    }

    public WwdzBottomListDialog setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
        return this;
    }

    @Override
    public boolean canCancel() {
        return canCancel;
    }

    public WwdzBottomListDialog setCanDismissOutSide(boolean canDismissOutSide) {
        this.canDismissOutSide = canDismissOutSide;
        return this;
    }

    @Override
    public boolean canDismissOutSide() {
        return canDismissOutSide;
    }

    public WwdzBottomListDialog setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
        return this;
    }

    public WwdzBottomListDialog setCloseText(String closeText) {
        this.closeText = closeText;
        return this;
    }

    public WwdzBottomListDialog setRvMaxHeight(int rvMaxHeight) {
        this.rvMaxHeight = rvMaxHeight;
        return this;
    }

    public WwdzBottomListDialog setDataList(List<? extends IActionData> listDataBean) {
        this.listDataBean = listDataBean;
        this.dialogCanShow = listDataBean != null && listDataBean.size() > 0;
        return this;
    }

    public WwdzBottomListDialog setDataStringList(List<CharSequence> listDataString) {
        this.listDataString = listDataString;
        this.dialogCanShow = listDataString != null && listDataString.size() > 0;
        return this;
    }

    public WwdzBottomListDialog setDataStringArray(CharSequence[] listDataString) {
        // Arrays.asList wraps the array rather than copying it, so later writes to the array
        // appear in the list, and the list cannot grow or shrink.
        this.listDataString = listDataString != null ? Arrays.asList(listDataString) : null;
        this.dialogCanShow = listDataString != null && listDataString.length > 0;
        return this;
    }

    /**
     * A call with no arguments passes an empty array, which sets dialogCanShow to false.
     */
    public WwdzBottomListDialog setDataString(CharSequence... listDataString) {
        this.listDataString = listDataString != null ? Arrays.asList(listDataString) : null;
        this.dialogCanShow = listDataString != null && listDataString.length > 0;
        return this;
    }

    public List<? extends IActionData> getDataList() {
        return listDataBean;
    }

    public List<CharSequence> getDataStringList() {
        return listDataString;
    }

    public WwdzBottomListDialog setAdapter(RecyclerView.Adapter customListAdapter) {
        this.customListAdapter = customListAdapter;
        // Any custom adapter counts as showable, even one that has no items.
        this.dialogCanShow = true;
        return this;
    }

    public WwdzBottomListDialog setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public WwdzBottomListDialog setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
        return this;
    }

    @Override
    public void show(Context context) {
        // With no data, the base dialog's show is never reached, so nothing appears and no view is
        // built.
        if (!dialogCanShow) {
            return;
        }
        super.show(context);
    }

    @Override
    public void initView() {
        // Clearing first leaves the header container holding only this view.
        if (null != headerView) {
            binding.flHeader.removeAllViews();
            binding.flHeader.addView(headerView);
        }
        if (rvMaxHeight > 0) {
            binding.mhrvAuction.setMaxHeight(rvMaxHeight);
        }
        if (!TextUtils.isEmpty(closeText)) {
            binding.tvCancel.setText(closeText);
        }
        if (closeTextSize > 0) {
            binding.tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, closeTextSize);
        }
        if (closeTextColor != -1) {
            binding.tvCancel.setTextColor(closeTextColor);
        }
        // Precedence runs custom adapter first, then the char-sequence list, then the IActionData
        // list. If both lists were set, only the strings appear, even when setDataList was the
        // last call.
        if (null != customListAdapter) {
            binding.mhrvAuction.setAdapter(customListAdapter);
        } else {
            if (null != listDataString && listDataString.size() > 0) {
                simpleListAdapter = new BottomListSimpleAdapter(getContext());
                simpleListAdapter.setOnItemClickListener(new BaseRAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        // The guard keeps the listener from seeing a position past the current
                        // item count; autoClose still closes the dialog on such a click.
                        if (position < simpleListAdapter.getItemCount() && null != onItemClickListener) {
                            onItemClickListener.onItemClick(WwdzBottomListDialog.this, position);
                        }
                        if (autoClose) {
                            close();
                        }
                    }
                });
                binding.mhrvAuction.setAdapter(simpleListAdapter);
                simpleListAdapter.cleanData();
                simpleListAdapter.addData(listDataString);
            } else if (null != listDataBean && listDataBean.size() > 0) {
                complexListAdapter = new BottomListAdapter(getContext());
                complexListAdapter.setOnItemClickListener(new BaseRAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        if (position < complexListAdapter.getItemCount() && null != onItemClickListener) {
                            onItemClickListener.onItemClick(WwdzBottomListDialog.this, position);
                        }
                        if (autoClose) {
                            close();
                        }
                    }
                });
                binding.mhrvAuction.setAdapter(complexListAdapter);
                complexListAdapter.cleanData();
                complexListAdapter.addData(listDataBean);
            }
        }
        // The layout manager is set in every case, custom adapters included, and the default
        // LinearLayoutManager gives a vertical list.
        binding.mhrvAuction.setLayoutManager(new LinearLayoutManager(getContext()));
        // The close listener runs first, then the dialog always closes, whatever autoClose holds.
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onCloseClickListener) {
                    onCloseClickListener.onCloseClick(WwdzBottomListDialog.this);
                }
                close();
            }
        });
    }

    /**
     * Takes effect only after initView has built the IActionData adapter. Null or empty input, or
     * a dialog shown with strings or a custom adapter, changes nothing. dialogCanShow is not
     * updated here.
     */
    public void updateDataList(List<? extends IActionData> listDataBean) {
        if (null != listDataBean && listDataBean.size() > 0 && null != complexListAdapter) {
            this.listDataBean = listDataBean;
            complexListAdapter.cleanData();
            complexListAdapter.addData(this.listDataBean);
        }
    }

    /**
     * Same rule as updateDataList, but it needs the simple adapter, which exists only if initView
     * chose the string list.
     */
    public void updateDataStringList(List<CharSequence> listDataString) {
        if (null != listDataString && listDataString.size() > 0 && null != simpleListAdapter) {
            this.listDataString = listDataString;
            simpleListAdapter.cleanData();
            simpleListAdapter.addData(this.listDataString);
        }
    }

    /**
     * The array is wrapped by Arrays.asList, so the stored list stays tied to the caller's array.
     */
    public void updateDataStringArray(CharSequence[] listDataString) {
        if (null != listDataString && listDataString.length > 0 && null != simpleListAdapter) {
            this.listDataString = Arrays.asList(listDataString);
            simpleListAdapter.cleanData();
            simpleListAdapter.addData(this.listDataString);
        }
    }

    /**
     * A call with no arguments is ignored, because the length check fails.
     */
    public void updateDataString(CharSequence... listDataString) {
        if (null != listDataString && listDataString.length > 0 && null != simpleListAdapter) {
            this.listDataString = Arrays.asList(listDataString);
            simpleListAdapter.cleanData();
            simpleListAdapter.addData(this.listDataString);
        }
    }

    /**
     * Receives the dialog itself, so callers can close or update it, along with the tapped adapter
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(WwdzBottomListDialog dialog, int position);
    }

    public interface OnCloseClickListener {
        void onCloseClick(WwdzBottomListDialog dialog);
    }

    /**
     * Items supply only the row text, which the complex adapter passes to setText.
     */
    public interface IActionData {
        String getItemText();
    }

    /**
     * Declared as a non-static inner class so onConvertView can read listTextSize and
     * listTextColor from the dialog at bind time; later changes to those fields reach only rows
     * bound afterwards.
     */
    public class BottomListSimpleAdapter extends BaseRAdapter<CharSequence> {

        public BottomListSimpleAdapter(Context context) {
            super(context);
        }

        @Override
        public int onBindView(int position) {
            return R.layout.base_dialog_bottom_list_item;
        }

        @Override
        public void onConvertView(WwdzRAdapter.ViewHolder holder, CharSequence data, int position) {
            TextView textView = holder.$(R.id.dialog_bottom_item_tv);
            // Only plain String rows get the configured size and color.
            if (data instanceof String) {
                textView.setText((String) data);
                if (listTextSize > 0) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, listTextSize);
                }
                if (listTextColor != -1) {
                    textView.setTextColor(listTextColor);
                }
            } else {
                // Styled text keeps its own size and color
                textView.setText(data);
            }
        }

        @Override
        public int onSetItemViewType(CharSequence data, int position) {
            // Every row uses one view type, matching the single layout returned by onBindView.
            return 0;
        }
    }

    /**
     * Uses the same row layout as the simple adapter, but takes its text from getItemText and
     * applies size and color to every row.
     */
    public class BottomListAdapter<T extends IActionData> extends BaseRAdapter<T> {

        public BottomListAdapter(Context context) {
            super(context);
        }

        @Override
        public int onBindView(int position) {
            return R.layout.base_dialog_bottom_list_item;
        }

        @Override
        public void onConvertView(WwdzRAdapter.ViewHolder holder, final T data, int position) {
            TextView textView = holder.$(R.id.dialog_bottom_item_tv);
            textView.setText(data.getItemText());
            if (listTextSize > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, listTextSize);
            }
            if (listTextColor != -1) {
                textView.setTextColor(listTextColor);
            }
        }

        @Override
        public int onSetItemViewType(T data, int position) {
            return 0;
        }
    }
}
