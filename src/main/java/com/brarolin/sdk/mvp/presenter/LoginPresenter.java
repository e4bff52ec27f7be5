/*
 * Runs logins through the model. login shows a loading dialog and subscribes an
 * AccountLoginObserver with the account and password. autoLogin uses a token, shows no dialog and
 * subscribes an AutoLoginObserver with the account. Both requests run on an IO thread, report on
 * the main thread and are bound to the fragment's lifecycle.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.LoginContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends LoginContract.Presenter {

    /**
     * Package-private, so other classes in this package can read and change it; autoLogin sets it
     * to true and cancelLogin sets it to false.
     */
    boolean active = true;
    Disposable cancel;

    @Override
    public void login(String account, String pwd) {

        mView.showLoadingView("登录中");

        mModel.login(account, pwd)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountLoginObserver(this, account, pwd));
    }

    @Override
    public void autoLogin(String token, String account) {
        active = true;
        mModel.autoLogin(token)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AutoLoginObserver(this, account));
    }

    /**
     * Always clears active, but disposes cancel only when it holds a Disposable that is not yet
     * disposed. With cancel null, only the flag changes.
     */
    public void cancelLogin() {
        active = false;
        if (cancel != null && !cancel.isDisposed()) {
            cancel.dispose();
        }
    }

}
