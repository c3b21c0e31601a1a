package com.torbenia.wwdz.common.calendar;

/**
 * A calendar reminder as the H5 page sends it: title and start/end times in milliseconds, plus
 * the repeat rule, description, place and how many minutes before the start to remind.
 */
public class CalendarEventBean {
    private String title;
    private long startTime;
    private long endTime;
    private String rRule;
    private String description;
    private String eventLocation;
    private int advanceTime;

    public String getTitle() {
        return title;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getrRule() {
        return rRule;
    }

    public void setrRule(String rRule) {
        this.rRule = rRule;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public void setEventLocation(String eventLocation) {
        this.eventLocation = eventLocation;
    }

    public int getAdvanceTime() {
        return advanceTime;
    }

    public void setAdvanceTime(int advanceTime) {
        this.advanceTime = advanceTime;
    }
}
