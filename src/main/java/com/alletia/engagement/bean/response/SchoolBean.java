/*
 * Pairs a school Name with its Catagory as two independent strings, set and read through accessors
 * with no validation.
 */
package com.alletia.engagement.bean.response;

public class SchoolBean {

    private String Catagory;
    private String Name;

    public void setCatagory(String Catagory) {
        this.Catagory = Catagory;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public String getCatagory() {
        return Catagory;
    }
}
