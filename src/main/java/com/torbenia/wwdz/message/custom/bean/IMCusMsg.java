/*
 * Parsed envelope of a custom IM message: a type string that selects the drawer, preview text, and
 * a JSON body kept as a tree.
 */
package com.torbenia.wwdz.message.custom.bean;

import com.google.gson.JsonElement;

import java.io.Serializable;

public class IMCusMsg implements Serializable{
    private String type;
    private String imPreviewText;
    private JsonElement body;

    /**
     * Re-serializes the body tree to JSON text; a missing body yields an empty string.
     */
    public String getBody() {
        return body == null ? "" :body.toString();
    }

    public void setBody(JsonElement body) {
        this.body = body;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImPreviewText() {
        return imPreviewText;
    }

    public void setImPreviewText(String imPreviewText) {
        this.imPreviewText = imPreviewText;
    }
}
