// Stands in for the Tencent IM SDK's old TIMUserProfile (see v2.V2TIMManager).
package com.tencent.imsdk;

/**
 * Holds only ID, nickname and face URL, unlike the SDK's fuller profile.
 */
public class TIMUserProfile {
    private final String identifier, nickName, faceUrl;

    TIMUserProfile(String identifier, String nickName, String faceUrl) {
        this.identifier = identifier;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    @Override
    public String toString() {
        return "TIMUserProfile{" + identifier + ", " + nickName + "}";
    }
}
