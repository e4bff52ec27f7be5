/*
 * Shows one notice's title, formatted add time and content in three text views. The values are
 * read once in initData from the item given to the constructor. NoticeDetailView reuses this
 * display and adds a title bar.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.widget.TextView;

import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;

/**
 * 一条公告的标题、时间和内容，没有 presenter。item 为空时全部显示为空。
 */
public class NoticeContentView extends BaseView {
    /**
     * Package-private and final so subclasses read the same item the constructor received.
     */
    final NoticeBean.Item item;
    private TextView titleText, timeText, contentText;

    public NoticeContentView(Context context, NoticeBean.Item item) {
        super(context);
        this.item = item;
    }

    @Override
    public void initView() {
        titleText = (TextView) MResourceUtils.getView(mView, "title_txt");
        timeText = (TextView) MResourceUtils.getView(mView, "time_txt");
        contentText = (TextView) MResourceUtils.getView(mView, "content_txt");
    }

    @Override
    public void initData() {
        if (item == null) {
            return;
        }
        // A null name or content becomes "", while the time always goes through
        // CommUtils.getDateForm with getAddtime.
        titleText.setText(item.getName() == null ? "" : item.getName());
        timeText.setText(CommUtils.getDateForm(item.getAddtime()));
        contentText.setText(item.getContent() == null ? "" : item.getContent());
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
    }
}
