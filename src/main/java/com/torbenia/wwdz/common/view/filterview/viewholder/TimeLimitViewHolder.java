/*
 * Binds a filter row for choosing a time range: a title, an optional tip icon that opens a dialog
 * showing the description, min and max date fields, and a flow of quick tags. showView reads only
 * the first model of the group, restores the current selections from the group's value string
 * through FilterAdapter.displayFilterStrToMap, and installs the click handlers. Tags and the
 * custom range exclude each other. Choosing a tag empties both dates and reports empty values for
 * their keys, while picking a date deselects the remembered tag and reports an empty value for its
 * key. Picked dates are reported through onChange as epoch seconds.
 */
package com.torbenia.wwdz.common.view.filterview.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.common.view.FlowLayout;
import com.torbenia.wwdz.common.view.date.DateDialogFragment;
import com.torbenia.wwdz.common.view.filterview.FilterAdapter;
import com.torbenia.wwdz.common.view.filterview.model.FilterModel;
import com.torbenia.wwdz.wwdzutils.WwdzDateUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class TimeLimitViewHolder extends FilterViewHolder {
    private List<FilterModel> tagList;
    private TextView tvTitle;
    private TextView tvMax;
    private TextView tvMin;
    private FlowLayout flTag;
    private ImageView ivTip;

    /**
     * Index in tagList of the tag currently selected, or -1 when none is; the date callbacks use
     * it to find which tag key to clear.
     */
    private int lastTagIndex = -1;

    /**
     * The min and max param keys are kept from the last showView so the click callbacks report
     * under the keys of the model that is bound now.
     */
    private String minParamKey;
    private String maxParamKey;

    public TimeLimitViewHolder(@NonNull View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.filter_input_limit_tv);
        tvMax = itemView.findViewById(R.id.filter_input_limit_tv_max);
        tvMin = itemView.findViewById(R.id.filter_input_limit_tv_min);
        flTag = itemView.findViewById(R.id.filter_input_limit_fl);
        ivTip = itemView.findViewById(R.id.iv_tip);
    }

    /**
     * Selects only the tag at index and deselects every other tag, so -1 deselects them all; each
     * child is expected to be a ViewGroup whose first child is the tag TextView, as showView
     * inflates them.
     */
    private void clearTagCheck(int index) {
        for (int i = 0; i < flTag.getChildCount(); i++) {
            TextView tv = (TextView) ((ViewGroup) flTag.getChildAt(i)).getChildAt(0);
            tv.setSelected(index == i);
        }
    }

    /**
     * The item is inflated with attachToRoot false, so the parent only supplies layout params.
     */
    public static TimeLimitViewHolder get(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.base_item_filter_time_limit, parent, false);
        return new TimeLimitViewHolder(view);
    }

    @Override
    public void showView() {
        if (TextUtils.isEmpty(filterGroup.getName())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(filterGroup.getName());
        }
        List<FilterModel> filterModelList = filterGroup.getFilterModelList();
        // With no models the method returns before touching the dates or tags, so they keep
        // whatever an earlier bind left in them.
        if (filterModelList == null || filterModelList.size() == 0) {
            return;
        }
        Map<String, String> tagMap = FilterAdapter.displayFilterStrToMap(filterGroup.getValue());
        FilterModel filterModel = filterModelList.get(0);
        FilterModel minLimit = filterModel.getMinLimit();
        FilterModel maxLimit = filterModel.getMaxLimit();

        if(filterModel.getDesc() != null && !TextUtils.isEmpty(filterModel.getDesc().getValue())){
            ivTip.setVisibility(View.VISIBLE);
            ivTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WwdzCommonDialog.newInstance()
                            .setContent(filterModel.getDesc().getValue())
                            .setCommonAction("确定").show(itemView.getContext());
                }
            });
        }else{
            ivTip.setVisibility(View.GONE);
        }
        // When minLimit is null, tvMin's text and minParamKey keep their values from the previous
        // bind.
        if (minLimit != null) {
            tvMin.setHint(minLimit.getHint());
            minParamKey = minLimit.getParamKey();
            if (tagMap.containsKey(minLimit.getParamKey())) {
                tvMin.setText(tagMap.get(minLimit.getParamKey()));
            }else{
                // The text is cleared explicitly so a value from an earlier bind doesn't remain
                // when the map has no entry for this key.
                tvMin.setText("");
            }
        }
        if (maxLimit != null) {
            tvMax.setHint(maxLimit.getHint());
            maxParamKey = maxLimit.getParamKey();
            if (tagMap.containsKey(maxLimit.getParamKey())) {
                tvMax.setText(tagMap.get(maxLimit.getParamKey()));
            }else{
                tvMax.setText("");
            }
        }
        // The flow is rebuilt from scratch on every bind, and the selection index is reset until a
        // matching tag is found below.
        flTag.removeAllViews();
        lastTagIndex = -1;
        tagList = filterModel.getTagList();
        if (tagList != null && tagList.size() > 0) {
            flTag.setVisibility(View.VISIBLE);
            for (int i = 0; i < tagList.size(); i++) {
                FilterModel childFilterModel = tagList.get(i);
                // Inflating with a null root means the child layout's root params are not applied
                // until addView gives it default ones.
                LinearLayout childView = (LinearLayout) LayoutInflater.from(itemView.getContext()).inflate(R.layout.base_item_filter_tag_child, null);
                TextView tvChild = (TextView) childView.getChildAt(0);
                String nowValue = tagMap.get(childFilterModel.getParamKey());
                // A tag is selected when the stored value under its key equals its own value; if
                // several match, lastTagIndex ends on the last one.
                if (!TextUtils.isEmpty(nowValue) && nowValue.equals(childFilterModel.getValue())) {
                    tvChild.setSelected(true);
                    lastTagIndex = i;
                } else {
                    tvChild.setSelected(false);
                }
                tvChild.setText(childFilterModel.getHint());
                // The position is stored on the view so the shared listener can tell which tag was
                // tapped.
                tvChild.setTag(i);
                tvChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = (int) v.getTag();
                        // Tapping a tag clears both dates and sends empty values for both range
                        // keys before sending the tag's own value, so the custom range and the tag
                        // never stay active together.
                        clearTagCheck(index);
                        tvMax.setText("");
                        tvMin.setText("");
                        onChange(minParamKey, "");
                        onChange(maxParamKey, "");
                        lastTagIndex = index;
                        onChange(tagList.get(index).getParamKey(),tagList.get(index).getValue());
                    }
                });
                flTag.addView(childView);
            }
        } else {
            flTag.setVisibility(View.GONE);
        }


        tvMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateChoose(new DateDialogFragment.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time) {
                        // After a pick the text is shown even if parsing fails; onChange only runs
                        // when the pattern parses.
                        if (checkLimit(time, tvMax.getText().toString())) {
                            tvMin.setText(time);
                            Date date = WwdzDateUtils.parseDate(time, "yyyy-MM-dd HH:mm");

                            if (date != null) {
                                // getTime is in milliseconds, so integer division gives whole
                                // seconds; for example 90500 ms becomes "90".
                                onChange(minParamKey,  "" + (date.getTime() / 1000));
                            }
                            // A picked date replaces any quick tag: the selection is cleared on
                            // screen and its key is reported empty.
                            if (lastTagIndex > -1) {
                                clearTagCheck(-1);
                                onChange(tagList.get(lastTagIndex).getParamKey(),"");
                                lastTagIndex = -1;
                            }
                        }
                    }
                }, tvMin.getText().toString());
            }
        });
        tvMax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateChoose(new DateDialogFragment.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time) {
                        // This mirrors the min handler, with the new time passed as the end
                        // argument of checkLimit and reported under maxParamKey.
                        if (checkLimit(tvMin.getText().toString(), time)) {
                            tvMax.setText(time);
                            Date date = WwdzDateUtils.parseDate(time, "yyyy-MM-dd HH:mm");

                            if (date != null) {
                                onChange(maxParamKey,  "" + (date.getTime() / 1000));
                            }
                            if (lastTagIndex > -1) {
                                clearTagCheck(-1);
                                onChange(tagList.get(lastTagIndex).getParamKey(),"");
                                lastTagIndex = -1;
                            }
                        }
                    }
                }, tvMax.getText().toString());
            }
        });
    }

    private boolean checkLimit(String startTime, String endTime) {
        return true;
    }

    /**
     * Opens the date picker between a fixed start and the current moment, preselecting the time
     * shown in the field.
     */
    private void showDateChoose(DateDialogFragment.DateChooseInterface dateChooseInterface, String time) {
        Date limitStart = WwdzDateUtils.parseDate("2019-01-01 00:00", "yyyy-MM-dd HH:mm");
        Date limitEnd = new Date();
        Date defaultTime = null;
        long defaultTimestamp = 0;
        // The default stays 0 when the field is empty or its text doesn't match the pattern.
        if (!TextUtils.isEmpty(time)) {
            defaultTime = WwdzDateUtils.parseDate(time, "yyyy-MM-dd HH:mm");
            if (defaultTime != null) {
                defaultTimestamp = defaultTime.getTime();
            }
        }

        DateDialogFragment dateDialogFragment = DateDialogFragment.newInstance(limitStart.getTime(), limitEnd.getTime());
        dateDialogFragment.setDefaultTime(defaultTimestamp);
        dateDialogFragment.show(tvMax.getContext());
        dateDialogFragment.setDateChooseInterface(dateChooseInterface);
    }


}
