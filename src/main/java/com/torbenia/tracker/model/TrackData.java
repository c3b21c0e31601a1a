/*
 * Base record for tracked items: the owning page key, the rtp values filled by RtpInfoManager, and
 * the class chain used to compute them; subclasses clone through copy.
 */
package com.torbenia.tracker.model;

import java.util.LinkedList;

/**
 * 埋点数据基类：所属页面标识与rtp信息
 */
public class TrackData implements Cloneable {

    private String objectKey;

    private String rtpCnt;

    private String rtpRefer;

    /**
     * 控件到根布局的类名，只用于计算rtp，不上报
     */
    private transient LinkedList<String> rtpClassList;

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setRtpCnt(String rtpCnt) {
        this.rtpCnt = rtpCnt;
    }

    public void setRtpRefer(String rtpRefer) {
        this.rtpRefer = rtpRefer;
    }

    public LinkedList<String> getRtpClassList() {
        return rtpClassList;
    }

    public void setRtpClassList(LinkedList<String> rtpClassList) {
        this.rtpClassList = rtpClassList;
    }

    /**
     * 浅拷贝，集合字段另行复制
     */
    protected TrackData copy() {
        try {
            // Object.clone copies every field by reference, so the list is then duplicated and a
            // clone's chain can change without touching the original.
            TrackData data = (TrackData) super.clone();
            if (rtpClassList != null) {
                data.rtpClassList = new LinkedList<>(rtpClassList);
            }
            return data;
        } catch (CloneNotSupportedException e) {
            // Unreachable in practice, because this class implements Cloneable.
            throw new IllegalStateException(e);
        }
    }
}
