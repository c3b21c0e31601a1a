/*
 * Server reply describing a medal popup: the medal itself and its buttons. MedalHelper shows the
 * dialog only when medalVO is non-null, and MedalDialog lays out buttons only for a list of one or
 * two entries.
 */
package com.torbenia.wwdz.common.helper.medal;

import com.torbenia.wwdz.common.model.MedalVO;

import java.util.List;

public class MedalDialogModel {
    private List<ButtonVo> buttonVO;
    private MedalVO medalVO;
    private boolean wearStatus;

    public List<ButtonVo> getButtonVO() {
        return buttonVO;
    }

    public MedalVO getMedalVO() {
        return medalVO;
    }

    public boolean isWearStatus() {
        return wearStatus;
    }

    public void setButtonVO(List<ButtonVo> buttonVO) {
        this.buttonVO = buttonVO;
    }

    public void setMedalVO(MedalVO medalVO) {
        this.medalVO = medalVO;
    }

    public void setWearStatus(boolean wearStatus) {
        this.wearStatus = wearStatus;
    }
}
