/*
 * Holds one province entry: a Code, a Name and a list of CitysBean entries. Each field is set and
 * read through plain accessors with no checks, and the list is stored by reference.
 */
package com.alletia.engagement.bean.response;

import java.util.List;

public class ProvinceBean {

    private List<CitysBean> Citys;
    private String Code;
    private String Name;

    public void setCitys(List<CitysBean> citys) {
        Citys = citys;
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

    public List<CitysBean> getCitys() {
        return Citys;
    }
}
