/*
 * Holds a city's code and name plus its list of AreasBean entries; the list is null until setAreas
 * is called, and getAreas returns that same reference.
 */
package com.alletia.engagement.bean.response;

import java.util.List;

public class CitysBean {

    private String Code;
    private String Name;
    private List<AreasBean> Areas;

    public void setAreas(List<AreasBean> Areas) {
        this.Areas = Areas;
    }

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

    public List<AreasBean> getAreas() {
        return Areas;
    }

}
