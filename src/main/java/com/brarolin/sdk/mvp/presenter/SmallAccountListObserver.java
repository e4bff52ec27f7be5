/*
 * Handles one page of the sub-account list by parsing the raw JSON into a JsonBean of XiaoHaoBean.
 * On code 200 the view gets a fresh list together with the page number that was requested. Unlike
 * the other observers it does not touch a loading view; both terminal events pass the refresh
 * layout and page to CommUtils.refreshOperate instead. Non-200 codes toast the server message when
 * present, and a null parse result toasts the get_info_erro text.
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

class SmallAccountListObserver implements Observer<JsonPrimitive> {

    final SmallAccountPresenter presenter;
    /**
     * The requested page, passed back unchanged to loadXiaoHaoSuccess and refreshOperate.
     */
    final int page;
    final TwinklingRefreshLayout refreshLayout;

    SmallAccountListObserver(SmallAccountPresenter presenter,int page,TwinklingRefreshLayout refreshLayout){
        this.presenter = presenter;
        this.page = page;
        this.refreshLayout = refreshLayout;
    }

    public void handleResult(JsonPrimitive jsonPrimitive){
        try {
            JsonBean<XiaoHaoBean> bean = new SmallAccountListParser(this).parse(jsonPrimitive);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    // A new list is always passed on success, so the view never gets null. For
                    // example, page 2 with data null or an empty list gives
                    // loadXiaoHaoSuccess(empty list, 2).
                    List<XiaoHaoBean.Item> dataList = new ArrayList<>();
                    XiaoHaoBean xiaoHao = bean.getData();
                    if (xiaoHao != null && xiaoHao.getList() != null && xiaoHao.getList().size() > 0) {
                        dataList.addAll(xiaoHao.getList());
                    }
                    presenter.mView.loadXiaoHaoSuccess(dataList, page);
                } else {
                    if (!TextUtils.isEmpty(bean.getMsg()))
                        CommUtils.showToast(presenter.mContext,bean.getMsg());
                }
            } else {
                CommUtils.showToast(presenter.mContext,MResourceUtils.getString(presenter.mContext ,"get_info_erro"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(JsonPrimitive jsonPrimitive) {
        handleResult(jsonPrimitive);
    }

    @Override
    public void onError(Throwable e) {
        CommUtils.refreshOperate(refreshLayout,page);
    }

    @Override
    public void onComplete() {
        CommUtils.refreshOperate(refreshLayout,page);
    }

}
