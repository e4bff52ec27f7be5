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
        void addXiaoHaoSuccess(String itemId, String type);

        void loadXiaoHaoSuccess(List<XiaoHaoBean.Item> items, int index);

        void setDefaultSuccess(int pos, boolean isDefault);
    }

    interface Model {
        Observable<JsonPrimitive> getSmallAccounts(String userId, int page);

        Observable<JsonPrimitive> checkStatus(String username);

        Observable<JsonPrimitive> bindAccount(String userId, String nickname);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadSmallAccounts(String username, int page, TwinklingRefreshLayout refreshLayout);

        public abstract void checkStatus(String username, int position, boolean flag);

        public abstract void bindAccount(String username, String password);
    }
}
