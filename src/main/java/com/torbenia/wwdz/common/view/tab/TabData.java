package com.torbenia.wwdz.common.view.tab;

/**
 * One tab of a WTablayout: its text or image, its badge number, whether it is selected and whether
 * it may be dragged in the tab popup.
 */
public class TabData {
    private int id;
    private String text;
    private String imgUrl;
    private int num;
    private boolean selected;
    private boolean drag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getNum() {
        return num;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDrag() {
        return drag;
    }

    public void setDrag(boolean drag) {
        this.drag = drag;
    }
}
