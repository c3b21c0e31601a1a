/*
 * One selectable payment option for display, holding a resource id, a name, an explanation, a
 * method code and display flags.
 */
package com.torbenia.wwdz.personal.pay.model;

public class PayWayInfo {
    /**
     * resId stays 0 until it is set.
     */
    private int resId;
    private String name;
    /**
     * The defaults make a fresh option unrecommended, unselected, enough and shown with a divider,
     * with an empty rather than null explanation.
     */
    private String explain = "";
    private boolean recommend = false;
    private boolean selected = false;
    private boolean enough = true;
    private boolean showDivider = true;
    /**
     * method defaults to 0, which is none of the PayMethod codes 1 through 7, so an unset option
     * matches no PayMethod constant.
     */
    private int method;

    public String getExplain() {
        return explain;
    }

    public int getMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public boolean isEnough() {
        return enough;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setEnough(boolean enough) {
        this.enough = enough;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }
}
