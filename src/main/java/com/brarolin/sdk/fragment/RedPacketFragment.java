/*
 * Shows a red packet to receive. newInstance creates the fragment, keeps it in a static field that
 * getInstance returns, and stores the LingRedBean from a FloatBean in the arguments.
 * initPresenters unpacks the bean's packet id, group id, nick name, is_log value, message id and
 * bless string into a LingRedView, which is wired to a ReceiveRedPresenter and a RedPacketModel.
 * getRootView inflates "activity_red_ling" into that view.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.LingRedBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.model.RedPacketModel;
import com.brarolin.sdk.mvp.presenter.ReceiveRedPresenter;
import com.brarolin.sdk.mvp.view.LingRedView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class RedPacketFragment extends BaseFragment {

    private LingRedView view;
    private ReceiveRedPresenter presenter;
    /**
     * Each newInstance call overwrites this, so it refers to the most recently created fragment.
     * It is null until the first call.
     */
    private static RedPacketFragment instance;

    public static RedPacketFragment getInstance() {
        return instance;
    }

    public static RedPacketFragment newInstance(FloatBean data) {
        // Arguments are set only when data carries a LingRedBean. Otherwise the fragment has no
        // arguments, and initPresenters falls back to its defaults.
        instance = new RedPacketFragment();
        if (data != null) {
            if (data.getLingRedBean() != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", data.getLingRedBean());
                instance.setArguments(bundle);
            }
        }
        return instance;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "activity_red_ling"));
        this.view.initView();
        this.view.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        // Defaults used when there are no arguments or no bean: empty strings for the text values
        // and 0 for isLog.
        String packetsId = "";
        String groupId = "";
        String nickName = "";
        int isLog = 0;
        String msgId = "";
        String blessStr = "";
        Bundle arguments = getArguments();
        if (arguments != null) {
            LingRedBean data = arguments.getParcelable("data");
            if (data != null) {
                // Values are copied as the bean returns them, so a null from the bean replaces the
                // "" default.
                packetsId = data.getPackets_id();
                groupId = data.getGroupId();
                nickName = data.getNickName();
                msgId = data.getMsgId();
                blessStr = data.getBlessStr();
                isLog = data.getIs_log();
            }
        }
        this.view = new LingRedView(getActivity(), packetsId, groupId, nickName, isLog, msgId, blessStr);
        this.presenter = new ReceiveRedPresenter();
        this.presenter.setContext(getActivity());
        this.view.setPresenter(this.presenter);
        this.presenter.setViewAndModel(view, new RedPacketModel());
    }

    /**
     * loadData does no work here and returns false.
     */
    @Override
    public boolean loadData(boolean isNeedLoad) {
        return false;
    }
}
