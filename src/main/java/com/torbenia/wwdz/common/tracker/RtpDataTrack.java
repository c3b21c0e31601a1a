/*
 * Computes the RTP pair for a tracking event from a page identifier and a chain of class names.
 * The page loses any "#" suffix, and each underscore-separated part is cut to its last
 * dot-separated segment and joined into an item name. The first class whose simple name RtpUtil
 * recognises supplies the RTP item. RtpUtil.getRtpStr builds the result from the item name, the
 * RTP item and the event.
 */
package com.torbenia.wwdz.common.tracker;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.torbenia.tracker.manager.IRtpInfoManager;
import com.torbenia.wwdz.util.Builder;
import com.torbenia.wwdz.wwdznet.storage.RtpUtil;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONObject;

public class RtpDataTrack implements IRtpInfoManager {

    @Override
    public String[] getRtpInfo(String event, String page, @Nullable LinkedList<String> linkedList) {
        // Holds two null slots, returned unchanged when page is empty.
        String[] rtp = new String[2];
        if (TextUtils.isEmpty(page)) {
            return rtp;
        }
        String itemName = "";
        String rtpItem = "";
        // Only a "#" after the first character cuts the page: "a.B#x" becomes "a.B", while "#x"
        // stays whole.
        int index = page.indexOf("#");
        if (index > 0) {
            String param = page.substring(index, page.length());
            page = page.substring(0, index);
        }
        String tag = "";
        // Class names are scanned in order. The first simple name that RtpUtil.isRtpItem accepts
        // becomes rtpItem, and tag keeps the last name examined, which the debug log reports.
        if (null != linkedList && linkedList.size() > 0) {
            for (String className : linkedList) {
                String[] classChild = className.split("\\.");
                tag = classChild[classChild.length - 1];
                if (RtpUtil.isRtpItem(tag)) {
                    rtpItem = tag;
                    break;
                }
            }
        }
        // Any exception is swallowed, so the method returns whatever rtp holds: the empty pair, or
        // the RtpUtil result if it was assigned before the failure.
        try {
            // For example, "com.a.Home_com.b.List" gives itemName "_Home_List". The separator is
            // prepended each time, so the name always starts with "_".
            String[] pages = page.split("_");
            for (String childPage : pages) {
                String[] childArray = childPage.split("\\.");
                String key = childArray[childArray.length - 1];
                itemName = itemName + '_' + key;
            }
            rtp = RtpUtil.getRtpStr(itemName, rtpItem, event);
            // Sends a debug log of the event, item name and class tag only while
            // Builder.isChangeEnvironmentState() is true.
            if (Builder.isChangeEnvironmentState()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("event", event);
                jsonObject.put("page", itemName);
                jsonObject.put("className", tag);
                TrackUtil.get().sendLogMsg("RTP", jsonObject.toString());
            }
        } catch (Exception e) {
        }
        return rtp;
    }
}
