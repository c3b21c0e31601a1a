/*
 * Serializable profile holder whose private fields are exposed through getters alone, since
 * nothing in the class assigns them.
 */
package com.torbenia.wwdz.product.model;

import android.text.TextUtils;

import com.torbenia.wwdz.common.model.CircleVO;

import java.io.Serializable;
import java.util.List;

public class PersonalBaseVO implements Serializable {

    private String avatar;
    private String certificationIcon;
    private String idUrl;
    private boolean myshelf;
    private boolean followed;
    private List<CircleVO> circleVOList;
    private String unick;
    private String userId;

    /**
     * A null or empty avatar becomes an empty string, so callers need no null check;
     * certificationIcon, idUrl and userId get no such fallback.
     */
    public String getAvatar() {
        return TextUtils.isEmpty(avatar) ? "" : avatar;
    }

    public String getCertificationIcon() {
        return certificationIcon;
    }

    public String getIdUrl() {
        return idUrl;
    }

    public String getUnick() {
        return TextUtils.isEmpty(unick) ? "" : unick;
    }

    public boolean isMyshelf() {
        return myshelf;
    }

    public boolean isFollowed() {
        return followed;
    }

    /**
     * Returns the stored list itself, which may be null, so callers share the same instance.
     */
    public List<CircleVO> getCircleVOList() {
        return circleVOList;
    }

    public String getUserId() { return userId; }
}
