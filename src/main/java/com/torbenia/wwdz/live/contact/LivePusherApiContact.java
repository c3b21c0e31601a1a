/*
 * Static request helpers for live-room endpoints. Each wraps the room id in a one-entry "roomId"
 * map, calls the matching ILiveService method and subscribes the caller's observer, so all result
 * handling stays with the caller. No state is kept between calls; the service is obtained from
 * WwdzServiceManager on every call. LivePlayerPageContact uses getLatestChat to load the chat
 * history.
 */
package com.torbenia.wwdz.live.contact;

import com.torbenia.wwdz.live.model.LiveClearScreenModel;
import com.torbenia.wwdz.live.model.LiveCloseModel;
import com.torbenia.wwdz.live.model.LiveInfoModel;
import com.torbenia.wwdz.live.model.chat.LiveChatTextModel;
import com.torbenia.wwdz.live.serice.ILiveService;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LivePusherApiContact {

    public  static void getLatestChat(String roomId, WwdzObserver<WwdzNetResponse<List<LiveChatTextModel>>> observer){
        Map<String,Object> map = new HashMap<>();
        map.put("roomId",roomId);
        WwdzServiceManager.getInstance().create(ILiveService.class)
        .getLatestChat(map).subscribe(observer);
    }

    public static void clearImData(String roomId, WwdzObserver<WwdzNetResponse<LiveClearScreenModel>> observer){
        Map<String,Object> map = new HashMap<>();
        map.put("roomId",roomId);
        WwdzServiceManager.getInstance().create(ILiveService.class)
                .clearTheScreen(map).subscribe(observer);
    }

    /**
     * Like the other helpers, this returns immediately; the outcome of closing the room arrives
     * only through the observer.
     */
    public static void toCloseLive(String roomId, WwdzObserver<WwdzNetResponse<LiveCloseModel>> observer){
        Map<String,Object> map = new HashMap<>();
        map.put("roomId",roomId);
        WwdzServiceManager.getInstance().create(ILiveService.class)
                .closeLiveRoom(map).subscribe(observer);
    }

    /**
     * When isFirst is true this sends doPushRefresh, otherwise doPush. Both take the same map and
     * report to the same observer, so the callback alone does not show which one ran.
     */
    public static void refreshLive(String roomId,boolean isFirst, WwdzObserver<WwdzNetResponse<LiveInfoModel>> observer){
        Map<String,Object> map = new HashMap<>();
        map.put("roomId",roomId);
        (isFirst ? WwdzServiceManager.getInstance().create(ILiveService.class)
                                  .doPushRefresh(map) : WwdzServiceManager.getInstance().create(ILiveService.class)
                .doPush(map)).subscribe(observer);
    }
}
