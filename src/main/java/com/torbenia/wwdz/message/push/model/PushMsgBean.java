/*
 * Models a general push as a title, content, message content and an OtherDataBean describing what
 * the notice should do. OtherDataBean holds a message type and jump url, optional payloads for an
 * item, live room, activity banner, message centre or order, image urls for the notification, and
 * a force flag. Both classes extend the empty serializable base bean, so either can be passed
 * whole through Serializable channels. toString nests the payloads' own toString output for
 * logging.
 */
package com.torbenia.wwdz.message.push.model;

import com.torbenia.wwdz.common.view.banner.BannerModel;

/**
 * 其他消息体
 *
 */
public class PushMsgBean extends GeTuiBaseBean {

    private String title;
    private String content;
    /**
     * Has a getter but, unlike title and content, no setter in this class.
     */
    private String msgContent;
    private OtherDataBean otherData;

    public String getContent() {
        return content;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public OtherDataBean getOtherData() {
        return otherData;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOtherData(OtherDataBean otherData) {
        this.otherData = otherData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "PushMsgBean{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", msgContent='" + msgContent + '\'' +
                ", otherData=" + otherData +
                '}';
    }

    /**
     * Each payload field is independent and may be null; nothing here ties msgType to which
     * payload is set.
     */
    public static class OtherDataBean extends GeTuiBaseBean{
        /**
         * msgType : 消息类型
         * jumpUrl : 跳转地址
         */
        private Integer msgType;
        private String jumpUrl;
        /**
         * itemInfo, activityInfo and msgCenterInfo have getters but no setters here.
         */
        private GeTuiItemDO itemInfo;
        private GeTuiRoomDO roomInfo;
        private BannerModel activityInfo;//活动对象
        private GeTuiCenterDO msgCenterInfo;//消息中心对象
        private GeTuiOrderInfo geTuiOrderInfo;//订单对象
        /**
         * 通知的小图和大图
         */
        private String smallImageUrl;
        private String bigImageUrl;
        /**
         * A primitive boolean, so it reads false when never set; it has a getter but no setter
         * here.
         */
        private boolean forceNotice;//强通知
        public BannerModel getActivityInfo() {
            return activityInfo;
        }

        public String getBigImageUrl() {
            return bigImageUrl;
        }

        public GeTuiOrderInfo getGeTuiOrderInfo() {
            return geTuiOrderInfo;
        }

        public GeTuiItemDO getItemInfo() {
            return itemInfo;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public GeTuiCenterDO getMsgCenterInfo() {
            return msgCenterInfo;
        }

        public Integer getMsgType() {
            return msgType;
        }

        public GeTuiRoomDO getRoomInfo() {
            return roomInfo;
        }

        public String getSmallImageUrl() {
            return smallImageUrl;
        }

        public boolean isForceNotice() {
            return forceNotice;
        }

        public void setBigImageUrl(String bigImageUrl) {
            this.bigImageUrl = bigImageUrl;
        }

        public void setGeTuiOrderInfo(GeTuiOrderInfo geTuiOrderInfo) {
            this.geTuiOrderInfo = geTuiOrderInfo;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setMsgType(Integer msgType) {
            this.msgType = msgType;
        }

        public void setRoomInfo(GeTuiRoomDO roomInfo) {
            this.roomInfo = roomInfo;
        }

        public void setSmallImageUrl(String smallImageUrl) {
            this.smallImageUrl = smallImageUrl;
        }


        @Override
        public String toString() {
            // Nested objects print through their own toString; geTuiOrderInfo has none of its own
            // and prints as class name and hash, and a null payload prints as "null".
            return "OtherDataBean{" +
                    "msgType=" + msgType +
                    ", jumpUrl='" + jumpUrl + '\'' +
                    ", itemInfo=" + itemInfo +
                    ", roomInfo=" + roomInfo +
                    ", activityInfo=" + activityInfo +
                    ", msgCenterInfo=" + msgCenterInfo +
                    ", geTuiOrderInfo=" + geTuiOrderInfo +
                    ", smallImageUrl='" + smallImageUrl + '\'' +
                    ", bigImageUrl='" + bigImageUrl + '\'' +
                    ", forceNotice=" + forceNotice +
                    '}';
        }
    }


}
