/*
 * Holds one forum content item: video and cover data, gallery images, rich text, counts, prices
 * and flags, plus author, circle, topic, comment, shop, certification and vote objects. Most
 * fields are only read through getters, and many String getters turn null or empty values into ""
 * so callers can pass them to text views without null checks. A few getters derive display values
 * instead of returning fields as stored: the publish-time label, a default GIF width, the first
 * label icon, the bargain icon and a signature that prefers the certification description over the
 * user signature. Setters exist only for follow flags, cover URL, video size, top image, trace
 * info and vote data.
 */
package com.torbenia.wwdz.article.model;

import android.text.TextUtils;

import com.torbenia.wwdz.common.resource.ResourceImageBean;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.List;

public class ForumVideoVO {
    /**
     * Integer kind code of the item; no value is interpreted in this class, only returned by
     * getType and printed by toString.
     */
    private int type;
    // 视频ID
    private String videoId;
    private String title;
    // 描述
    private String description;
    // 发布时间
    private String passTime;
    // 视频URL
    private String videoURL;
    // 分享数量
    private String shareNum;
    // 评论数量
    private String commentNum;
    // 关注总数
    private String followTotal;
    /**
     * playNum comes back as "" when null or empty, while newPlayNum is returned as stored, so only
     * playNum's getter is null-safe for callers.
     */
    private String playNum;
    private String newPlayNum;
    // 封面URL
    private String coverURL;
    /**
     * Normalised to "" by getCertificationIcon; kept apart from certificationVO, which is what
     * getSignatureDesc consults.
     */
    private String certificationIcon;
    // 视频高度
    private int videoHeight;
    // 视频宽度
    private int videoWidth;
    // 圈子信息
    private VideoCircleVO circleVO;
    // 用户信息
    private UserVO user;
    private TopicVO topic;
    // 图集信息
    private List<String> images;
    //封面宽
    private int coverWidth;
    //封面高
    private int coverHeight;
    private int isShelf;
    // 跳转的内容详情
    private String contentDetailJumpUrl;
    // 我是否已经关注该内容的发布者
    private boolean isFollowed;
    // 内容是否属于我关注的用户
    private boolean belongFollowUser;
    //评论信息
    private List<ContentCommentVO> contentComments;
    /**
     * Author id as a String, held separately from the user object; nothing in this class keeps the
     * two in step.
     */
    private String userId;

    private ShopVO shop;
    /**
     * Zero or negative values are replaced by 300 in getGifWidth, so data without a width still
     * yields a usable size.
     */
    private int gifWidth;
    private String gifURL;
    /**
     * Trace string returned raw and overwritable via its setter; NewFollowModel reads it for
     * entries whose type is not 2.
     */
    private String agentTraceInfo_;
    private int essenceType;
    private boolean isMySelf;
    //特殊首页图片标识
    private ResourceImageBean plainDefaultImage;
    //标签
    private List<ResourceImageBean> labelList;
    //砍价icon
    private ResourceImageBean bargainLabelVO;
    private String unick;
    /**
     * purchase, sellOut and bargaining are int flags returned unchanged; no value is checked in
     * this class.
     */
    private int purchase;
    private String richTextContent;
    private String avatar;
    private String topImageUrl;
    private int sellOut;

    private String wantNum;

    //平台推荐理由展示
    private String platformRecommendImgUrl;

    //是否正在砍价中
    private int bargaining;

    //一口价
    private String buyoutPrice;

    /**
     * buyoutPrice is returned raw and may be null, while this field is normalised to "" by
     * getBuyoutPriceStr.
     */
    private String buyoutPriceStr;
    private String sortValue;
    //认证标识
    private CertificationVO certificationVO;

    /**
     * Ids of mentioned users as Integer objects; the list is returned as held, so it is null when
     * absent.
     */
    private List<Integer> mentionUserIds;

    /**
     * The only object-typed field that has both a getter and a setter, so the vote can be replaced
     * after the item is built.
     */
    private PostVoteData voteDetailVO;


    // 获取视频ID
    public String getVideoId() {
        return videoId;
    }

    // 获取标题
    public String getTitle() {
        // Null or empty title becomes "", never null.
        return TextUtils.isEmpty(title)?"":title;
    }

    // 获取描述
    public String getDescription() {
        return TextUtils.isEmpty(description)?"":description;
    }


