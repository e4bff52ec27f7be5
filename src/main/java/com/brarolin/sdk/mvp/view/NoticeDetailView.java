/*
 * Adds a back arrow and the fixed title "公告详情" to NoticeContentView's notice display. The arrow
 * returns to the notice list page.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

/**
 * 公告详情页：NoticeContentView 的内容加上标题栏，返回回到公告列表。
 */
public class NoticeDetailView extends NoticeContentView implements View.OnClickListener {
    private ImageView returnImg;

    public NoticeDetailView(Context context, NoticeBean.Item item) {
        super(context, item);
    }

    @Override
    public void initView() {
        // The super call binds the three notice text views that the inherited initData fills.
        super.initView();
        returnImg = (ImageView) MResourceUtils.getView(mView, "top_return");
        ((TextView) MResourceUtils.getView(mView, "view_title")).setText("公告详情");
        returnImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A false result from isFastClick drops the tap, so quick repeat presses on back are
        // ignored.
        if (!CommUtils.isFastClick()) {
            return;
        }
        if (v.getId() == returnImg.getId()) {
            PageOperaIm.getInstance().showView(PageType.NOTICE_LIST_PAGE, true, null, null, 5);
        }
    }
}
