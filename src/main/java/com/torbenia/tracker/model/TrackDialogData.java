/*
 * Dialog data adding the chosen option and view-id-to-button-name pairs, which toBind writes as
 * tag_button_name tags onto the dialog's views. A clone made by cloneData shares the same
 * buttonNames array.
 */
package com.torbenia.tracker.model;

import android.util.SparseArray;
import android.view.View;

import com.torbenia.tracker.R;

/**
 * 弹框埋点数据
 */
public class TrackDialogData extends TrackViewData {

    /**
     * 选择的内容
     */
    private String choose;

    /**
     * 待绑定到弹框控件上的按钮名称
     */
    private transient SparseArray<String> buttonNames;

    public void setChoose(String choose) {
        this.choose = choose;
    }

    /**
     * 为弹框内id对应的控件登记按钮名称，toBind时写入控件
     */
    public TrackDialogData bindButtonName(int viewId, String name) {
        if (buttonNames == null) {
            buttonNames = new SparseArray<>();
        }
        // Registering the same id again replaces its name.
        buttonNames.put(viewId, name);
        return this;
    }

    public void toBind(View rootView) {
        if (rootView == null || buttonNames == null) {
            return;
        }
        for (int i = 0; i < buttonNames.size(); i++) {
            // Ids that are not found under rootView are skipped.
            View view = rootView.findViewById(buttonNames.keyAt(i));
            if (view != null) {
                view.setTag(R.id.tag_button_name, buttonNames.valueAt(i));
            }
        }
    }
}
