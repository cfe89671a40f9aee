/*
 * Holds one PersonMessageBean.SchoolUserGoodLifeListBean, set by the constructor and replaceable
 * through the setter; the getter returns the same reference that was stored, with no copy and no
 * null check.
 */
package com.alletia.engagement.event;

import com.alletia.engagement.bean.response.PersonMessageBean;

public class GoodLifeEvent {

    private PersonMessageBean.SchoolUserGoodLifeListBean goodLifeListBean;

    public PersonMessageBean.SchoolUserGoodLifeListBean getGoodLifeListBean() {
        return goodLifeListBean;
    }

    public void setGoodLifeListBean(PersonMessageBean.SchoolUserGoodLifeListBean goodLifeListBean) {
        this.goodLifeListBean = goodLifeListBean;
    }

    public GoodLifeEvent(PersonMessageBean.SchoolUserGoodLifeListBean goodLifeListBean) {
        this.goodLifeListBean = goodLifeListBean;
    }
}
