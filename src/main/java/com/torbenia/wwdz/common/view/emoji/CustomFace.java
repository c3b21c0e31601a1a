/*
 * Plain mutable holder describing one custom face by name, asset path, width and height; the
 * setters do no validation, so unset sizes stay 0 and unset strings stay null.
 */
package com.torbenia.wwdz.common.view.emoji;

public class CustomFace {
    /**
     * Width and height are plain ints with no range check, and nothing here ties them to the
     * asset's real size.
     */
    private int faceHeight;
    private int faceWidth;
    private String faceName;
    private String assetPath;

    public String getAssetPath() {
        return assetPath;
    }

    public int getFaceHeight() {
        return faceHeight;
    }

    public String getFaceName() {
        return faceName;
    }

    public int getFaceWidth() {
        return faceWidth;
    }

    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    public void setFaceHeight(int faceHeight) {
        this.faceHeight = faceHeight;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public void setFaceWidth(int faceWidth) {
        this.faceWidth = faceWidth;
    }
}
