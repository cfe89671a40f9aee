/*
 * Contract for identity checks while filling in personal details: face comparison, ID card
 * recognition from a picture URL, submitting personal info and uploading a graduation certificate
 * URL.
 */
package com.alletia.engagement.contract;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.base.BaseView;
import com.alletia.engagement.bean.request.IdCardRequest;
import com.alletia.engagement.bean.request.MessageRequest;
import com.alletia.engagement.bean.response.IdCardBean;

import io.reactivex.Flowable;

import java.util.Map;

public interface MessageContract {

    interface Model {

        Flowable<BaseResponse<Boolean>> faceContrast(Map<String, String> map);

        Flowable<BaseResponse<IdCardBean>> idCardIdentity(String idCardPicUrl);

        Flowable<BaseResponse<String>> addPersonInfo(Map<String, String> map);

        Flowable<BaseResponse> uploadGraduationCertificate(String graduationCertificateUrl);
    }

    interface View extends BaseView {

        /**
         * Receives the Boolean from faceContrast; being boxed, it can be null.
         */
        void faceContrast(Boolean isSuccess);

        void idCardIdentity(IdCardBean idCardBean);

        /**
         * Receives the String payload of addPersonInfo, named here as a user id.
         */
        void addPersonInfo(String userId);

        void uploadGraduationCertificate();
    }

    interface Presenter {

        void faceContrast(IdCardRequest request);

        void idCardIdentity(String idCardPicUrl);

        void addPersonInfo(MessageRequest request);

        void uploadGraduationCertificate(String graduationCertificateUrl);
    }

}
