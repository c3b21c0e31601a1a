/*
 * One forum recommendation item: an int type, compared with RecommendTypeEnum codes, plus one
 * field for each kind of card, list or resource it may carry. Most getters return fields as
 * stored, and only newBusinessVO has a setter. getDisPlayVO and getRealVideoUrl read the type and
 * go to the matching card, so the same caller code can fetch media from several card kinds.
 */
package com.torbenia.wwdz.article.model;

import com.torbenia.wwdz.common.view.banner.BannerModel;

import java.util.List;

public class ForumModel {

    private ActivityCardVO activityCardVO;

    private String agentTraceInfo_;

    private FollowCircleListVO followCircleListVO;

    private HaveScrollTitleTopicCardVO haveScrollTitleTopicCardVO;

    private HomeTopContentVO homeTopContentVO;

    private HomeTopUserVO homeTopUserVO;

    private ForumMyFollowVO myFollowVO;

    private NewBusinessVO newBusinessVO;

    private NoviceGuideVO noviceGuideVO;

    private List<BannerModel> pageResourceVOS;

    private SpecialAuctionCardVO specialAuctionCardVO;

    private List<TagTopicList> tagTopicList;

    private List<TextResourceList> textResourceList;

    private List<HotCircleList> topCircleVOList;

    private TopicCardVO topicCardVO;

    /**
     * @see RecommendTypeEnum
     */
    private int type;

    private ForumVideoVO videoVo;

    public ActivityCardVO getActivityCardVO() {
        return activityCardVO;
    }

    public String getAgentTraceInfo_() {
        return agentTraceInfo_;
    }

    /**
     * Picks the DisplayVO by type: vote-activity cards use the activity display, topic cards the
     * topic display, novice-guide resources the guide video, and new-business guides the business
     * display. If the type matches none of these, or the matching card or its display is null, the
     * result is null; a topic-card type with a null topicCardVO returns null even if another card
     * is set.
     */
    public DisplayVO getDisPlayVO() {
        if (type == RecommendTypeEnum.B2B_VOTE_ACTIVITY_CARD.getCode()) {
            if (getActivityCardVO() != null && getActivityCardVO().getActivityDisplayVO() != null) {
                return getActivityCardVO().getActivityDisplayVO();
            }
        } else if (type == RecommendTypeEnum.B2B_TOPIC_CARD.getCode()) {
            if (getTopicCardVO() != null && getTopicCardVO().getTopicDisplayVO() != null) {
                return getTopicCardVO().getTopicDisplayVO();
            }
        } else if (type == RecommendTypeEnum.B2B_NOVICE_GUIDE_RESOURCE.getCode()) {
            if (getNoviceGuideVO() != null && getNoviceGuideVO().getGuideVideo() != null) {
                return getNoviceGuideVO().getGuideVideo();
            }
        } else if (type == RecommendTypeEnum.B2B_NEW_BUSINESS_GUIDE.getCode()) {
            if (getNewBusinessVO() != null && getNewBusinessVO().getBusinessDisplayVO() != null) {
                return getNewBusinessVO().getBusinessDisplayVO();
            }
        }
        return null;
    }

    public FollowCircleListVO getFollowCircleListVO() {
        return followCircleListVO;
    }

    public HaveScrollTitleTopicCardVO getHaveScrollTitleTopicCardVO() {
        return haveScrollTitleTopicCardVO;
    }

    public HomeTopContentVO getHomeTopContentVO() {
        return homeTopContentVO;
    }

    public HomeTopUserVO getHomeTopUserVO() {
        return homeTopUserVO;
    }

    public ForumMyFollowVO getMyFollowVO() {
        return myFollowVO;
    }

    public NewBusinessVO getNewBusinessVO() {
        return newBusinessVO;
    }

    public NoviceGuideVO getNoviceGuideVO() {
        return noviceGuideVO;
    }

    public List<BannerModel> getPageResourceVOS() {
        return pageResourceVOS;
    }

    /**
     * Covers only vote-activity and topic cards, reading the video URL from their display objects;
     * every other type, or a missing card or display, gives "". A matched display whose videoUrl
     * is null still returns null, so callers cannot rely on a non-null result.
     */
    public String getRealVideoUrl() {
        if (type == RecommendTypeEnum.B2B_VOTE_ACTIVITY_CARD.getCode()) {
            if (getActivityCardVO() != null && getActivityCardVO().getActivityDisplayVO() != null) {
                return getActivityCardVO().getActivityDisplayVO().getVideoUrl();
            }
        } else if (type == RecommendTypeEnum.B2B_TOPIC_CARD.getCode()) {
            if (getTopicCardVO() != null && getTopicCardVO().getTopicDisplayVO() != null) {
                return getTopicCardVO().getTopicDisplayVO().getVideoUrl();
            }
        }
        return "";
    }

    public SpecialAuctionCardVO getSpecialAuctionCardVO() {
        return specialAuctionCardVO;
    }

    public List<TagTopicList> getTagTopicList() {
        return tagTopicList;
    }

    public List<TextResourceList> getTextResourceList() {
        return textResourceList;
    }

    public List<HotCircleList> getTopCircleVOList() {
        return topCircleVOList;
    }

    public TopicCardVO getTopicCardVO() {
        return topicCardVO;
    }

    public int getType() {
        return type;
    }

    public ForumVideoVO getVideoVo() {
        return videoVo;
    }

    /**
     * The only setter in the class; it lets a caller attach or replace the new-business card after
     * construction, and getDisPlayVO then reads it for new-business guide items.
     */
    public void setNewBusinessVO(NewBusinessVO newBusinessVO) {
        this.newBusinessVO = newBusinessVO;
    }
}
