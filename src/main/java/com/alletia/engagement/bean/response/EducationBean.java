/*
 * Holds an id, a name and a selected flag. Instances are built by one of two constructors, and the
 * setters and getters then change or read each field unchanged.
 */
package com.alletia.engagement.bean.response;

public class EducationBean {


    private String id;
    private String name;
    private boolean isSelect=false;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getName() {
        return name;
    }

    public EducationBean(String id, String name) {
        this.name = name;
        this.id = id;
    }

    /**
     * Takes name first and id last, the reverse of the two-argument constructor's order, so
     * switching between the two constructors means reordering the arguments.
     */
    public EducationBean(String name, boolean isSelect, String id) {
        this.name = name;
        this.isSelect = isSelect;
        this.id = id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public String getId() {
        return id;
    }
}
