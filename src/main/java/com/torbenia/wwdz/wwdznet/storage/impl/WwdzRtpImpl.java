/*
 * Resolves native codes to RTP values from a protobuf map loaded from an asset, and composes RTP
 * strings shaped prefix.channel.page.item.timestamp. All state is static and shared by every
 * instance: the map, the channel, the current string, the refer and the action-type list.
 * getRtpStr builds a new current string on each call and returns it with the refer as it stood
 * before the call. The refer then moves to the new string only for registered action types with a
 * meaningful page or item. intoProto must load the map before any lookup.
 */
package com.torbenia.wwdz.wwdznet.storage.impl;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.torbenia.wwdz.wwdznet.storage.api.WwdzRtpAPi;
import com.torbenia.wwdz.wwdznet.storage.proto.RtpMapOuterClass;
import com.torbenia.wwdz.wwdznet.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class WwdzRtpImpl implements WwdzRtpAPi {
    public static RtpMapOuterClass.RtpMap rtpRepPB;
    public static JSONObject rtpObject = new JSONObject();
    private static String rtpPrefix = "bw0";
    private static String rtpChannel = "mw1";
    private static String rtpBlank = "";
    public static String rtp_refer = "bw0.mw1.0.0.e";
    public static String rtp_cnt = "bw0.mw1.0.0.e";
    public static List<String> rtpReferUpdateEvents = new ArrayList<>();

    /**
     * The channel is static, so a non-empty value here changes it for every instance, while an
     * empty or null channel keeps the earlier one.
     */
    public WwdzRtpImpl( String channel) {
        if (!TextUtils.isEmpty(channel)){
            rtpChannel = channel;
        }
    }

    /**
     * Each character is a digit with chance one half, otherwise a letter that is upper or lower
     * case with equal chance; 65 and 97 are ASCII 'A' and 'a', so the offset 0–25 spans A–Z or
     * a–z.
     */
    public static String getNumLargeSmallLetter(int length) {
        StringBuffer sb = new StringBuffer();
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            boolean isLetter = random.nextInt(2) % 2 == 0;
            if (isLetter) {
                boolean isUpperCase = random.nextInt(2) % 2 == 0;
                if (isUpperCase) {
                    sb.append((char) (random.nextInt(26) + 65));
                } else {
                    sb.append((char) (random.nextInt(26) + 97));
                }
            } else {
                sb.append(random.nextInt(10));
            }
        }
        return sb.toString();
    }

    @Override
    public String getProtoRtp(String nativeCode) {
        long start = System.currentTimeMillis();
        // Codes missing from the map yield "0", which the rest of the class treats as having no
        // RTP value.
        String rtpValue = rtpRepPB.getRtpListOrDefault(nativeCode, "0");
        LogUtils.e("parse","rtpValue=="+rtpValue+" getTime=="+(System.currentTimeMillis()-start));
        return rtpValue;
    }

    @Override
    public Map<String, String> getRtpMap() {
        return rtpRepPB.getRtpListMap();
    }

    @Override
    public String getRtpRefer() {
        return rtp_refer;
    }

    @Override
    public String[] getRtpStr(String pageFuncID, String itemFuncID, String nativeActionType) {
        String pageFuncIdRtp = "0";
        String itemFuncIdRtp = "0";
        boolean enterNull=false;
        if (!TextUtils.isEmpty(pageFuncID)) {
             pageFuncIdRtp = getProtoRtp(pageFuncID);
            // A page mapped to "ignore" is written as 0 in the string and also blocks the refer
            // update below.
            if (pageFuncIdRtp.equals("ignore")){
                enterNull=true;
                pageFuncIdRtp="0";
            }
        }
        if (!TextUtils.isEmpty(itemFuncID)) {
             itemFuncIdRtp = getProtoRtp(itemFuncID);
        }
        // Builds e.g. bw0.mw1.12.34.1234567890123$a7Q for page value 12 and item value 34: millis,
        // a dollar sign, then three random characters.
        String timeStamp = String.valueOf(System.currentTimeMillis()) + "$" + getNumLargeSmallLetter(3);
        rtp_cnt = rtpPrefix + "." + rtpChannel + "." + pageFuncIdRtp + "." + itemFuncIdRtp + "." + timeStamp;

        // Captured before any update, so the caller receives the refer that preceded this event
        // rather than the string just built.
        String tempRtpRefer = rtp_refer;
        if (rtpReferUpdateEvents.contains(nativeActionType)) {
            if (!enterNull){
                //过滤无意义拼接
                if (!(pageFuncIdRtp.equals("0")&&itemFuncIdRtp.equals("0"))){
                    rtp_refer = rtp_cnt;
                }
            }
        }

        // Index 0 is the new current string, index 1 the refer from before this call.
        String[] rtpStr = new String[]{rtp_cnt, tempRtpRefer};
        return rtpStr;
    }

    @Override
    public void initReferUpdateEvent() {
        // Only these action types can advance the refer in getRtpStr; the list is static, so every
        // initCache call appends them again.
        rtpReferUpdateEvents.add("pageShow");
        rtpReferUpdateEvents.add("listClick");
        rtpReferUpdateEvents.add("elementClick");
        rtpReferUpdateEvents.add("dialogClick");
        rtpReferUpdateEvents.add("appClick");
        rtpReferUpdateEvents.add("videoSwitch");
    }

    @Override
    public void intoProto(Application application, String fileName) {
        // On an I/O failure the exception is printed and rtpRepPB keeps whatever it held before.
        try (InputStream in = application.getAssets().open(fileName)) {
            rtpRepPB = RtpMapOuterClass.RtpMap.parseFrom(in);
            long end = System.currentTimeMillis();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isRtpItem(String nativeCode) {
        String rtpValue = getProtoRtp(nativeCode);
        // True when the code maps to anything other than "0", including "ignore".
        if (rtpValue.equals("0")) {
            return false;
        }
        return true;
    }

    @Override
    public void setRtpRefer(String isRtpRefer) {
        rtp_refer = isRtpRefer;
    }
}
