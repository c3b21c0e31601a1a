/*
 * Names the kinds of entry a recommendation feed can hold. Each constant pairs a numeric code with
 * a free-text description, and the code, not the declaration order, tells the kinds apart.
 */
package com.torbenia.wwdz.article.model;

public enum RecommendTypeEnum {
    VIDEO(1, "小视频，取值VideoVo"),
    LIVE_ROOM(2, "直播，取值liveRoomVo"),
    FOLLOW_USER(4, "未关注商家列表,取值。followUser"),
    PAGE_RESOURCE(5, "资源位,取值pageResourceVO"),
    RECOMMEND_USERS(6, "达人推荐,取值recommendUsers"),
    TOPIC_RESOURCE(7, "话题资源位"),
    PLAY_CIRCLE_CIRCLE_LIST(8, "玩友圈的圈子列表"),
    FOLLOW_USERS(9, "首页关注列表，取myFollowVO"),
    NEW_RECOMMEND_TOPIC_INFO(10, "新推荐页话题相关信息,取recTopicVO"),
    MYSELF_CIRCLE_RECOMMEND_CIRCLE(11, "我的圈子中推荐圈子列表"),
    TOP_CIRCLE(12, "热门置顶圈子"),
    TEXT_RESOURCE(15, "文本资源位"),
    TOP_HOT_LIST(16, "top热榜"),
    RECOMMEND_3LIST(17, "推荐3个显示的热榜"),
    B2B_VOTE_ACTIVITY_CARD(18, "B2B首页推荐流中投票活动卡片"),
    B2B_TOPIC_CARD(19, "B2B首页推荐流中话题卡片"),
    B2B_SPECIAL_AUCTION_CARD(20, "B2B首页推荐流中拍卖专场卡片"),
    /**
     * This constant, with code 23, is declared before the code-22 constant, so ordinal order does
     * not follow code order. Codes 3, 13, 14 and 21 are not used.
     */
    B2B_NEW_BUSINESS_GUIDE(23, "B2B首页推荐流中拍卖专场卡片"),
    B2B_NOVICE_GUIDE_RESOURCE(22, "B2B新人引导资源位"),
    B2B__SCROLL_TITLE_TOPIC_CARD(24, "B2B首页推荐流中有滚动标题的话题卡片");

    private final int code;
    private final String Desc;

    RecommendTypeEnum(int code, String desc) {
        this.code = code;
        Desc = desc;
    }

    /**
     * Returns the code boxed as an Integer. To map a received number back to a constant, scan
     * values() for the matching code.
     */
    public Integer getCode() {
        return this.code;
    }

    public String getDesc() {
        return this.Desc;
    }
}
