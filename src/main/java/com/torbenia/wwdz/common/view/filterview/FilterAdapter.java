/*
 * Adapter that shows a list of FilterGroup rows and picks a view holder for each row from the
 * group's type code (1001 to 1005). When a bound holder reports a key/value change, the adapter
 * updates one selection map shared by all rows, then rewrites that group's stored value string. A
 * value string is a comma-joined list of "key:value" pairs, and the two static helpers convert it
 * to and from a map. Type 1001 keeps a single pair; types 1002 to 1005 merge the change into the
 * existing pairs.
 */
package com.torbenia.wwdz.common.view.filterview;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.common.view.filterview.model.FilterGroup;
import com.torbenia.wwdz.common.view.filterview.viewholder.FilterViewHolder;
import com.torbenia.wwdz.common.view.filterview.viewholder.InputLimitViewHolder;
import com.torbenia.wwdz.common.view.filterview.viewholder.InputOneViewHolder;
import com.torbenia.wwdz.common.view.filterview.viewholder.TagMultiHolder;
import com.torbenia.wwdz.common.view.filterview.viewholder.TagSingleHolder;
import com.torbenia.wwdz.common.view.filterview.viewholder.TimeLimitViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterAdapter extends RecyclerView.Adapter<FilterViewHolder> {

    private Context context;
    private List<FilterGroup> filterGroupList;
    /**
     * Holds the current selections of all rows together. A key is removed when its value is
     * reported empty.
     */
    private Map<String, String> selectMap = new HashMap<>();

    public FilterAdapter(Context context, List<FilterGroup> filterGroupList) {
        this.context = context;
        this.filterGroupList = filterGroupList;
    }

    /**
     * Parses "a:1,b:2" into {a=1, b=2}, and null or empty input gives an empty map. Each entry is
     * split at its first colon, so "t:10:30" maps t to "10:30". A repeated key keeps its last
     * value. An entry with no colon throws StringIndexOutOfBoundsException.
     */
    public static Map<String, String> displayFilterStrToMap(String filterStr) {
        Map<String, String> filterMap = new HashMap<>();
        if (TextUtils.isEmpty(filterStr)) {
            return filterMap;
        }
        String[] list = filterStr.split(",");
        for (int i = 0; i < list.length; i++) {
            String str = list[i];
            filterMap.put(str.substring(0, str.indexOf(":")), str.substring(str.indexOf(":") + 1));
        }
        return filterMap;
    }

    /**
     * Joins entries as "key:value" separated by commas, in HashMap iteration order, so pair order
     * may differ from the input. An empty map gives "".
     */
    public static String displayFilterMapToStr(Map<String, String> filterMap) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : filterMap.entrySet()) {
            builder.append(entry.getKey()).append(":").append(entry.getValue()).append(",");
        }
        String filerStr = builder.toString();
        // Drops the trailing comma left by the loop.
        return builder.length() > 0 ? filerStr.substring(0, filerStr.length() - 1) : filerStr;
    }

    @Override
    public int getItemCount() {
        return filterGroupList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This code is passed to onCreateViewHolder as viewType.
        return filterGroupList.get(position).getType();
    }

    /**
     * Returns the live map itself, so later changes show through it.
     */
    public Map<String, String> getSelectMap() {
        return selectMap;
    }

    public void cleanMap() {
        selectMap.clear();
    }

    public void putSelectData(String key, String value) {
        selectMap.put(key, value);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        // The callback looks up the group by the position the holder reports, not by the captured
        // one.
        holder.setData(position, filterGroupList.get(position), (pos, key, value) -> {
            FilterGroup filterGroup = filterGroupList.get(pos);
            if (TextUtils.isEmpty(value)) {
                selectMap.remove(key);
            } else {
                selectMap.put(key, value);
            }
            switch (filterGroup.getType()) {
                case 1001:
                    // Replaces the whole value: key "name" with value "x" gives "name:x", and an
                    // empty value gives "".
                    filterGroup.setValue(TextUtils.isEmpty(value) ? "" : key + ":" + value);
                    break;
                case 1002:
                case 1003:
                case 1004:
                case 1005:
                    // Merges into the existing pairs: "min:1" plus key "max" with value "5" gives
                    // both pairs, while an empty value removes only that key.
                    Map<String, String> map = displayFilterStrToMap(filterGroup.getValue());
                    if (TextUtils.isEmpty(value)) {
                        map.remove(key);
                    } else {
                        map.put(key, value);
                    }
                    filterGroup.setValue(displayFilterMapToStr(map));
                    break;
            }
        });
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1001:
                return InputOneViewHolder.get(context, parent);
            case 1002:
                return InputLimitViewHolder.get(context, parent);
            case 1003:
                return TimeLimitViewHolder.get(context, parent);
            case 1004:
                return TagSingleHolder.get(context, parent);
            case 1005:
                return TagMultiHolder.get(context, parent);
        }
        // Any unrecognised type falls back to the single-input holder.
        return InputOneViewHolder.get(context, parent);
    }

}
