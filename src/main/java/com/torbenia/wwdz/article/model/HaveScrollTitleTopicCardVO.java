/*
 * Carries a topic card: its id, two URLs, a DisplayVO and a list of HorseRaceLampVOS entries, each
 * holding an avatar and a title. The nested entries return "" instead of null for both fields,
 * while the card's own id, URLs, display object and list are returned as stored.
 */
package com.torbenia.wwdz.article.model;

import android.text.TextUtils;

import java.util.List;

public class HaveScrollTitleTopicCardVO {

    private String topicId;
    private String topicUrl;
    private String topicListUrl;
    private List<HorseRaceLampVOS> horseRaceLampVOS;
    private DisplayVO topicDisplayVO;

    public List<HorseRaceLampVOS> getHorseRaceLampVOS() {
        return horseRaceLampVOS;
    }

    public DisplayVO getTopicDisplayVO() {
        return topicDisplayVO;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicListUrl() {
        return topicListUrl;
    }

    public String getTopicUrl() {
        return topicUrl;
    }

    public static class HorseRaceLampVOS {
        private String avatar;
        private String title;

        public String getAvatar() {
            return TextUtils.isEmpty(avatar)?"":avatar;
        }

        public String getTitle() {
            return TextUtils.isEmpty(title)?"":title;
        }
    }
}
