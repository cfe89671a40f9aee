/*
 * Holds an area's code and name as strings; the capitalized fields are still exposed through
 * ordinary getCode and getName accessors.
 */
package com.alletia.engagement.bean.response;

public class AreasBean {

    private String Code;
    private String Name;

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }
}
