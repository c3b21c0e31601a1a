package com.torbenia.wwdz.message.uikit.modules.conversation;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.service.ICallBack;
import com.torbenia.wwdz.message.uikit.modules.conversation.base.ConversationInfo;
import com.torbenia.wwdz.message.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 会话列表：载入、置顶（存在本地）、删除与未读总数
 */
public class ConversationManagerKit {

    private static final String TAG = "ConversationManagerKit";
    private static final String SP_NAME = "_top_conversation_list";
    private static final String TOP_LIST = "top_list";
    private static final ConversationManagerKit instance = new ConversationManagerKit();

    private ConversationProvider mProvider;
    private int mUnreadTotal;

    private ConversationManagerKit() {
    }

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    /**
     * 载入会话列表：置顶的在前；成功时回调 ConversationProvider
     */
    public void loadConversation(ICallBack callBack) {
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                Set<String> tops = topIds();
                List<ConversationInfo> topList = new ArrayList<>();
                List<ConversationInfo> list = new ArrayList<>();
                int unread = 0;
                for (V2TIMConversation conversation : result.getConversationList()) {
                    ConversationInfo info = new ConversationInfo();
                    info.setId(conversation.getUserID());
                    info.setConversationId(conversation.getConversationID());
                    info.setTitle(conversation.getShowName());
                    info.setIconUrl(conversation.getFaceUrl());
                    info.setLastMessage(conversation.getLastText());
                    info.setLastMessageTime(conversation.getLastTime());
                    info.setUnRead(conversation.getUnreadCount());
                    info.setTop(tops.contains(info.getId()));
                    unread += info.getUnRead();
                    (info.isTop() ? topList : list).add(info);
                }
                topList.addAll(list);
                mUnreadTotal = unread;
                if (mProvider == null) {
                    mProvider = new ConversationProvider();
                }
                mProvider.setDataSource(topList);
                if (callBack != null) {
                    callBack.onSuccess(mProvider);
                }
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadConversation getConversationList error, code = " + code + ", desc = " + desc);
                if (callBack != null) {
                    callBack.onError(TAG, code, desc);
                }
            }
        });
    }

    public int getUnreadTotal() {
        return mUnreadTotal;
    }

    /**
     * 置顶或取消置顶
     */
    public void setConversationTop(int index, ConversationInfo conversation) {
        Set<String> tops = topIds();
        conversation.setTop(!conversation.isTop());
        if (conversation.isTop()) {
            tops.add(conversation.getId());
        } else {
            tops.remove(conversation.getId());
        }
        sp().edit().putStringSet(TOP_LIST, tops).apply();
        if (mProvider != null) {
            List<ConversationInfo> list = new ArrayList<>(mProvider.getDataSource());
            list.remove(conversation);
            int at = 0;
            if (!conversation.isTop()) {
                while (at < list.size() && list.get(at).isTop()) {
                    at++;
                }
            }
            list.add(at, conversation);
            mProvider.setDataSource(list);
        }
    }

    public void deleteConversation(int index, ConversationInfo conversation) {
        V2TIMManager.getConversationManager().deleteConversation(conversation.getConversationId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                mUnreadTotal -= conversation.getUnRead();
                if (mProvider != null) {
                    mProvider.deleteConversation(conversation);
                }
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "deleteConversation error, code = " + code + ", desc = " + desc);
            }
        });
    }

    /**
     * 清空列表（本地）
     */
    public void deleteAllConversations() {
        mUnreadTotal = 0;
        if (mProvider != null) {
            mProvider.clear();
        }
    }

    /**
     * 退出时释放
     */
    public void clear() {
        mUnreadTotal = 0;
        mProvider = null;
    }

    private Set<String> topIds() {
        return new HashSet<>(sp().getStringSet(TOP_LIST, new HashSet<>()));
    }

    private SharedPreferences sp() {
        return AppUtil.get().getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
