/*
 * Keeps at most one draft post in key-value storage so it can be restored later. savePost turns a
 * PostSPModel into JSON through WwdzGsonUtils and writes it under SAVE_LAST_POST_KEY, replacing
 * any earlier draft. getLastPost reads that string back and rebuilds the model, and deleteSavePost
 * overwrites it with an empty string. That single stored entry is the only shared state: an empty
 * or absent value reads back as null, so a delete followed by a read gives null. Callers reach the
 * class through the lazily created instance returned by getInstance.
 */
package com.torbenia.wwdz.article.publish.util;

import android.text.TextUtils;

import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import java.util.List;

public class SaveLastPostUtils {
    private static final String TAG = "SaveLastPostUtils ";
    /**
     * The only key this class reads or writes; if it is renamed, drafts saved under the old key
     * are no longer found by getLastPost.
     */
    public final static String SAVE_LAST_POST_KEY = "SaveLastPostKey";

    /**
     * Returns the one shared instance; the holder class is loaded, and the instance built, on the
     * first call.
     */
    public static SaveLastPostUtils getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * Holder for the singleton; Java class initialization creates INSTANCE once, even when the
     * first calls happen at the same time, without explicit locking.
     */
    public static class SingletonInstance {
        private static final SaveLastPostUtils INSTANCE = new SaveLastPostUtils();

        private SingletonInstance() {
        }
    }

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private SaveLastPostUtils() {
    }

    /**
     * Replaces whatever draft was stored before, so only the latest post is kept. A null argument
     * returns early and leaves the existing draft in place rather than clearing it.
     */
    public void savePost(PostSPModel postSPModel) {
        if (postSPModel == null) {
            return;
        }
        String json = WwdzGsonUtils.toJson(postSPModel);
        WwdzSPUtils.get().putString(SAVE_LAST_POST_KEY, json);
    }

    /**
     * Writes an empty string instead of removing the key. getLastPost checks with
     * TextUtils.isEmpty, so this value reads back as null, the same as a key that was never
     * written.
     */
    public void deleteSavePost() {
        WwdzSPUtils.get().putString(SAVE_LAST_POST_KEY, "");
    }

    /**
     * Returns null when nothing is stored or after deleteSavePost; otherwise it returns whatever
     * WwdzGsonUtils.getBean builds from the stored JSON.
     */
    public PostSPModel getLastPost(){
        String postModelString = WwdzSPUtils.get().getString(SAVE_LAST_POST_KEY, "");
        PostSPModel postSPModel = null;
        if (!TextUtils.isEmpty(postModelString)){
            postSPModel = WwdzGsonUtils.getBean(postModelString,PostSPModel.class);
        }
        return postSPModel;
    }

    /**
     * Data holder for the draft's fields, which savePost serializes and getLastPost rebuilds; it
     * has only getters and setters and does no validation.
     */
    public static class PostSPModel {
        /**
         * 帖子标题
         */
        private String postTitle;
        private String postContent;

        /**
         * 话题id
         */
        private String postTopicId;
        private String postTopicName;

        /**
         * 圈子id
         */
        private String postCircleId;
        private String postCircleName;

        /**
         * 文件夹id
         */
        private String postFolderId;
        private String postFolderName;

        private boolean postIsTrading;

        /**
         * 多图
         */
        private String localImageMedia;

        /**
         * 分享对象
         */
        private List<Integer> userIds;

        private String videoLocalPath;
        private String videoUrl;
        private String videoCover;

        private boolean canUpdate; //帖子类型和数据是否可更新
        private boolean circleCanUpdate;
        private boolean albumCanUpdate;

        public String getLocalImageMedia() {
            return localImageMedia;
        }

        /**
         * Returns postCircleName and pairs with setPostCircle; the circle id has its own getter.
         */
        public String getPostCircle() {
            return postCircleName;
        }

        public String getPostCircleId() {
            return postCircleId;
        }

        public String getPostContent() {
            return postContent;
        }

        public String getPostFolderId() {
            return postFolderId;
        }

        public String getPostFolderName() {
            return postFolderName;
        }

        public String getPostTitle() {
            return postTitle;
        }

        /**
         * Returns postTopicName and pairs with setPostTopic; the topic id has its own getter.
         */
        public String getPostTopic() {
            return postTopicName;
        }

        public String getPostTopicId() {
            return postTopicId;
        }

        public List<Integer> getUserIds() {
            return userIds;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public String getVideoLocalPath() {
            return videoLocalPath;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public boolean isAlbumCanUpdate() {
            return albumCanUpdate;
        }

        public boolean isCanUpdate() {
            return canUpdate;
        }

        public boolean isCircleCanUpdate() {
            return circleCanUpdate;
        }

        public boolean isPostIsTrading() {
            return postIsTrading;
        }

        public void setAlbumCanUpdate(boolean albumCanUpdate) {
            this.albumCanUpdate = albumCanUpdate;
        }

        public void setCanUpdate(boolean canUpdate) {
            this.canUpdate = canUpdate;
        }

        public void setCircleCanUpdate(boolean circleCanUpdate) {
            this.circleCanUpdate = circleCanUpdate;
        }

        public void setLocalImageMedia(String localImageMedia) {
            this.localImageMedia = localImageMedia;
        }

        public void setPostCircle(String postCircle) {
            this.postCircleName = postCircle;
        }

        public void setPostCircleId(String postCircleId) {
            this.postCircleId = postCircleId;
        }

        public void setPostContent(String postContent) {
            this.postContent = postContent;
        }

        public void setPostFolderId(String postFolderId) {
            this.postFolderId = postFolderId;
        }

        public void setPostFolderName(String postFolderName) {
            this.postFolderName = postFolderName;
        }

        public void setPostIsTrading(boolean postIsTrading) {
            this.postIsTrading = postIsTrading;
        }

        public void setPostTitle(String postTitle) {
            this.postTitle = postTitle;
        }

        public void setPostTopic(String postTopic) {
            this.postTopicName = postTopic;
        }

        public void setPostTopicId(String postTopicId) {
            this.postTopicId = postTopicId;
        }

        public void setUserIds(List<Integer> userIds) {
            this.userIds = userIds;
        }

        public void setVideoCover(String videoCover) {
            this.videoCover = videoCover;
        }

        public void setVideoLocalPath(String videoLocalPath) {
            this.videoLocalPath = videoLocalPath;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        @Override
        public String toString() {
            // Lists fourteen of the seventeen fields; the three flags canUpdate, circleCanUpdate
            // and albumCanUpdate do not appear in the output.
            return "PostSPModel{" +
                    "postTitle='" + postTitle + '\'' +
                    ", postContent='" + postContent + '\'' +
                    ", postTopicId='" + postTopicId + '\'' +
                    ", postTopicName='" + postTopicName + '\'' +
                    ", postCircleId='" + postCircleId + '\'' +
                    ", postCircleName='" + postCircleName + '\'' +
                    ", postFolderId='" + postFolderId + '\'' +
                    ", postFolderName='" + postFolderName + '\'' +
                    ", postIsTrading=" + postIsTrading +
                    ", localImageMedia='" + localImageMedia + '\'' +
                    ", userIds=" + userIds +
                    ", videoLocalPath='" + videoLocalPath + '\'' +
                    ", videoUrl='" + videoUrl + '\'' +
                    ", videoCover='" + videoCover + '\'' +
                    '}';
        }
    }

}
