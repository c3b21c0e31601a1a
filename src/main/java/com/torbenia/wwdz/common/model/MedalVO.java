/*
 * Serializable medal record holding identifiers, names, icons, a task description, light progress
 * and light time as strings, plus two boolean flags for lit and worn. Every field has a plain
 * getter and setter with no null handling, so unset strings come back null and the flags default
 * to false.
 */
package com.torbenia.wwdz.common.model;

import java.io.Serializable;

public class MedalVO implements Serializable {

    /**
     * 右上角图标
     */
    private String cornerIcon;

    /**
     * 点亮进度 0/1
     */
    private String lightProcess;

    /**
     * 点亮状态
     */
    private boolean lightStatus;

    /**
     * 点亮时间
     */
    private String lightTime;

    /**
     * 勋章图标
     */
    private String medalIcon;

    /**
     * 勋章ID
     */
    private String medalId;

    /**
     * 勋章名字
     */
    private String medalName;

    /**
     * 勋章描述
     */
    private String taskDesc;

    /**
     * 佩戴状态
     */
    private boolean wearStatus;

    public String getCornerIcon() {
        return cornerIcon;
    }

    /**
     * Progress is a string such as 0/1, not a number, so it must be parsed before comparing
     * counts.
     */
    public String getLightProcess() {
        return lightProcess;
    }

    /**
     * The light time is also kept as an unparsed string; no format is enforced here.
     */
    public String getLightTime() {
        return lightTime;
    }

    public String getMedalIcon() {
        return medalIcon;
    }

    public String getMedalId() {
        return medalId;
    }

    public String getMedalName() {
        return medalName;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    /**
     * Independent of wearStatus; nothing here stops a medal being marked worn while not lit.
     */
    public boolean isLightStatus() {
        return lightStatus;
    }

    public boolean isWearStatus() {
        return wearStatus;
    }

    public void setCornerIcon(String cornerIcon) {
        this.cornerIcon = cornerIcon;
    }

    public void setLightProcess(String lightProcess) {
        this.lightProcess = lightProcess;
    }

    public void setLightStatus(boolean lightStatus) {
        this.lightStatus = lightStatus;
    }

    public void setLightTime(String lightTime) {
        this.lightTime = lightTime;
    }

    public void setMedalIcon(String medalIcon) {
        this.medalIcon = medalIcon;
    }

    public void setMedalId(String medalId) {
        this.medalId = medalId;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public void setWearStatus(boolean wearStatus) {
        this.wearStatus = wearStatus;
    }
}
