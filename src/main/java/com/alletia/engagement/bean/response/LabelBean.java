/*
 * Label group with a title and its labels; setList can replace the labels after loading.
 */
package com.alletia.engagement.bean.response;

import java.util.List;

/**
 * 标签分类
 */
public class LabelBean {
    private String title;
    private List<Label> list;

    public String getTitle() {
        return title;
    }

    public List<Label> getList() {
        return list;
    }

    public void setList(List<Label> list) {
        this.list = list;
    }
}
