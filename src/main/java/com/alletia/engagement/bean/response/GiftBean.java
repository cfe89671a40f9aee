/*
 * Wraps a balance and a list of gift entries; each entry keeps its own id, picture URL, text,
 * value and selected flag.
 */
package com.alletia.engagement.bean.response;

import java.util.List;

public class GiftBean {

    private int balance;
    private List<CurrencyGiftBean> currencyGift;

    public void setBalance(int balance) {
        this.balance = balance;
    }

    /**
     * Stores the given list reference as is, and getCurrencyGift returns that same reference, so
     * changes made through either are shared; the getter returns null until this is called.
     */
    public void setCurrencyGift(List<CurrencyGiftBean> currencyGift) {
        this.currencyGift = currencyGift;
    }

    public int getBalance() {
        return balance;
    }

    public List<CurrencyGiftBean> getCurrencyGift() {
        return currencyGift;
    }

    /**
     * Static nested, so instances need no enclosing GiftBean; each entry's isSelect flag is
     * independent, and nothing here keeps only one entry selected.
     */
    public static class CurrencyGiftBean {
        private boolean isSelect=false;
        private int giftId;
        private String giftPicUrl;
        private String textDes;
        private int giftValue;

        public void setGiftId(int giftId) {
            this.giftId = giftId;
        }

        public void setGiftPicUrl(String giftPicUrl) {
            this.giftPicUrl = giftPicUrl;
        }

        public void setGiftValue(int giftValue) {
            this.giftValue = giftValue;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setTextDes(String textDes) {
            this.textDes = textDes;
        }

        public String getGiftPicUrl() {
            return giftPicUrl;
        }

        public String getTextDes() {
            return textDes;
        }

        public int getGiftValue() {
            return giftValue;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public int getGiftId() {
            return giftId;
        }
    }
}
