/*
 * Contract for memberships and in-app currency: member and currency packages, the package banner,
 * member or currency orders, spending currency, paging the consumption record and the GiftBean
 * list from selectExpressCurrency. Both order calls return a WxPayBean. The order and spend calls
 * carry an int tag, plus a String when spending, from the presenter call to the view callback so
 * the result can be matched to its call.
 */
package com.alletia.engagement.contract;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.base.BaseView;
import com.alletia.engagement.bean.request.BaseRequest;
import com.alletia.engagement.bean.request.CoinBuyRequest;
import com.alletia.engagement.bean.request.ConsumeRequest;
import com.alletia.engagement.bean.response.BuyVipBean;
import com.alletia.engagement.bean.response.ConsumeCurrencyBean;
import com.alletia.engagement.bean.response.ConsumeRecordListBean;
import com.alletia.engagement.bean.response.GiftBean;
import com.alletia.engagement.bean.response.VipBannerBean;
import com.alletia.engagement.bean.response.VipCenterBean;
import com.alletia.engagement.bean.response.WxPayBean;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * vip的相关api
 */

public interface VipContract {


    interface Model {

        /**
         * The map parameter is named stringObjectMap but is typed Map<String, String>, like the
         * other calls.
         */
        Flowable<BaseResponse<WxPayBean>> addMemberTradeOrder(Map<String, String> stringObjectMap);

        Flowable<BaseResponse<BuyVipBean>> getCurrencyPackage();

        Flowable<BaseResponse<WxPayBean>> addCurrencyTradeOrder(Map<String, String> stringObjectMap);

        Flowable<BaseResponse<VipCenterBean>> getMemberPackage();

        Flowable<BaseResponse<VipBannerBean>> getMemberPackageBanner();

        Flowable<BaseResponse<ConsumeCurrencyBean>> consumeCurrency(Map<String, String> map);

        Flowable<BaseResponse<ConsumeRecordListBean>> selectCurrencyConsumeRecord(Map<String, String> map);

        Flowable<BaseResponse<GiftBean>> selectExpressCurrency();
    }

    interface View extends BaseView{

        void addMemberTradeOrder(WxPayBean wxPayBean, int tag);

        void getCurrencyPackage(BuyVipBean buyVipBean);

        void addCurrencyTradeOrder(WxPayBean wxPayBean, int tag);

        void getMemberPackage(VipCenterBean vipCenterBean);

        void getMemberPackageBanner(VipBannerBean vipBannerBean);

        /**
         * Receives the ConsumeCurrencyBean together with the tag and String given to the
         * presenter's consumeCurrency.
         */
        void consumeCurrency(ConsumeCurrencyBean consumeCurrencyBean, int tag, String s);

        void selectCurrencyConsumeRecord(ConsumeRecordListBean consumeRecordListBean);

        void selectExpressCurrency(GiftBean giftBean);
    }

    interface Presenter{

        void addMemberTradeOrder(CoinBuyRequest coinBuyRequest, int tag);

        void getCurrencyPackage();

        void addCurrencyTradeOrder(CoinBuyRequest coinBuyRequest, int tag);

        void getMemberPackage();

        void getMemberPackageBanner();

        void consumeCurrency(ConsumeRequest consumeRequest, int tag, String s);

        /**
         * Paging uses the shared BaseRequest, while the order and spend calls take CoinBuyRequest
         * or ConsumeRequest.
         */
        void selectCurrencyConsumeRecord(BaseRequest baseRequest);

        void selectExpressCurrency();
    }

}