    // 获取发布时间
    public String getPassTime() {
        if(circleVO != null){
            // Any attached circle overrides the time: the fixed prefix is returned alone and
            // passTime is ignored.
            return "发布于" ;
        }
        // String concatenation binds tighter than ?:, so a non-empty passTime such as "3天前" yields
        // "3天前发布", while null or empty yields "" without the suffix.
        return TextUtils.isEmpty(passTime)?"":passTime +"发布";
    }

    // 获取视频URL
    public String getVideoURL() {
        return videoURL;
    }

    // 获取GIF宽度,未设置时默认300
    public int getGifWidth() {
        // Example: gifWidth 0 or -5 returns 300; gifWidth 240 returns 240.
        if (gifWidth<= 0){
            return 300;
        }
        return gifWidth;

    }

    // 获取GIF
    public String getGifURL() {
        return gifURL;
    }

    // 获取分享数量
    public String getShareNum() {
        return shareNum;
    }

    // 获取评论数量
    public String getCommentNum() {
        return commentNum;
    }

    // 获取关注总数
    public String getFollowTotal() {
        return followTotal;
    }

    // 获取播放量
    public String getPlayNum() {
        return TextUtils.isEmpty(playNum) ? "" :playNum;
    }

    // 获取封面URL
    public String getCoverURL() {
        return coverURL;
    }

    // 获取认证图标
    public String getCertificationIcon() {
        return TextUtils.isEmpty(certificationIcon) ? "" : certificationIcon;
    }

