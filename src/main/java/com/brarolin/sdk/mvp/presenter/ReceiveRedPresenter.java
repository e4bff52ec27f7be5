/*
 * Claims a red packet by packet id and group id. The request runs on the io scheduler, and the
 * reply reaches ReceiveRedObserver on the main thread.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.receivered.ReceiveRedBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReceiveRedPresenter extends ReceiveRedBasePresenter {
    @Override
    public void receiveRed(String packetsId, String groupId) {
        this.mModel.receiveRed(packetsId, groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReceiveRedObserver(this));
    }
}
