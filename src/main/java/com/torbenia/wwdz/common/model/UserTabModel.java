/*
 * Serializable tab settings: flags for editing and prior selection, a required selection count,
 * title texts, and a list of UserTabList entries, each describing one tab with its id, type, text,
 * images, and default and selected flags. The string getters of both classes replace null or empty
 * values with an empty string, but getHomePageTabs returns the list as stored. After creation,
 * only canEdit and, on each entry, the id, default flag and selection can be changed.
 */
package com.torbenia.wwdz.common.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 用户tab设置 bean
 */
public class UserTabModel implements Serializable {

    /**
     * 是否允许编辑，true:允许，false：不允许
     */
    private boolean canEdit = true;

    /**
     * 是否已经选择了，true：已经选择， false：没有设置
     */
    private boolean hasSelected;

    /**
     * 服务端任务返回的tabl列表
     */
    private List<UserTabList> homePageTabs;

    /**
     * 需要选择的个数
     */
    private int needSelectNum;

    /**
     * 副标题
     */
    private String subTitle;

    /**
     * 标题
     */
    private String title;

    /**
     * Starts true from its field initializer, unlike hasSelected, which starts false.
     */
    public boolean isCanEdit() {
        return canEdit;
    }

    public boolean isHasSelected() {
        return hasSelected;
    }

    /**
     * Can be null when no tabs were set; toString then prints null for the list.
     */
    public List<UserTabList> getHomePageTabs() {
        return homePageTabs;
    }

    /**
     * Defaults to zero; nothing here checks it against how many entries are selected.
     */
    public int getNeedSelectNum() {
        return needSelectNum;
    }

    public String getSubTitle() {
        return TextUtils.isEmpty(subTitle) ? "" : subTitle;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    /**
     * Prints only the tab list, with each entry rendered through UserTabList.toString.
     */
    @Override
    public String toString() {
        return "UserTabModel{" +
                "homePageTabs=" + homePageTabs +
                '}';
    }

    /**
     * 我的meTabbean
     */
    public static class UserTabList implements Serializable {
        /**
         * tab链接
         */
        private String customImage;

        /**
         * tab
         */
        private String detailId;

        /**
         * 是否是默认tab，true：是
         */
        private boolean isDefault;

        /**
         * 是否选中，true:选中，false：不选中
         */
        private boolean isSelect;

        /**
         * 文案
         */
        private String desc;

        /**
         * tabId
         */
        private String tabType;

        private String identifyIcon;
        private String identifyIconUrl;

        public String getCustomImage() {
            return TextUtils.isEmpty(customImage) ? "" : customImage;
        }

        public String getDesc() {
            return TextUtils.isEmpty(desc) ? "" : desc;
        }

        public String getDetailId() {
            return TextUtils.isEmpty(detailId) ? "" : detailId;
        }

        public String getIdentifyIcon() {
            return TextUtils.isEmpty(identifyIcon) ? "" : identifyIcon;
        }

        public String getIdentifyIconUrl() {
            return TextUtils.isEmpty(identifyIconUrl) ? "" : identifyIconUrl;
        }

        public String getTabType() {
            return TextUtils.isEmpty(tabType) ? "" : tabType;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setDefault(boolean aDefault) {
            isDefault = aDefault;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Uses the raw fields, so unset strings print as null even though their getters return
         * empty strings.
         */
        @Override
        public String toString() {
            return "UserTabList{" +
                    "detailId='" + detailId + '\'' +
                    ", tabType='" + tabType + '\'' +
                    ", isSelect=" + isSelect +
                    ", desc='" + desc + '\'' +
                    ", customImage='" + customImage + '\'' +
                    ", isDefault=" + isDefault +
                    ", identifyIcon='" + identifyIcon + '\'' +
                    ", identifyIconUrl='" + identifyIconUrl + '\'' +
                    '}';
        }

        public UserTabList() {

        }

        /**
         * Builds an entry from its text and default flag only; the other strings stay null and
         * read back as empty through the getters, and isSelect starts false.
         */
        public UserTabList(String desc, boolean isDefault) {
            this.desc = desc;
            this.isDefault = isDefault;
        }
    }
}
