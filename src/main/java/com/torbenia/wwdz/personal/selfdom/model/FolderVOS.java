/*
 * Describes one folder entry: its identity, text, status, images, item count, owner, timestamps,
 * detail URL, top flag, and like and watch counts, plus a nested UserDTO for the owner. Every
 * accessor stores or returns its field as it is, with no defaults or checks, so unset references
 * stay null and unset numbers stay 0. FolderModel holds lists of these objects.
 */
package com.torbenia.wwdz.personal.selfdom.model;

public class FolderVOS {

    private String id;
    private String title;
    private String desc;
    private int status;
    private String folderIcon;
    private String coverImage;
    private int itemCount;
    /**
     * This userId is an int, while UserDTO.userId and FolderModel.userId are strings, so comparing
     * them needs a conversion.
     */
    private int userId;
    private UserDTO user;
    /**
     * Both timestamps are kept as unparsed strings, and nothing here checks or converts their
     * format.
     */
    private String updated;
    private String created;
    private String folderDetailUrl;
    /**
     * The accessors are isIsTop and setIsTop, which keep the bean property name isTop the same as
     * the field name.
     */
    private boolean isTop;
    private String statusImage;
    /**
     * Each count has a numeric field and a separate display string, and nothing here derives one
     * from the other. Setting likeNum leaves likeNumStr unchanged, so the two can disagree. The
     * same holds for watchNum and watchNumStr.
     */
    private int likeNum;
    private String likeNumStr;
    private int watchNum;
    private String watchNumStr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFolderIcon() {
        return folderIcon;
    }

    public void setFolderIcon(String folderIcon) {
        this.folderIcon = folderIcon;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getFolderDetailUrl() {
        return folderDetailUrl;
    }

    public void setFolderDetailUrl(String folderDetailUrl) {
        this.folderDetailUrl = folderDetailUrl;
    }

    public boolean isIsTop() {
        return isTop;
    }

    public void setIsTop(boolean TOP) {
        isTop = TOP;
    }

    public String getStatusImage() {
        return statusImage;
    }

    public void setStatusImage(String statusImage) {
        this.statusImage = statusImage;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getLikeNumStr() {
        return likeNumStr;
    }

    public void setLikeNumStr(String likeNumStr) {
        this.likeNumStr = likeNumStr;
    }

    public int getWatchNum() {
        return watchNum;
    }

    public void setWatchNum(int watchNum) {
        this.watchNum = watchNum;
    }

    public String getWatchNumStr() {
        return watchNumStr;
    }

    public void setWatchNumStr(String watchNumStr) {
        this.watchNumStr = watchNumStr;
    }

    /**
     * Owner data made of unick, avatar and a string userId, with plain accessors and no defaults.
     * Because the class is static, it can be built without a FolderVOS instance.
     */
    public static class UserDTO {

        private String unick;
        private String avatar;
        private String userId;

        public String getUnick() {
            return unick;
        }

        public void setUnick(String unick) {
            this.unick = unick;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
