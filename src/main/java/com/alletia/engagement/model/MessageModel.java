/*
 * Implements MessageContract.Model by passing each argument to the API from
 * RetrofitClient.getInstance() and returning the Flowable with no changes.
 */
package com.alletia.engagement.model;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.bean.response.IdCardBean;
import com.alletia.engagement.contract.MessageContract;
import com.alletia.engagement.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

public class MessageModel implements MessageContract.Model {
    /**
     * The response payload is typed as a String.
     */
    @Override
    public Flowable<BaseResponse<String>> addPersonInfo(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().addPersonInfo(params);
    }

    /**
     * Takes a single URL string rather than a params map, so the image must already be uploaded
     * elsewhere before this call.
     */
    @Override
    public Flowable<BaseResponse>uploadGraduationCertificate(String graduationCertificateUrl){
        return RetrofitClient.getInstance().getApi().uploadGraduationCertificate(graduationCertificateUrl);
    }

    /**
     * The comparison result comes back as a Boolean payload.
     */
    @Override
    public Flowable<BaseResponse<Boolean>> faceContrast(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().faceContrast(params);
    }

    /**
     * Takes the picture URL as a bare string, and the reply is typed as IdCardBean.
     */
    @Override
    public Flowable<BaseResponse<IdCardBean>> idCardIdentity(String idCardPicUrl) {
        return RetrofitClient.getInstance().getApi().idCardIdentity(idCardPicUrl);
    }


}
