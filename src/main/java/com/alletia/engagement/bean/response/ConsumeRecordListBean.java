/*
 * Page of coin transactions. Each entry has a consume type code and name, creation time, remaining
 * total and amount.
 */
package com.alletia.engagement.bean.response;

import java.util.List;

/**
 * 金币交易记录
 */
public class ConsumeRecordListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String consumeType;
        private String consumeTypeName;
        private String createTime;
        /**
         * Amounts arrive as strings and are returned unparsed, so any arithmetic needs explicit
         * conversion first.
         */
        private String remainTotal;
        private String consumeNum;

        public String getConsumeType() {
            return consumeType;
        }

        public String getConsumeTypeName() {
            return consumeTypeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRemainTotal() {
            return remainTotal;
        }

        public String getConsumeNum() {
            return consumeNum;
        }
    }
}
