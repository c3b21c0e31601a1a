/*
 * Renders a single text-input filter row for the group's first FilterModel. It shows the group
 * name as a title when there is one and fills the box from the stored value under the model's
 * paramKey. Every later text change is then reported under that key through onChange.
 */
package com.torbenia.wwdz.common.view.filterview.viewholder;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.view.filterview.FilterAdapter;
import com.torbenia.wwdz.common.view.filterview.model.FilterModel;

import java.util.List;
import java.util.Map;

public class InputOneViewHolder extends FilterViewHolder{

    private TextView      tvTitle;
    private EditText      etInput;

    private String paramKey;
    private TextWatcher textWatcher;

    public InputOneViewHolder(@NonNull View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.filter_input_one_tv);
        etInput = itemView.findViewById(R.id.filter_input_one_edt);
    }

    public static InputOneViewHolder get(Context mContext, ViewGroup parent){
        View view = LayoutInflater.from(mContext).inflate(R.layout.base_item_filter_input_one, parent, false);
        return new InputOneViewHolder(view);
    }

    @Override
    public void showView() {
        if(TextUtils.isEmpty(filterGroup.getName())){
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(filterGroup.getName());
        }
        List<FilterModel> filterModelList = filterGroup.getFilterModelList();
        if(filterModelList == null || filterModelList.size() == 0){
            return;
        }
        Map<String, String> map = FilterAdapter.displayFilterStrToMap(filterGroup.getValue());
        FilterModel filterModel = filterModelList.get(0);
        paramKey = filterModel.getParamKey();
        // The previous binding's watcher is removed before setText, so restoring the stored value
        // is not reported as an edit. It is null on the first bind.
        if(textWatcher != null) {
            etInput.removeTextChangedListener(textWatcher);
        }
        etInput.setHint(filterModel.getHint());
        // A missing key clears the box, so a recycled holder does not show the previous row's
        // text.
        if(map.containsKey(filterModel.getParamKey())) {
            etInput.setText(map.get(filterModel.getParamKey()));
        } else {
            etInput.setText("");
        }

        // A fresh watcher is created on every bind and attached only after the text has been
        // restored.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the paramKey field at change time, so it follows whatever the latest bind
                // set. Deleting the text down to nothing reports an empty string.
                onChange(paramKey, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etInput.addTextChangedListener(textWatcher);

    }

}
