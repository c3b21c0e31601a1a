/*
 * Live-room reference of a push: the room id and a live flag, with getters, setters and a toString
 * for logs.
 */
package com.torbenia.wwdz.message.push.model;

/**
 * 个推用消息基础直播间
 *
 */
public class GeTuiRoomDO extends GeTuiBaseBean {
    private String roomId;
    /**
     * Boxed Integer, so it can be null; unboxing it to an int without a check throws
     * NullPointerException.
     */
    private Integer liveingFlag;

    public Integer getLiveingFlag() {
        return liveingFlag;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setLiveingFlag(Integer liveingFlag) {
        this.liveingFlag = liveingFlag;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }


    @Override
    public String toString() {
        return "GeTuiRoomDO{" +
                "roomId='" + roomId + '\'' +
                ", liveingFlag=" + liveingFlag +
                '}';
    }
}
