/*
 * Wraps a list of follow or fan entries returned by the server.
 */
package com.alletia.engagement.bean.response;

import java.util.List;

/**
 * 关注、粉丝列表
 */
public class FollowListBean {
    private List<FollowFansBean> list;

    public List<FollowFansBean> getList() {
        return list;
    }
}
