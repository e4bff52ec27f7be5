/*
 * Shows a test panel screen: initPresenters creates the TestPanelView, and onCreate inflates that
 * view's layout, sets it as the content, then initializes its views and data.
 */
package com.brarolin.sdk.activity;

import android.os.Bundle;

import com.brarolin.sdk.mvp.base.BaseActivity;
import com.brarolin.sdk.mvp.view.TestPanelView;
import com.brarolin.sdk.utils.MResourceUtils;

public class TheFirstActivity extends BaseActivity {
    private TestPanelView mView;

    @Override
    protected void initPresenters() {
        mView = new TestPanelView(TheFirstActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mView is only assigned in initPresenters, so that hook must have run before this line or
        // the call fails on null.
        setContentView(mView.obtainRootView(MResourceUtils.getLayoutId(TheFirstActivity.this, "activity_the_demo_first")));
        mView.initView();
        mView.initData();
    }
}
