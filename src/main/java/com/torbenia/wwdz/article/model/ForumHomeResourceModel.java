/*
 * Forum home resources: banner entries and circle entries, both as lists of one entry type.
 * Lombok's Getter on the outer class generates getters for those two lists only, so the nested
 * class writes its own.
 */
package com.torbenia.wwdz.article.model;

import android.text.TextUtils;

import com.torbenia.wwdz.common.resource.ResourceImageBean;

import java.util.List;

import lombok.Getter;

@Getter
public class ForumHomeResourceModel {

    /**
     * banner
     */
    private List<DiamondPositionsModel> banners;

    /**
     * 圈子
     */
    private List<DiamondPositionsModel> diamondPositions;

    /**
     * Each entry has a title, an icon, a jump URL and image beans; the title, icon and jumpUrl
     * come back as "" when null or empty, and the rest as stored.
     */
    public static class DiamondPositionsModel {
        private String agentTraceInfo_;

        private String icon;

        private ResourceImageBean iconVO;

        private ResourceImageBean imageVO;

        private String jumpUrl;

        private String title;

        public String getAgentTraceInfo_() {
            return agentTraceInfo_;
        }

        public String getIcon() {
            return TextUtils.isEmpty(icon) ? "" : icon;
        }

        public ResourceImageBean getIconVO() {
            return iconVO;
        }

        public ResourceImageBean getImageVO() {
            return imageVO;
        }

        public String getJumpUrl() {
            return TextUtils.isEmpty(jumpUrl) ? "" : jumpUrl;
        }

        public String getTitle() {
            return TextUtils.isEmpty(title) ? "" : title;
        }
    }
}
