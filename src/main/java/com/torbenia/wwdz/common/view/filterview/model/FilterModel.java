/*
 * Plain data holder for one filter option: a display hint, a value and the paramKey it is reported
 * under. It can also hold nested models for range bounds (minLimit and maxLimit) and preset tags
 * (tagList). InputLimitViewHolder reads all three from the first model of a group.
 * InputOneViewHolder and the tag holders read only hint, value and paramKey. Every field starts
 * null and is changed only through its setter.
 */
package com.torbenia.wwdz.common.view.filterview.model;

import java.io.Serializable;
import java.util.List;

public class FilterModel {

    //desc --> :value
    private Desc    desc;
    //展示字符串
    private String  hint;
    //值
    private String  value;
    //最小值
    private FilterModel minLimit;
    //最大值
    private FilterModel   maxLimit;
    //对应传给后台的参数的key
    private String  paramKey;

    /**
     * Preset choices offered next to a range input. Each entry is itself a FilterModel, and when
     * it is chosen its paramKey and value are what gets reported.
     */
    private List<FilterModel> tagList;

    public Desc getDesc() {
        return desc;
    }

    public String getHint() {
        return hint;
    }

    public FilterModel getMaxLimit() {
        return maxLimit;
    }

    public FilterModel getMinLimit() {
        return minLimit;
    }

    public String getParamKey() {
        return paramKey;
    }

    public List<FilterModel> getTagList() {
        return tagList;
    }

    public String getValue() {
        return value;
    }

    public void setDesc(Desc desc) {
        this.desc = desc;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setMaxLimit(FilterModel maxLimit) {
        this.maxLimit = maxLimit;
    }

    public void setMinLimit(FilterModel minLimit) {
        this.minLimit = minLimit;
    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public void setTagList(List<FilterModel> tagList) {
        this.tagList = tagList;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Holds the same hint, value and paramKey trio as the outer class, but as a separate
     * Serializable type stored in the desc field.
     */
    public static class Desc implements Serializable {

        //展示字符串
        private String  hint;
        //值
        private String  value;
        //对应传给后台的参数的key
        private String  paramKey;

        public String getHint() {
            return hint;
        }

        public String getParamKey() {
            return paramKey;
        }

        public String getValue() {
            return value;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setParamKey(String paramKey) {
            this.paramKey = paramKey;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
