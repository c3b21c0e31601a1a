/*
 * Contract for looking up RTP values by native code, composing current and refer RTP strings, and
 * holding the refer value between calls.
 */
package com.torbenia.wwdz.wwdznet.storage.api;

import android.app.Application;

import java.util.Map;

public interface WwdzRtpAPi {

     String getProtoRtp(String nativeCode);

    Map<String, String> getRtpMap();

     String getRtpRefer();

    String[] getRtpStr(String pageFuncID, String itemFuncID, String nativeActionType);

    void initReferUpdateEvent();

     void intoProto(Application application, String fileName);

     boolean isRtpItem(String itemFuncID);

     void setRtpRefer(String rtp_refer);

}
