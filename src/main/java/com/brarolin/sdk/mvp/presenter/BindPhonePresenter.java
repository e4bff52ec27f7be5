/*
 * Concrete presenter for BindPhoneContract; it adds nothing to the inherited presenter.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.BindPhoneContract;

public class BindPhonePresenter extends BindPhoneContract.Presenter {

}
