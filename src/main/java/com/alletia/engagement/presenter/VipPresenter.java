/*
 * Presenter for membership and coin features. Each method sends one request through VipModel and
 * passes the payload back to the view. Every method returns at once if no view is attached,
 * converts any request object with converParams, runs the call on io with results on the main
 * thread, and ties the subscription to the view's lifecycle through bindAutoDispose. Success goes
 * to NetSuccessCosumer wrapping a callback that calls the matching view method, and errors go to
 * NetErrorCosumer.
 */
package com.alletia.engagement.presenter;

import com.alletia.engagement.base.BasePresenter;
import com.alletia.engagement.base.BaseResponse;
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
import com.alletia.engagement.contract.VipContract;
import com.alletia.engagement.model.VipModel;
import com.alletia.engagement.net.NetCallback;
import com.alletia.engagement.net.NetErrorCosumer;
import com.alletia.engagement.net.NetSuccessCosumer;
import com.alletia.engagement.net.RxScheduler;

/**
 * 会员、金币充值与消费功能
 */
public class VipPresenter extends BasePresenter<VipContract.View> implements VipContract.Presenter {

    /**
     * Created with the presenter and used by every request method.
     */
    private VipContract.Model model = new VipModel();

    @Override
    public void addMemberTradeOrder(CoinBuyRequest request, final int tag) {
        // With no view there is nothing to call bindAutoDispose on, so the request is not sent at
        // all.
        if (!isViewAttached()) {
            return;
        }
        // Membership order; request fields left null are not sent, while primitive fields always
        // are.
        model.addMemberTradeOrder(converParams(request))
                .compose(RxScheduler.<BaseResponse<WxPayBean>>Flo_io_main())
                .as(mView.<BaseResponse<WxPayBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<WxPayBean>>(new NetCallback<BaseResponse<WxPayBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<WxPayBean> response) {
                        // tag is captured from the call and handed back unchanged with the order
                        // data, so one view handler can serve several callers.
                        mView.addMemberTradeOrder(response.getData(), tag);
                    }
                }), new NetErrorCosumer());
    }

    @Override
    public void getCurrencyPackage() {
        if (!isViewAttached()) {
            return;
        }
        // Loads the coin packages; takes no request object.
        model.getCurrencyPackage()
                .compose(RxScheduler.<BaseResponse<BuyVipBean>>Flo_io_main())
                .as(mView.<BaseResponse<BuyVipBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<BuyVipBean>>(new NetCallback<BaseResponse<BuyVipBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<BuyVipBean> response) {
                        // Hands the payload to the view as received.
                        mView.getCurrencyPackage(response.getData());
                    }
                }), new NetErrorCosumer());
    }

    @Override
    public void addCurrencyTradeOrder(CoinBuyRequest request, final int tag) {
        if (!isViewAttached()) {
            return;
        }
        // Coin order; it builds its parameters the same way as the membership order.
        model.addCurrencyTradeOrder(converParams(request))
                .compose(RxScheduler.<BaseResponse<WxPayBean>>Flo_io_main())
                .as(mView.<BaseResponse<WxPayBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<WxPayBean>>(new NetCallback<BaseResponse<WxPayBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<WxPayBean> response) {
                        // tag is returned unchanged, just as for the membership order.
                        mView.addCurrencyTradeOrder(response.getData(), tag);
                    }
                }), new NetErrorCosumer());
    }

    @Override
    public void getMemberPackage() {
        if (!isViewAttached()) {
            return;
        }
        // Loads the membership packages; takes no request object.
        model.getMemberPackage()
                .compose(RxScheduler.<BaseResponse<VipCenterBean>>Flo_io_main())
                .as(mView.<BaseResponse<VipCenterBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<VipCenterBean>>(new NetCallback<BaseResponse<VipCenterBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<VipCenterBean> response) {
                        mView.getMemberPackage(response.getData());
                    }
                }), new NetErrorCosumer());
    }

    @Override
    public void getMemberPackageBanner() {
        if (!isViewAttached()) {
            return;
        }
        // Loads the membership banner; takes no request object.
        model.getMemberPackageBanner()
                .compose(RxScheduler.<BaseResponse<VipBannerBean>>Flo_io_main())
                .as(mView.<BaseResponse<VipBannerBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<VipBannerBean>>(new NetCallback<BaseResponse<VipBannerBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<VipBannerBean> response) {
                        mView.getMemberPackageBanner(response.getData());
                    }
                }), new NetErrorCosumer());
    }

    @Override
    public void consumeCurrency(ConsumeRequest request, final int tag, final String s) {
        if (!isViewAttached()) {
            return;
        }
        // Spends coins. Both tag and s are captured and come back with the result unchanged.
        model.consumeCurrency(converParams(request))
                .compose(RxScheduler.<BaseResponse<ConsumeCurrencyBean>>Flo_io_main())
                .as(mView.<BaseResponse<ConsumeCurrencyBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<ConsumeCurrencyBean>>(new NetCallback<BaseResponse<ConsumeCurrencyBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ConsumeCurrencyBean> response) {
                        // The view receives the result flag and message through
                        // ConsumeCurrencyBean.
                        mView.consumeCurrency(response.getData(), tag, s);
                    }
                }), new NetErrorCosumer());
    }

    @Override
    public void selectCurrencyConsumeRecord(BaseRequest request) {
        if (!isViewAttached()) {
            return;
        }
        // Paged history: pageNum from the BaseRequest and a pageSize of 10 end up in the parameter
        // map.
        model.selectCurrencyConsumeRecord(converParams(request))
                .compose(RxScheduler.<BaseResponse<ConsumeRecordListBean>>Flo_io_main())
                .as(mView.<BaseResponse<ConsumeRecordListBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<ConsumeRecordListBean>>(new NetCallback<BaseResponse<ConsumeRecordListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ConsumeRecordListBean> response) {
                        // Each call delivers one page; joining pages is left to the view.
                        mView.selectCurrencyConsumeRecord(response.getData());
                    }
                }), new NetErrorCosumer());
    }

    @Override
    public void selectExpressCurrency() {
        if (!isViewAttached()) {
            return;
        }
        // Loads the gift list; takes no request object.
        model.selectExpressCurrency()
                .compose(RxScheduler.<BaseResponse<GiftBean>>Flo_io_main())
                .as(mView.<BaseResponse<GiftBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<GiftBean>>(new NetCallback<BaseResponse<GiftBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<GiftBean> response) {
                        // Hands the gift data to the view as received.
                        mView.selectExpressCurrency(response.getData());
                    }
                }), new NetErrorCosumer());
    }
}
