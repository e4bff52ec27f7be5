/*
 * Gift page with two tabs, all gifts (type 0) and my gifts (type 1), each a GiftItemFragment in
 * gift_container. showPage builds each page on first use and after that only hides and shows it.
 * It also updates the tab selection and mCurrent.
 */
package com.brarolin.sdk.mvp.view;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarolin.sdk.fragment.GiftItemFragment;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.MResourceUtils;

/**
 * 礼包页：“全部礼包”“我的礼包”两个页签，各是一个 GiftItemFragment（type 0 / 1），放在 gift_container 里。
 */
public class GiftView extends BaseView implements View.OnClickListener {
    private final Fragment mFragment;
    private TextView mAllTxt, mMineTxt;
    private final GiftItemFragment[] mPages = new GiftItemFragment[2];
    private int mCurrent = -1;

    public GiftView(Context context, Fragment fragment) {
        super(context);
        mFragment = fragment;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
    }

    @Override
    public void initView() {
        mAllTxt = MResourceUtils.getView(mView, "txt_1");
        mMineTxt = MResourceUtils.getView(mView, "txt_2");
        mAllTxt.setOnClickListener(this);
        mMineTxt.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showPage(0);
    }

    @Override
    public void onClick(View v) {
        // Any click that is not on the all-gifts tab selects type 1. A repeat click on the current
        // tab returns early in showPage.
        showPage(v.getId() == mAllTxt.getId() ? 0 : 1);
    }

    /**
     * 新页面设为可见后加入，首次显示时由 LazyFragment 加载；再次切回时刷新第一页（领过的礼包会变）。
     */
    private void showPage(int type) {
        if (type == mCurrent) {
            return;
        }
        FragmentTransaction transaction = mFragment.getChildFragmentManager().beginTransaction();
        // Skipped on the first call, when mCurrent is -1 and nothing has been added yet.
        if (mCurrent >= 0) {
            transaction.hide(mPages[mCurrent]);
            mPages[mCurrent].setUserVisibleHint(false);
        }
        if (mPages[type] == null) {
            mPages[type] = GiftItemFragment.newInstance(type);
            mPages[type].setUserVisibleHint(true);
            transaction.add(MResourceUtils.getViewId(mContext, "gift_container"), mPages[type]);
        } else {
            transaction.show(mPages[type]);
            mPages[type].setUserVisibleHint(true);
            // Only a page shown again reloads here. A newly added page loads once its view is
            // created.
            mPages[type].loadData(false);
        }
        transaction.commitAllowingStateLoss();
        mAllTxt.setSelected(type == 0);
        mMineTxt.setSelected(type == 1);
        // Updated last so the next switch hides this page.
        mCurrent = type;
    }
}
