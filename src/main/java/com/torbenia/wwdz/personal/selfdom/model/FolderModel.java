/*
 * Carries one page of folder data: a list URL, an owner id, a count, two flags and the list of
 * FolderVOS entries. Each field has a plain getter and setter with no defaults, so unset strings
 * and the list come back null.
 */
package com.torbenia.wwdz.personal.selfdom.model;

import java.util.List;

public class FolderModel {

    private String folderListUrl;
    private String userId;
    private int num;
    private boolean isWhiteList;
    private boolean mySelf;
    private List<FolderVOS> folderVOS;

    public String getFolderListUrl() {
        return folderListUrl;
    }

    public void setFolderListUrl(String folderListUrl) {
        this.folderListUrl = folderListUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * The field is named isWhiteList, but these accessors name the bean property whiteList, so
     * accessor-based and field-based mappers see different names.
     */
    public boolean isWhiteList() {
        return isWhiteList;
    }

    public void setWhiteList(boolean whiteList) {
        isWhiteList = whiteList;
    }

    public boolean isMySelf() {
        return mySelf;
    }

    public void setMySelf(boolean mySelf) {
        this.mySelf = mySelf;
    }

    public List<FolderVOS> getFolderVOS() {
        return folderVOS;
    }

    public void setFolderVOS(List<FolderVOS> folderVOS) {
        this.folderVOS = folderVOS;
    }

}
