/*
 * Handles one page of the sub-account list loaded by XiaoHaoPresenter.loadXiaoHaoList. On code 200
 * it builds a fresh list, possibly empty, and passes it with pageIndex to loadXiaoHaoSuccess.
 * Whether the stream ends normally or with an error, the refresh layout is finished through
 * CommUtils.refreshOperate, which also receives pageIndex.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class XiaoHaoListObserver implements Observer {
    final XiaoHaoPresenter presenter;
    final int pageIndex;
    final TwinklingRefreshLayout refreshLayout;

    XiaoHaoListObserver(XiaoHaoPresenter presenter, int pageIndex,
                        TwinklingRefreshLayout refreshLayout) {
        this.presenter = presenter;
        this.pageIndex = pageIndex;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(Object value) {
        handleXiaoHaoListResult((JsonPrimitive) value);
    }

    @Override
    public void onError(Throwable e) {
        // Errors show no message; only the refresh layout is finished.
        CommUtils.refreshOperate(refreshLayout, pageIndex);
    }

    @Override
    public void onComplete() {
        CommUtils.refreshOperate(refreshLayout, pageIndex);
    }

    public void handleXiaoHaoListResult(JsonPrimitive value) {
        try {
            JsonBean<XiaoHaoBean> bean = new XiaoHaoListParser(this).parse(value);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    // A new list is built instead of passing on the response's list, so the view
                    // never gets null. Null data, a null list or an empty list all give
                    // loadXiaoHaoSuccess an empty list. For example, a 200 reply with no list on
                    // page 3 yields an empty list for page 3.
                    List<XiaoHaoBean.Item> list = new ArrayList<>();
                    XiaoHaoBean respData = bean.getData();
                    if (respData != null && respData.getList() != null && respData.getList().size() > 0) {
                        list.addAll(respData.getList());
                    }
                    presenter.mView.loadXiaoHaoSuccess(list, pageIndex);
                } else if (!TextUtils.isEmpty(bean.getMsg())) {
                    // Non-200 codes only toast a non-empty server message. loadXiaoHaoSuccess is not
                    // called.
                    CommUtils.showToast(presenter.mContext, bean.getMsg());
                }
            } else {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
