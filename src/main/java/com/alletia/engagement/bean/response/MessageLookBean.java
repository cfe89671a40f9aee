/*
 * Holds two identifier strings, chatid and messageid, each set and read back unchanged; both stay
 * null until their setters run.
 */
package com.alletia.engagement.bean.response;

public class MessageLookBean {
    private String chatid;
    private String messageid;

    public void setChatid(String chatid) {
        this.chatid = chatid;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }

    public String getChatid() {
        return chatid;
    }

    public String getMessageid() {
        return messageid;
    }
}
