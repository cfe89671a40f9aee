/*
 * Page of search results. Each entry describes a user with id, name, avatar, profile facts,
 * partner expectations, gender and verification flags.
 */
package com.alletia.engagement.bean.response;

import java.util.List;

/**
 * 搜索用户列表
 */
public class SearchUserListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int userId;
        private String userName;
        private String headImageUrl;
        /**
         * age and height are boxed so a missing value stays null instead of 0; check for null
         * before unboxing.
         */
        private Integer age;
        private Integer height;
        private String education;
        private String belongCity;
        private String monthlyPaySection;
        /**
         * Expectations are kept as plain strings and are not parsed here.
         */
        private String expectAge;
        private String expectCity;
        private String expectHeight;
        private String gender;
        /**
         * Int status that defaults to 0 when absent.
         */
        private int graduationAuthStatus;
        /**
         * These booleans keep the is prefix, so Gson reads the JSON keys isAuth and isMember.
         */
        private boolean isAuth;
        private boolean isMember;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public Integer getAge() {
            return age;
        }

        public Integer getHeight() {
            return height;
        }

        public String getEducation() {
            return education;
        }

        public String getBelongCity() {
            return belongCity;
        }

        public String getMonthlyPaySection() {
            return monthlyPaySection;
        }

        public String getExpectAge() {
            return expectAge;
        }

        public String getExpectCity() {
            return expectCity;
        }

        public String getExpectHeight() {
            return expectHeight;
        }

        public String getGender() {
            return gender;
        }

        public int getGraduationAuthStatus() {
            return graduationAuthStatus;
        }

        public boolean isAuth() {
            return isAuth;
        }

        public boolean isMember() {
            return isMember;
        }
    }
}
