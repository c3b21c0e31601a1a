package com.torbenia.wwdz.common.view.filterview.model;

import java.util.List;

/**
 * One group of the filter panel: its title, its row type (1001 single input, 1002 range input,
 * 1003 time range, 1004 single-choice tags, 1005 multi-choice tags), its options, and the current
 * choice as "key:value,key:value".
 */
public class FilterGroup {

    private String name;
    private int type;
    private String value;
    private List<FilterModel> filterModelList;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<FilterModel> getFilterModelList() {
        return filterModelList;
    }
}
