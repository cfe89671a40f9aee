/*
 * Holds one record to post: its text, a picture URL and an int type code, each stored and returned
 * without checks.
 */
package com.alletia.engagement.bean.request;

public class GoodLifeRequest {
    private String recordContent;
    private String recordPicUrl;
    /**
     * A primitive, so a request that never sets it reports type 0.
     */
    private int recordType;


    public void setRecordContent(String recordContent) {
        this.recordContent = recordContent;
    }

    public void setRecordPicUrl(String recordPicUrl) {
        this.recordPicUrl = recordPicUrl;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getRecordType() {
        return this.recordType;
    }


    public String getRecordContent() {
        return this.recordContent;
    }

    public String getRecordPicUrl() {
        return this.recordPicUrl;
    }
}
