/*
 * Registered through RtpInfoManager.register; index 0 of the returned array becomes rtpCnt and
 * index 1 becomes rtpRefer.
 */
package com.torbenia.tracker.manager;

import java.util.LinkedList;

/**
 * 提供rtp信息：返回 {rtpCnt, rtpRefer}
 */
public interface IRtpInfoManager {

    String[] getRtpInfo(String event, String page, LinkedList<String> classList);
}
