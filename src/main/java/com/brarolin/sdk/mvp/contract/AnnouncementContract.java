/*
 * Contract for customer service info: the presenter works with CustomerServiceViewContract as its
 * view, and the model returns the info wrapped in JsonBean<KeFuBean>.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.KeFuBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.contract.customerservice.CustomerServiceViewContract;

import io.reactivex.Observable;

/**
 * 客服信息
 */
public interface AnnouncementContract {

    interface Model {
        Observable<JsonBean<KeFuBean>> getInfo();
    }

    abstract class Presenter extends BasePresenter<CustomerServiceViewContract, Model> {
        public abstract void getInfo();
    }
}
