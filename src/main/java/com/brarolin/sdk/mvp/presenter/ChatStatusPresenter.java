/*
 * Loads a game's chat status and updates a group's status, each behind a loading view. Both
 * requests are composed with the fragment lifecycle binding, subscribed on the io scheduler and
 * observed on the main thread. Load results go to ChatStatusObserver and update results go to
 * UpdateChatStatusObserver.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.ChatStatusContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChatStatusPresenter extends ChatStatusContract.Presenter {


    @Override
    public void loadChatStatus(String gameId) {
        // Shown before subscribing so the observer's onComplete or onError has a loading view to
        // dismiss.
        mView.showLoadingView(MResourceUtils.getString(mContext ,"loading"));
        mModel.loadChatStatus(gameId)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatStatusObserver(this));
    }

    /**
     * The update result goes to UpdateChatStatusObserver, not to the observer used for loading.
     */
    @Override
    public void updateChatStatus(String groupId, String type) {
        mView.showLoadingView(MResourceUtils.getString(mContext ,"loading"));
        mModel.updateChatStatus(groupId, type)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateChatStatusObserver(this));
    }
}
