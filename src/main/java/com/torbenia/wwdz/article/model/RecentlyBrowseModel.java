/*
 * Holds a follow-management jump URL and a list of recently browsed entries, each with image,
 * name, count, type, id, jump URL and trace info; image and name getters return "" for null or
 * empty.
 */
package com.torbenia.wwdz.article.model;

import android.text.TextUtils;

import java.util.List;

public class RecentlyBrowseModel {
    private String followManagerJumpUrl;
    private List<RecentlyBrowseChild> browses;

    public static class RecentlyBrowseChild{
        private String image;
        private String name;
        private int num;
        private int type;
        private String id;
        private String jumpUrl;
        private String agentTraceInfo_;


        public String getAgentTraceInfo_() {
            return agentTraceInfo_;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return TextUtils.isEmpty(image) ? "" : image;
        }

        public void setNum(int num) {
            // num is the only entry field with a setter, so the count can be changed in place.
            this.num = num;
        }

        // type 为 0 时跳转到该用户的个人主页
        public String getJumpUrl() {
            // For type 0 the id is appended to the fixed personal-home route, so id 123 ends the
            // URL with userId=123 and a null id ends it with userId=null; any other type returns
            // the stored jumpUrl, which may be null.
            return type == 0 ? "zdwh://wwdz-b2b/personality/home?userId=" + id : jumpUrl;
        }

        public String getName() {
            return TextUtils.isEmpty(name) ? "" : name;
        }

        public int getNum() {
            return num;
        }

        public int getType() {
            return type;
        }
    }


    public String getFollowManagerJumpUrl() {
        return followManagerJumpUrl;
    }

    public List<RecentlyBrowseChild> getBrowses() {
        return browses;
    }
}
