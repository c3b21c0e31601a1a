/*
 * Holds a vote attached to a post: title, participant count, comment hint, end flag and time,
 * voted and own-post flags, and a list of OptionVO choices with counts and percentages. Text
 * getters return "" for null or empty, except the hint, which falls back to a fixed prompt.
 * Setters exist only for the voted flag, the hint, the share-button flag and an option's integer
 * percentage.
 */
package com.torbenia.wwdz.article.model;

import android.text.TextUtils;

import java.util.List;

public class PostVoteData {
    private String agentTraceInfo_;
    private String title;
    private String partNum;
    private String hintComment;
    private boolean isVoted;
    private boolean isEnd;
    private String endTime;
    private boolean isMySelf;
    private List<OptionVO> optionVOList;
    /**
     * Starts false from the initialiser and changes only through setShowShareBtn.
     */
    private boolean showShareBtn = false;

    /**
     * One choice with its name, option and vote ids, selected flag, raw counts as longs and
     * preformatted count and percentage strings.
     */
    public static class OptionVO{
        private String percentageInteger;
        private String name;
        private String selectNumStr;
        private boolean isSelected;
        private String optionId;
        /**
         * The raw longs sit next to the preformatted strings; nothing here recomputes one from the
         * other, so 30 of 120 votes does not produce "25" in this class.
         */
        private long selectNum;
        private long votedTotal;
        private String percentage;
        private String voteId;

        public String getName() {
            return TextUtils.isEmpty(name) ? "" : name;
        }

        public String getOptionId() {
            return optionId;
        }

        public String getPercentage() {
            return percentage;
        }

        public String getPercentageInteger() {
            return percentageInteger;
        }

        public long getSelectNum() {
            return selectNum;
        }

        public String getSelectNumStr() {
            return TextUtils.isEmpty(selectNumStr) ? "" : selectNumStr;
        }

        public String getVoteId() {
            return voteId;
        }

        public long getVotedTotal() {
            return votedTotal;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setPercentageInteger(String percentageInteger) {
            // Only percentageInteger of an option can be rewritten; every other option field is
            // read-only here.
            this.percentageInteger = percentageInteger;
        }
    }

    public String getAgentTraceInfo_() {
        return agentTraceInfo_;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public String getPartNum() {
        return TextUtils.isEmpty(partNum) ? "" : partNum;
    }

    public String getHintComment() {
        // A null or empty hint falls back to a fixed prompt text instead of "".
        return TextUtils.isEmpty(hintComment) ? "参与评论领红包，点击写出你的判断…" : hintComment;
    }

    public boolean isVoted() {
        return isVoted;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public String getEndTime() {
        return TextUtils.isEmpty(endTime) ? "" : endTime;
    }

    public boolean isMySelf() {
        return isMySelf;
    }

    public List<OptionVO> getOptionVOList() {
        return optionVOList;
    }

    public boolean isShowShareBtn() {
        return showShareBtn;
    }

    public void setHintComment(String hintComment) {
        this.hintComment = hintComment;
    }

    public void setShowShareBtn(boolean showShareBtn) {
        this.showShareBtn = showShareBtn;
    }

    public void setVoted(boolean voted) {
        isVoted = voted;
    }
}
