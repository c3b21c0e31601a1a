/*
 * Renders a range filter row made of a minimum box and a maximum box, plus optional preset tags in
 * a flow layout, all taken from the group's first FilterModel. showView fills the boxes and the
 * tag selection from the group's stored value, parsed into a key-to-value map. Only after that
 * does it attach watchers that report every text change through onChange. Typed input and tags
 * replace each other. A tag click clears both boxes, while typing a character deselects the
 * current tag and reports its key as empty. lastTagIndex is the state that ties these paths
 * together.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.internal.FlowLayout;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.view.filterview.FilterAdapter;
import com.torbenia.wwdz.common.view.filterview.model.FilterModel;

import java.util.List;
import java.util.Map;

public class InputLimitViewHolder extends FilterViewHolder{

    private TextView      tvTitle;
    private EditText      edtMax;
    private EditText      edtMin;
    private FlowLayout    flTag;

    private String minParamKey;
    private String maxParamKey;
    private List<FilterModel> tagList;
    /**
     * Index in tagList of the currently chosen tag, or -1 when there is none.
     * The input watchers use it to report that tag's value as empty.
     */
    private int lastTagIndex = -1;
    private TextWatcher minWatcher;
    private TextWatcher maxWatcher;

    public InputLimitViewHolder(@NonNull View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.filter_input_limit_tv);
        edtMax = itemView.findViewById(R.id.filter_input_limit_edt_max);
        edtMin = itemView.findViewById(R.id.filter_input_limit_edt_min);
        flTag = itemView.findViewById(R.id.filter_input_limit_fl);
    }

    public static InputLimitViewHolder get(Context mContext, ViewGroup parent){
        View view = LayoutInflater.from(mContext).inflate(R.layout.base_item_filter_input_limit, parent, false);
        return new InputLimitViewHolder(view);
    }

    @Override
    public void showView() {
        // Watchers come off before the setText calls below, so restoring stored values on rebind
        // is not reported back as user edits. On an empty model list the method returns here with
        // no watchers attached.
        edtMin.removeTextChangedListener(minWatcher);
        edtMax.removeTextChangedListener(maxWatcher);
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
        FilterModel minLimit = filterModel.getMinLimit();
        FilterModel maxLimit = filterModel.getMaxLimit();
        if(minLimit != null) {
            edtMin.setHint(minLimit.getHint());
            minParamKey = minLimit.getParamKey();
            if(map.containsKey(minLimit.getParamKey())) {
                edtMin.setText(map.get(minLimit.getParamKey()));
            } else {
                // Cleared explicitly so a recycled holder does not keep text from the row it
                // showed before.
                edtMin.setText("");
            }
        }
        if(maxLimit != null) {
            edtMax.setHint(maxLimit.getHint());
            maxParamKey = maxLimit.getParamKey();
            if(map.containsKey(maxLimit.getParamKey())) {
                edtMax.setText(map.get(maxLimit.getParamKey()));
            } else {
                edtMax.setText("");
            }
        }

        flTag.removeAllViews();
        // Reset before scanning, so it stays -1 when no tag matches the stored values.
        lastTagIndex = -1;
        tagList = filterModel.getTagList();
        if(tagList != null && tagList.size() > 0) {
            flTag.setVisibility(View.VISIBLE);
            for(int i = 0; i < tagList.size(); i++) {
                FilterModel model = tagList.get(i);
                LinearLayout ll = (LinearLayout) LayoutInflater.from(itemView.getContext()).inflate(R.layout.base_item_filter_tag_child, null);
                TextView tvChild = (TextView) ll.getChildAt(0);
                String oldValue = map.get(model.getParamKey());
                boolean selected = false;//是否选中
                // A tag counts as chosen when the stored value under its paramKey equals its own
                // value. If several match, all are drawn selected but lastTagIndex keeps the last
                // one.
                if(!TextUtils.isEmpty(oldValue) && oldValue.equals(model.getValue())){
                    selected = true;
                    lastTagIndex = i;
                }
                tvChild.setSelected(selected);
                tvChild.setText(model.getHint());
                // The index is kept on the view so the click listener can tell which tag was hit.
                tvChild.setTag(i);
                tvChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // clearTagCheck(index) leaves only the clicked tag selected. Clicking an
                        // already selected tag keeps it selected; nothing here deselects it.
                        int index = (int) v.getTag();
                        //先重置所有状态
                        clearTagCheck(index);
                        //恢复输入框值
                        edtMax.setText("");
                        // These setText calls pass through the attached watchers, which also
                        // report the empty values. Because the text is empty, the watchers leave
                        // lastTagIndex alone.
                        edtMin.setText("");
                        onChange(minParamKey, "");
                        onChange(maxParamKey, "");

                        // The old tag's key is blanked only when a different tag was chosen. For
                        // example, with lastTagIndex 1 and a click on index 2, tag 1's key gets
                        // "", tag 2's key gets its value, and lastTagIndex becomes 2.
                        if(lastTagIndex > -1 && lastTagIndex != index) {
                            onChange(tagList.get(lastTagIndex).getParamKey(), "");
                        }
                        onChange(tagList.get(index).getParamKey(), tagList.get(index).getValue());
                        lastTagIndex = index;

                    }
                });
                flTag.addView(ll);
            }
        } else {
            flTag.setVisibility(View.GONE);
        }

        minWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reports on every change, including a deletion down to the empty string.
                onChange(minParamKey, s.toString());

                // Any non-empty input while a tag is chosen deselects every tag and reports that
                // tag's key as empty. Clearing the box does not bring a tag back.
                if(s.length() > 0 && lastTagIndex > -1) {
                    clearTagCheck(-1);
                    onChange(tagList.get(lastTagIndex).getParamKey(), "");
                    lastTagIndex = -1;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        };
        edtMin.addTextChangedListener(minWatcher);

        maxWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onChange(maxParamKey, s.toString());

                // Same rule as the minimum watcher: typed text replaces the chosen tag.
                if(s.length() > 0 && lastTagIndex > -1) {
                    clearTagCheck(-1);
                    onChange(tagList.get(lastTagIndex).getParamKey(), "");
                    lastTagIndex = -1;
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        edtMax.addTextChangedListener(maxWatcher);
    }

    /**
     * Swaps the two boxes when both parse as numbers and the maximum is lower. For example, min
     * "50" and max "10" become min "10" and max "50", and the swap passes through the watchers.
     * Empty or non-numeric text throws during parsing and leaves both boxes unchanged.
     */
    private void checkLimit(){
        String min = edtMin.getText().toString();
        String max = edtMax.getText().toString();
        try{
            double d1 = Double.parseDouble(min);
            double d2 = Double.parseDouble(max);
            if(d2 < d1) {
                edtMax.setText(min);
                edtMin.setText(max);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Marks only the child at ignoreIndex as selected, so -1 deselects all of them. Each child of
     * flTag must be a ViewGroup whose first child is the tag TextView.
     */
    private void clearTagCheck(int ignoreIndex){
        for(int i = 0; i < flTag.getChildCount(); i++) {
            ViewGroup ll = (ViewGroup) flTag.getChildAt(i);
            TextView tvChild = (TextView) ll.getChildAt(0);
            tvChild.setSelected(ignoreIndex == i);
        }
    }
}
