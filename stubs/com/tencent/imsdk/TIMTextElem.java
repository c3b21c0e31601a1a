// Stands in for the Tencent IM SDK's old TIMTextElem (see v2.V2TIMManager).
package com.tencent.imsdk;

public class TIMTextElem {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
