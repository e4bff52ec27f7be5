/*
 * Presenter bound to DataLoadContract.DataLoadView and DataLoadModel, with a single loadData that
 * takes no arguments.
 */
package com.brarolin.sdk.mvp.contract.dataload;

import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.contract.DataLoadContract;

public abstract class DataLoadBasePresenter extends BasePresenter<DataLoadContract.DataLoadView, DataLoadModel> {
    public abstract void loadData();
}