    // 获取视频高度
    public int getVideoHeight() {
        // Returned as stored with no default, unlike getGifWidth, so 0 comes back when the data
        // omits the height; the same holds for videoWidth.
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    // 获取视频宽度
    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    // 获取圈子信息
    public VideoCircleVO getCircleVO() {
        return circleVO;
    }

    // 获取用户信息
    public UserVO getUser() {
        return user;
    }

    public List<String> getImages() {
        return images;
    }

    public int getType() {
        return type;
    }

    public int getCoverWidth() {
        return coverWidth;
    }

    public int getCoverHeight() {
        return coverHeight;
    }

    public String getContentDetailJumpUrl() {
        return contentDetailJumpUrl;
    }

    public void setIsFollowed(boolean followed) {
        // Updates the local follow state that isFollowed() later reports.
        isFollowed = followed;
    }

    public boolean isBelongFollowUser() {
        return belongFollowUser;
    }

    public void setBelongFollowUser(boolean belongFollowUser) {
        this.belongFollowUser = belongFollowUser;
    }

    public void setCoverURL(String coverURL) {
        this.coverURL = coverURL;
    }

    public List<ContentCommentVO> getContentComments() {
        return contentComments;
    }

    public String getUserId() {
        return userId;
    }

    public ShopVO getShop() {
        return shop;
    }

    public int getIsShelf() {
        return isShelf;
    }

    public int getEssenceType() {
        return essenceType;
    }

    public String getPlainDefaultImage() {
        // The emptiness check is delegated to WwdzCommonUtils.isNotEmpty; getUrl is only called on
        // an object it accepts, otherwise "" is returned rather than null.
        if(WwdzCommonUtils.isNotEmpty(plainDefaultImage)){
            return plainDefaultImage.getUrl();
        }
        return "";
    }

    public void setTopImageUrl(String topImageUrl) {
        this.topImageUrl = topImageUrl;
    }

    public String getTopImageUrl() {
        return topImageUrl;
    }

    public String getFineIcon() {
        // Only the first label counts: for a list of three labels the icon at index 0 is returned;
        // a null or empty list gives "".
        if(labelList != null && labelList.size() > 0){
            return labelList.get(0).getIcon();
        }
        return "";
    }

    public String getAgentTraceInfo_() {
        return agentTraceInfo_;
    }

    public void setAgentTraceInfo_(String agentTraceInfo_) {
        this.agentTraceInfo_ = agentTraceInfo_;
    }

    public TopicVO getTopic() {
        return topic;
    }

    public String getUnick() {
        return TextUtils.isEmpty(unick) ? "":unick;
    }

    public boolean isMySelf() {
        return isMySelf;
    }

    public String getRichTextContent() {
        return TextUtils.isEmpty(richTextContent) ? "":richTextContent;
    }

    public String getAvatar() {
        return TextUtils.isEmpty(avatar) ? "" : avatar;
    }

    public int getPurchase() {
        return purchase;
    }

    public String getBargainIcon() {
        // A null bargainLabelVO gives ""; otherwise the label's icon is returned as is.
        return bargainLabelVO != null ? bargainLabelVO.getIcon() : "";
    }

    public String getWantNum() {
        return TextUtils.isEmpty(wantNum) ? "" : wantNum;
    }

    public String getPlatformRecommendImgUrl() {
        return platformRecommendImgUrl;
    }

    public int getBargaining() {
        return bargaining;
    }

    public String getBuyoutPrice() {
        return buyoutPrice;
    }

    public String getBuyoutPriceStr() {
        return TextUtils.isEmpty(buyoutPriceStr)?"":buyoutPriceStr;
    }

    public int getSellOut() {
        return sellOut;
    }

    public String getNewPlayNum() {
        return newPlayNum;
    }

    public String getSortValue() {
        return sortValue;
    }

    public CertificationVO getCertificationVO() {
        return certificationVO;
    }

    //获取用户签名，优先新认证体系，没有展示老得
    public String getSignatureDesc(){
        // Once certificationVO exists its desc is returned even if empty; the user signature is
        // used only when certificationVO is null, and "" only when both are null.
        if(certificationVO != null){
            return certificationVO.getDesc();
        }
        if(user != null){
            return user.getSignature();
        }
        return "";
    }

    public List<Integer> getMentionUserIds() {
        return mentionUserIds;
    }

    public boolean isFollowed() {
        return isFollowed;
    }


    public PostVoteData getVoteDetailVO() {
        return voteDetailVO;
    }

    public void setVoteDetailVO(PostVoteData voteDetailVO) {
        this.voteDetailVO = voteDetailVO;
    }

    @Override
    public String toString() {
        // Prints most fields, with String values wrapped in single quotes and nested objects
        // rendered by their own toString.
        return "ForumVideoVO{" +
                "type=" + type +
                ", videoId='" + videoId + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", passTime='" + passTime + '\'' +
                ", videoURL='" + videoURL + '\'' +
                ", shareNum='" + shareNum + '\'' +
                ", commentNum='" + commentNum + '\'' +
                ", followTotal='" + followTotal + '\'' +
                ", playNum='" + playNum + '\'' +
                ", newPlayNum='" + newPlayNum + '\'' +
                ", coverURL='" + coverURL + '\'' +
                ", certificationIcon='" + certificationIcon + '\'' +
                ", videoHeight=" + videoHeight +
                ", videoWidth=" + videoWidth +
                ", circleVO=" + circleVO +
                ", user=" + user +
                ", topic=" + topic +
                ", images=" + images +
                ", coverWidth=" + coverWidth +
                ", coverHeight=" + coverHeight +
                ", isShelf=" + isShelf +
                ", contentDetailJumpUrl='" + contentDetailJumpUrl + '\'' +
                ", isFollowed=" + isFollowed +
                ", belongFollowUser=" + belongFollowUser +
                ", contentComments=" + contentComments +
                ", userId='" + userId + '\'' +
                ", shop=" + shop +
                ", gifWidth=" + gifWidth +
                ", gifURL='" + gifURL + '\'' +
                ", agentTraceInfo_='" + agentTraceInfo_ + '\'' +
                ", essenceType=" + essenceType +
                ", plainDefaultImage=" + plainDefaultImage +
                ", labelList=" + labelList +
                ", unick='" + unick + '\'' +
                ", bargainLabelVO=" + bargainLabelVO +
                ", purchase=" + purchase +
                ", richTextContent='" + richTextContent + '\'' +
                ", avatar='" + avatar + '\'' +
                ", wantNum='" + wantNum + '\'' +
                ", platformRecommendImgUrl='" + platformRecommendImgUrl + '\'' +
                ", bargaining=" + bargaining +
                ", buyoutPrice='" + buyoutPrice + '\'' +
                ", buyoutPriceStr='" + buyoutPriceStr + '\'' +
                ", sortValue='" + sortValue + '\'' +
                ", certificationVO=" + certificationVO +
                ", sellOut=" + sellOut +
                ", mentionUserIds=" + mentionUserIds +
                '}';
    }
}
