/*
 * Implements VipContract.Model by forwarding each request to the API from
 * RetrofitClient.getInstance() and returning its Flowable without transformation or subscription.
 * The package and gift queries take no arguments. The record, consume and order calls pass their
 * params map through unchanged.
 */
package com.alletia.engagement.model;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.bean.response.BuyVipBean;
import com.alletia.engagement.bean.response.ConsumeCurrencyBean;
import com.alletia.engagement.bean.response.ConsumeRecordListBean;
import com.alletia.engagement.bean.response.GiftBean;
import com.alletia.engagement.bean.response.VipBannerBean;
import com.alletia.engagement.bean.response.VipCenterBean;
import com.alletia.engagement.bean.response.WxPayBean;
import com.alletia.engagement.contract.VipContract;
import com.alletia.engagement.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

public class VipModel implements VipContract.Model {

    @Override
    public Flowable<BaseResponse<VipCenterBean>> getMemberPackage() {
        return RetrofitClient.getInstance().getApi().getMemberPackage();
    }

    @Override
    public Flowable<BaseResponse<VipBannerBean>> getMemberPackageBanner() {
        return RetrofitClient.getInstance().getApi().getMemberPackageBanner();
    }

    @Override
    public Flowable<BaseResponse<BuyVipBean>> getCurrencyPackage() {
        return RetrofitClient.getInstance().getApi().getCurrencyPackage();
    }

    @Override
    public Flowable<BaseResponse<GiftBean>> selectExpressCurrency() {
        return RetrofitClient.getInstance().getApi().selectExpressCurrency();
    }

    /**
     * The reply is a ConsumeRecordListBean, so any paging values must be placed in params by the
     * caller.
     */
    @Override
    public Flowable<BaseResponse<ConsumeRecordListBean>> selectCurrencyConsumeRecord(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().selectCurrencyConsumeRecord(params);
    }

    /**
     * Spending answers with a ConsumeCurrencyBean rather than a bare status.
     */
    @Override
    public Flowable<BaseResponse<ConsumeCurrencyBean>> consumeCurrency(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().consumeCurrency(params);
    }

    /**
     * Currency orders and member orders both return a WxPayBean, so one payment path on the
     * caller's side can handle either reply.
     */
    @Override
    public Flowable<BaseResponse<WxPayBean>> addCurrencyTradeOrder(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().addCurrencyTradeOrder(params);
    }

    /**
     * Differs from addCurrencyTradeOrder only in the endpoint used; the argument and return types
     * are the same.
     */
    @Override
    public Flowable<BaseResponse<WxPayBean>> addMemberTradeOrder(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().addMemberTradeOrder(params);
    }


}
