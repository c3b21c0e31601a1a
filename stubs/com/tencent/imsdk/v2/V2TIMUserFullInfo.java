// Stands in for the Tencent IM SDK's V2TIMUserFullInfo (see V2TIMManager): a user's profile at the back end.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private final String userID, nickName, faceUrl;

    V2TIMUserFullInfo(String userID, String nickName, String faceUrl) {
        this.userID = userID;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    @Override
    public String toString() {
        return "V2TIMUserFullInfo{" + userID + ", " + nickName + "}";
    }
}
