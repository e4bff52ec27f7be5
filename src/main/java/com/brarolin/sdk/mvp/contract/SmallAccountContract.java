/*
 * Alternate account contract: a paged list, setting or clearing the default, and adding an
 * account. Every model call returns a raw JsonPrimitive.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.google.gson.JsonPrimitive;

import java.util.List;

import io.reactivex.Observable;

/**
 * 小号选择：列表、设为（或取消）默认、添加小号
 */
public interface SmallAccountContract {

    interface View extends IBaseView {
        /**
         * After an add, the view receives an item id and a type string.
         */
        void addXiaoHaoSuccess(String itemId, String type);

        void loadXiaoHaoSuccess(List<XiaoHaoBean.Item> items, int index);

        void setDefaultSuccess(int pos, boolean isDefault);
    }

    interface Model {
        Observable<JsonPrimitive> getSmallAccounts(String userId, int page);

        Observable<JsonPrimitive> setDefaultXiaoHao(String altAccount);

        Observable<JsonPrimitive> addXiaoHao(String userId, String nickname);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Takes the TwinklingRefreshLayout in addition to the userId and page that the model uses.
         */
        public abstract void loadSmallAccounts(String userId, int page, TwinklingRefreshLayout refreshLayout);

        /**
         * The model call takes only altAccount; position and isDefault appear again in
         * setDefaultSuccess as pos and isDefault.
         */
        public abstract void setDefaultXiaoHao(String altAccount, int position, boolean isDefault);

        public abstract void addXiaoHao(String userId, String nickname);
    }
}
