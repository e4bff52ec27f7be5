/*
 * Runs the popup notices through PopupNoticePresenter. loadNotices in initData leads to
 * setNoticeList, which keeps non-null items whose status is not 1 and starts showNext. Each
 * showNext step replaces the child fragment in notice_container with a NoticeContentFragment for
 * the next item and reports it with showNotice; the close button triggers the next step. Each
 * report success reaches setShowNoticeSuccess, which counts reports and clears the user's notice
 * status once all filtered notices are counted.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.fragment.NoticeContentFragment;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.NoticeContract;
import com.brarolin.sdk.mvp.presenter.PopupNoticePresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

import java.util.ArrayList;
import java.util.List;

/**
 * 进游戏前的弹窗公告：未读公告逐条显示在 notice_container 里，每显示一条就上报已显示，
 * 关闭一条接着显示下一条，全部关完（或没有未读公告、加载失败）进入首页。
 */
public class NoticeView extends BaseView implements View.OnClickListener, NoticeContract.NoticeView {
    private PopupNoticePresenter presenter;
    private final BaseFragment fragment;
    private ImageView closeImg;
    /**
     * The filtered notices; each setNoticeList call clears and refills it.
     */
    private final List<NoticeBean.Item> notices = new ArrayList<>();
    /**
     * 正在显示的公告下标，-1 表示还没显示
     */
    private int current = -1;
    /**
     * Number of successful showNotice reports, compared with the notice count.
     */
    private int shownCount = 0;

    public NoticeView(Context context, BaseFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void initView() {
        closeImg = (ImageView) MResourceUtils.getView(mView, "close_img");
        closeImg.setOnClickListener(this);
    }

    @Override
    public void initData() {
        presenter.loadNotices();
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (PopupNoticePresenter) presenter;
    }

    @Override
    public void onClick(View v) {
        if (!CommUtils.isFastClick()) {
            return;
        }
        if (v.getId() == closeImg.getId()) {
            showNext();
        }
    }

    // 显示下一条未读公告，没有了就进首页（清栈）
    private void showNext() {
        // Incrementing first lets the -1 start show index 0. With 2 notices: 0, 1, then 2 >= 2
        // opens the first page; an empty list opens it at once.
        current++;
        if (current >= notices.size()) {
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, false, null, null, 3);
            return;
        }
        NoticeBean.Item item = notices.get(current);
        fragment.getChildFragmentManager().beginTransaction()
                .replace(MResourceUtils.getViewId(mContext, "notice_container"), NoticeContentFragment.newInstance(item))
                .commitAllowingStateLoss();
        presenter.showNotice(item.getId());
    }

    //*************************** Presenter中的回调 ***************************
    @Override
    public void setNoticeList(List<NoticeBean.Item> list) {
        notices.clear();
        for (NoticeBean.Item item : list) {
            // Items with status 1 are skipped; statuses 1, 0, 2 keep the second and third.
            if (item != null && item.getStatus() != 1) {
                notices.add(item);
            }
        }
        // Reset so a new list starts again at its first item.
        current = -1;
        showNext();
    }

    @Override
    public void setShowNoticeSuccess(String noticeName) {
        // 未读公告都已上报显示后，本次登录里切换小号时不再弹公告
        shownCount++;
        // With 3 notices the third success sets status 0; if the user leaves before all are shown,
        // fewer reports come back and the status is kept.
        if (shownCount >= notices.size() && GlobalConfig.userLoginBean != null) {
            GlobalConfig.userLoginBean.setNoticeStatus(0);
        }
    }
}
