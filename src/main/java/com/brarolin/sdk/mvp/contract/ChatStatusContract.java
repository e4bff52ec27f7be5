/*
 * Group chat contract: the model returns a raw JsonPrimitive both for the lookup by gameId and for
 * the update by groupId and type. The view's one callback takes a ChatStatusBean, so the raw
 * result has to be parsed into that bean before it reaches the view.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.ChatStatusBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 群聊：查询所在群，加入群
 */
public interface ChatStatusContract {

    interface View extends IBaseView {
        void setGroupStatus(ChatStatusBean value);
    }

    interface Model {
        Observable<JsonPrimitive> loadChatStatus(String gameId);

        Observable<JsonPrimitive> updateChatStatus(String groupId, String type);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadChatStatus(String gameId);

        public abstract void updateChatStatus(String groupId, String type);
    }
}
