package com.alletia.engagement.base;

/**
 * 弹窗的基类，回调 baseCallBack 不限类型
 */
public abstract class BaseDialogFragment<P extends BasePresenter> extends BaseCallBackDialogFragment<P, BaseCallBack> {
}
