/*
 * Carries the data that starts a publish form: tip texts, any existing title and rich-text body,
 * the preselected circle, topic and purchase options, a video, a folder option, and the image and
 * video limits. The title and body getters turn null or empty into "", so editors can bind them
 * directly. The other getters return stored values, null included. Circle, topic and purchase
 * options share the nested InitPostOption type, which pairs an id and a name with a flag saying
 * whether the choice may be changed.
 */
package com.torbenia.wwdz.article.publish.model;

import android.text.TextUtils;

import com.torbenia.wwdz.article.model.ForumVideoVO;

public class PublishInitModel {

    private String bizId;
    private String titleInputTips;
    private String inputTips;
    private String title;
    private String richTextContent;
    //圈子
    private InitPostOption circleOption;
    //话题
    private InitPostOption topicOption;
    //购买产品
    private InitPostOption purchaseOption;
    //长视频
    private ForumVideoVO videoVo;
    //专辑
    private FolderModel folderOption;
    private ResponseFolderVO responseFolderVO;

    /**
     * Boxed Integer, so it is null when no limit was set; unboxing it into an int without a null
     * check throws NullPointerException.
     */
    private Integer imageThreshold;// 图片个数最大阈值
    private Integer videoSizeThreshold;// 长视频个数最大阈值



    public String getBizId() {
        return bizId;
    }

    public InitPostOption getCircleOption() {
        return circleOption;
    }

    public FolderModel getFolderOption() {
        return folderOption;
    }

    public Integer getImageThreshold() {
        return imageThreshold;
    }

    public String getInputTips() {
        return inputTips;
    }

    public InitPostOption getPurchaseOption() {
        return purchaseOption;
    }

    public ResponseFolderVO getResponseFolderVO() {
        return responseFolderVO;
    }

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so either comes back as ""
     * and the result is never null.
     */
    public String getRichTextContent() {
        return TextUtils.isEmpty(richTextContent) ? "" : richTextContent;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public String getTitleInputTips() {
        return titleInputTips;
    }

    public InitPostOption getTopicOption() {
        return topicOption;
    }

    public Integer getVideoSizeThreshold() {
        return videoSizeThreshold;
    }

    public ForumVideoVO getVideoVo() {
        return videoVo;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setCircleOption(InitPostOption circleOption) {
        this.circleOption = circleOption;
    }

    public void setFolderOption(FolderModel folderOption) {
        this.folderOption = folderOption;
    }

    public void setImageThreshold(Integer imageThreshold) {
        this.imageThreshold = imageThreshold;
    }

    public void setInputTips(String inputTips) {
        this.inputTips = inputTips;
    }

    public void setPurchaseOption(InitPostOption purchaseOption) {
        this.purchaseOption = purchaseOption;
    }

    public void setResponseFolderVO(ResponseFolderVO responseFolderVO) {
        this.responseFolderVO = responseFolderVO;
    }

    public void setRichTextContent(String richTextContent) {
        this.richTextContent = richTextContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleInputTips(String titleInputTips) {
        this.titleInputTips = titleInputTips;
    }

    public void setTopicOption(InitPostOption topicOption) {
        this.topicOption = topicOption;
    }

    public void setVideoSizeThreshold(Integer videoSizeThreshold) {
        this.videoSizeThreshold = videoSizeThreshold;
    }

    public void setVideoVo(ForumVideoVO videoVo) {
        this.videoVo = videoVo;
    }

    /**
     * Prints the raw fields rather than the getters, so an unset title or body shows as null here
     * even though getTitle returns "".
     */
    @Override
    public String toString() {
        return "PublishInitModel{" +
                "bizId='" + bizId + '\'' +
                ", titleInputTips='" + titleInputTips + '\'' +
                ", inputTips='" + inputTips + '\'' +
                ", title='" + title + '\'' +
                ", richTextContent='" + richTextContent + '\'' +
                ", circleOption=" + circleOption +
                ", topicOption=" + topicOption +
                ", purchaseOption=" + purchaseOption +
                ", videoVo=" + videoVo +
                ", folderOption=" + folderOption +
                ", responseFolderVO=" + responseFolderVO +
                ", imageThreshold=" + imageThreshold +
                ", videoSizeThreshold=" + videoSizeThreshold +
                '}';
    }

    /**
     * Describes one preselected choice (circle, topic or purchase): an id, a display name and
     * whether the user may change it. A new instance starts with canUpdate true, so only an
     * explicit false locks the choice.
     */
    public static class InitPostOption {

        private String bizName;
        private String bizId;
        private boolean canUpdate = true;

        /**
         * Returns "" for a null or empty id, so callers can compare or send it without a null
         * check.
         */
        public String getBizId() {
            return TextUtils.isEmpty(bizId) ? "" : bizId;
        }

        public String getBizName() {
            return TextUtils.isEmpty(bizName) ? "" : bizName;
        }

        public boolean isCanUpdate() {
            return canUpdate;
        }

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }

        public void setBizName(String bizName) {
            this.bizName = bizName;
        }

        public void setCanUpdate(boolean canUpdate) {
            this.canUpdate = canUpdate;
        }

        @Override
        public String toString() {
            return "InitPostOption{" +
                    "bizName='" + bizName + '\'' +
                    ", bizId='" + bizId + '\'' +
                    ", canUpdate=" + canUpdate +
                    '}';
        }
    }
}
