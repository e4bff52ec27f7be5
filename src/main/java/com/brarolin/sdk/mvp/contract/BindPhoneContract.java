/*
 * Presenter typed with a plain IBaseView and Object as its model, and declaring no methods.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;

/**
 * 首页：没有请求
 */
public interface BindPhoneContract {

    abstract class Presenter extends BasePresenter<IBaseView, Object> {
    }
}
