/*
 * Filter options for activities: cities as code and name pairs, and dates as plain strings, with
 * getters only.
 */
package com.alletia.engagement.bean.response;

import java.util.List;

/**
 * 活动筛选条件：城市与日期
 */
public class ActivitySelectBean {
    private List<CityBean> city;
    private List<String> dateList;

    public List<CityBean> getCity() {
        return city;
    }

    public List<String> getDateList() {
        return dateList;
    }

    /**
     * code and name have no setters and are filled only by deserialization.
     */
    public static class CityBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
