/*
 * Holds one feedback submission: its type, problem class, description and picture URL, all Strings
 * passed through without checks and null until set.
 */
package com.alletia.engagement.bean.request;

public class SuggestRequest {
    private String feedbackType;
    private String problemClass;
    private String problemDescription;
    /**
     * A single String; like every field here it stays null until its setter runs, and its getter
     * then returns null too.
     */
    private String problemPicUrl;


    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setProblemClass(String problemClass) {
        this.problemClass = problemClass;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public void setProblemPicUrl(String problemPicUrl) {
        this.problemPicUrl = problemPicUrl;
    }

    public String getFeedbackType() {
        return this.feedbackType;
    }

    public String getProblemClass() {
        return this.problemClass;
    }

    public String getProblemDescription() {
        return this.problemDescription;
    }

    public String getProblemPicUrl() {
        return this.problemPicUrl;
    }
}
