/*
 * Wraps the list of like entries returned by the server.
 */
package com.alletia.engagement.bean.response;

import java.util.List;

/**
 * 喜欢列表
 */
public class LikeListBean {
    private List<LikeBean> list;

    public List<LikeBean> getList() {
        return list;
    }
}
