/*
 * Shows a group-chat panel that either lists the groups the user can join or opens the chat of the
 * group they already belong to. loadStatus makes sure the IM session is logged in and then asks
 * the presenter for the chat status. The presenter answers through setGroupStatus, which builds
 * the join list or calls showChatPart. Joining a group goes from the list click through login and
 * phone checks to joinChat, which reports the join to the presenter and opens the chat.
 * showChatPart stores the group id in GlobalConfig.readReportGroupId, hands a ChatInfo to the
 * ChatLayout and wires its listeners in initLister, while thePause and theResume toggle the chat
 * manager's shown state and send the read report; initView must run before initData, and
 * setPresenter before loadStatus.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolin.sdk.adapter.ChatJoinAdapter;
import com.brarolin.sdk.adapter.JoinGroupAdapter;
import com.brarolin.sdk.bean.ChatStatusBean;
import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.FloatSerBean;
import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.ChatStatusContract;
import com.brarolin.sdk.mvp.presenter.ChatStatusPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.MainHandler;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.recycleview.widget.LinearLayoutManager;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;
import com.brarolin.sdk.utils.tengxunim.TxImUtils;
import com.brarolin.sdk.utils.tengxunim.otherpart.AudioPlayer;
import com.brarolin.sdk.utils.tengxunim.otherpart.ChatInfo;
import com.brarolin.sdk.utils.tengxunim.otherpart.ChatLayout;
import com.brarolin.sdk.utils.tengxunim.otherpart.InputLayout;
import com.brarolin.sdk.utils.tengxunim.otherpart.MessageLayout;
import com.brarolin.sdk.utils.tengxunim.otherpart.TitleBarLayout;
import com.brarolin.sdk.utils.tengxunim.otherpart.UiMessage;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMManagerImpl;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class ChatView extends BaseView implements ChatJoinAdapter.BtnLister, ChatStatusContract.View {

    /**
     * The one list is reused: initData gives it a ChatJoinAdapter, and setGroupStatus later swaps
     * in a JoinGroupAdapter holding the joinable groups.
     */
    private RecyclerView mRecycle;
    private LinearLayout mChatLin;
    ChatLayout mChatLayout;
    private ImageView mTopReturn;
    private TextView mContentTitle;
    private LinearLayout mRecycleLin;
    private TextView mEmptyTxt;
    private ChatJoinAdapter mAdapter;
    /**
     * Becomes true only once showChatPart has given the layout a non-empty group id; refreshData
     * checks it before asking the layout for history.
     */
    private boolean mHasCreat = false;
    /**
     * Static, so it is shared by every ChatView instance; getAtInfoType treats null here as no @
     * information.
     */
    static List<V2TIMGroupAtInfo> mAtInfoList;
    NormalDialog mNormalDialog;
    /**
     * Cleared by getOtherInfo while it inserts "@" text, so the input's @ listener in initLister
     * does not open the member selection page for that programmatic insert.
     */
    boolean mStepAtActivity = true;
    ChatStatusPresenter mPresenter;

    public ChatView(Context context){
        super(context);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        mPresenter = (ChatStatusPresenter) presenter;
    }

    /**
     * The null check lets this run before initView has looked up the views.
     */
    public void chatShowStatus(boolean isShow) {
        if(mChatLin!=null){
            mChatLin.setVisibility(isShow?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public void initView() {
        // Each view is found by its resource name inside mView, so these casts depend on the
        // layout declaring matching widget types.
        mChatLayout = (ChatLayout) MResourceUtils.getView(mView,"chat_layout");
        mChatLin = (LinearLayout) MResourceUtils.getView(mView,"chat_lin");
        mRecycle = (RecyclerView) MResourceUtils.getView(mView,"recycle");
        mTopReturn = (ImageView) MResourceUtils.getView(mView,"top_return");
        mContentTitle = (TextView) MResourceUtils.getView(mView,"view_title");
        mRecycleLin = (LinearLayout) MResourceUtils.getView(mView,"recycle_lin");
        mEmptyTxt = (TextView) MResourceUtils.getView(mView,"empty_txt");
        mTopReturn.setVisibility(View.GONE);
        mContentTitle.setText("群聊");
        // The default setup is called before the title bar groups and input actions are adjusted
        // below.
        mChatLayout.initDefault();
        mChatLayout.getTitleBar().getRightGroup().setVisibility(View.GONE);
        mChatLayout.getTitleBar().getLeftGroup().setVisibility(View.GONE);
        // This icon's click is wired in initLister to open the announcement page for the current
        // group.
        mChatLayout.getTitleBar().getRight2Icon().setVisibility(View.VISIBLE);
        mChatLayout.getInputLayout().disableVideoRecordAction(true);
        mChatLayout.getInputLayout().disableSendFileAction(true);
    }

    @Override
    public void initData() {
        // The adapter starts with null data; the real join list arrives later through
        // setGroupStatus.
        mAdapter = new ChatJoinAdapter(mContext,null,ChatView.this);
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        mRecycle.setAdapter(mAdapter);
    }

    public void loadStatus() {
        // When IM is not logged in, the status request is sent only from the login success
        // callback.
        if(TxImUtils.isImLogin()){
            mPresenter.loadChatStatus(GlobalConfig.gameKey);
        }else {
            TxImUtils.getInstance().loginIm(new TxImUtils.LoginCallBack() {
                @Override
                public void loginSuccess() {
                    mPresenter.loadChatStatus(GlobalConfig.gameKey);
                }
            });
        }
    }

    @Override
    public void setGroupStatus(final ChatStatusBean value) {
        // A null reply means the status could not be fetched, so only a toast is shown and the
        // panels stay as they were.
        if (null != value) {
            // An isAdd of 0 shows the join list; any other value opens the chat straight away with
            // the group id and name from the reply.
            if (value.getIsAdd() == 0) {
                mChatLin.setVisibility(View.GONE);
                if (null != value.getList() && value.getList().size() > 0) {
                    mEmptyTxt.setVisibility(View.GONE);
                    mRecycleLin.setVisibility(View.VISIBLE);
                    mRecycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                    // A new adapter is built for each status reply; its click checks, in order,
                    // app login, a bound phone, then IM login before calling joinChat.
                    JoinGroupAdapter adapter = new JoinGroupAdapter(mContext, value.getList(), new JoinGroupAdapter.BtnLister() {
                        @Override
                        public void itemClick(final ChatStatusBean.Item item) {
                            if(GlobalConfig.loggedIn){
                                // When userLoginBean is null this phone check is skipped and the
                                // join goes ahead.
                                if(GlobalConfig.userLoginBean!=null&&TextUtils.isEmpty(GlobalConfig.userLoginBean.getMobile())){
                                    showBindDialog();
                                }else {
                                    if(TxImUtils.isImLogin()){
                                        joinChat(item);
                                    }else {
                                        TxImUtils.getInstance().loginIm(new TxImUtils.LoginCallBack() {
                                            @Override
                                            public void loginSuccess() {
                                                joinChat(item);
                                            }
                                        });
                                    }
                                }
                            }else {
                                CommUtils.showToast(mContext,"登陆失效或者未登录");
                            }
                        }
                    });
                    mRecycle.setAdapter(adapter);
                } else {
                    mEmptyTxt.setText("暂无可加入群聊");
                    mEmptyTxt.setVisibility(View.VISIBLE);
                    mRecycleLin.setVisibility(View.GONE);
                }
            } else {
                showChatPart(value.getGroupId(),value.getName());
            }
        } else {
            CommUtils.showToast(mContext,"获取群组信息失败，请稍后重试");
        }
    }

    @Override
    public void joinClick(XiaoHaoBean.Item item) {

    }

    final void joinChat(final ChatStatusBean.Item item){
        // Joins with an empty request message; on success the presenter is told about the "join"
        // first, and the switch to the chat panel is posted to MainHandler.
        V2TIMManager.getInstance().joinGroup(item.getGroupId(), "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                mPresenter.updateChatStatus(item.getGroupId(),"join");
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        showChatPart(item.getGroupId(),item.getName());
                    }
                });
            }

            @Override
            public void onError(int code, final String desc) {
                // The error code is ignored, and the description is toasted only when it is
                // non-empty.
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if(!TextUtils.isEmpty(desc)){
                            showToast(desc);
                        }
                    }
                });

            }
        });
    }

    /**
     * One dialog is reused across calls, but its arguments and listener are set again each time.
     */
    final void showBindDialog(){
        if (null == mNormalDialog) {
            mNormalDialog = new NormalDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", "提示");
        bundle.putString("content", "加入群聊需要绑定手机号，是否立即绑定？");
        bundle.putString("cancle", "取消");
        bundle.putString("sure", "去绑定");
        bundle.putBoolean("canclelable", true);
        bundle.putBoolean("outcancle", true);
        mNormalDialog.setArguments(bundle);
        mNormalDialog.setLister(new NormalDialog.BtnLister() {
            @Override
            public void cancle() {
                if(null!=mNormalDialog){
                    mNormalDialog.dismiss();
                }
            }

            @Override
            public void sure() {
                if(null!=mNormalDialog){
                    mNormalDialog.dismiss();
                }
                // Confirming closes the dialog and opens the phone binding page.
                PageOperaIm.getInstance().showView(PageType.PHONE_BIND_PAGE, false, null, null, 4);
            }
        });
        // Showing only when not already added keeps repeated taps from adding the dialog twice.
        if (!mNormalDialog.isAdded()) {
            mNormalDialog.show(mActivity.getFragmentManager(), "BindPhone");
        }
    }

    /**
     * The panels are switched even for an empty group id, but the chat itself is set up only with
     * a non-empty id; for example "" hides the list and shows an empty chat area.
     */
    final void showChatPart(String groupId,String groupName){
        mRecycleLin.setVisibility(View.GONE);
        mChatLin.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(groupId)) {
            // This is the group that theResume later sends the read report for.
            GlobalConfig.readReportGroupId = groupId;
            ChatInfo info = new ChatInfo();
            info.setId(groupId);
            info.setType(2);
            // A missing name leaves the ChatInfo without a chat name.
            if(!TextUtils.isEmpty(groupName)){
                info.setChatName(groupName);
            }
            mChatLayout.setChatInfo(info);
            mHasCreat = true;
            // Listeners are registered on every call, so they always capture the group id of the
            // latest opened chat.
            initLister(groupId);
        }
    }

    /**
     * Saves the input as a draft, marks the chat as not shown, and stops any audio message
     * playing.
     */
    public void thePause() {
        if (mChatLayout != null) {
            if (mChatLayout.getInputLayout() != null) {
                mChatLayout.getInputLayout().setDraft();
            }
            if (mChatLayout.getChatManager() != null) {
                mChatLayout.getChatManager().setChatFragmentShow(false);
            }
        }

        AudioPlayer.getInstance().stopPlay();
    }

    /**
     * The read report goes to whichever group id showChatPart last stored in GlobalConfig.
     */
    public void theResume() {
        if (mChatLayout != null && mChatLayout.getChatManager() != null) {
            mChatLayout.getChatManager().setChatFragmentShow(true);
            // No read report is sent until showChatPart has stored a group id there.
            if (!TextUtils.isEmpty(GlobalConfig.readReportGroupId)) {
                mChatLayout.getChatManager().groupReadReport(GlobalConfig.readReportGroupId);

            }
        }
    }

    /**
     * 注册群聊界面的监听，输入@的时候跳转到群成员选择页面
     */
    private void initLister(final String groupId) {
        // Typing @ hides the keyboard and opens the member selection page with the group id in
        // para1, unless mStepAtActivity is false.
        mChatLayout.getInputLayout().setStartActivityListener(new InputLayout.OnStartActivityListener() {
            @Override
            public void onStartGroupMemberSelectActivity() {
                if(mStepAtActivity){
                    CommUtils.hideKeyboardForce(mActivity);
                    FloatBean floatBean = new FloatBean();
                    floatBean.setPara1(groupId);
                    PageOperaIm.getInstance().showView(PageType.GROUP_AT_SELECT_PAGE,false,floatBean,null,4);
                }
            }
        });
        mChatLayout.getTitleBar().setOnRight2ClickListener(new TitleBarLayout.OnRight2ClickListener() {
            @Override
            public void onMoreClick(View v) {
                FloatBean floatBean = new FloatBean();
                floatBean.setPara1(groupId);
                PageOperaIm.getInstance().showView(PageType.GONGGAO_PAGE,false,floatBean,null,4);
            }
        });
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {

            @Override
            public void onUserIconClick(View view, int position, UiMessage message) {
                // A tap looks the sender up as a member of this group before opening their detail
                // page.
                if(message!=null&&message.getMessage()!=null&& !TextUtils.isEmpty(message.getMessage().getUserID())){
                    getUserInfo(message.getMessage().getUserID(),groupId);
                }
            }

            @Override
            public void onUserIconLongClick(View view, final int position, UiMessage message) {
                // A long press fetches the sender's profile and inserts an @ mention of them into
                // the input.
                if(message!=null&&message.getMessage()!=null){
                    getOtherInfo(message.getMessage().getUserID());
                }
            }
        });
        mChatLayout.getMessageLayout().setOnNewMsgLister(new MessageLayout.OnNewMsgLister() {
            @Override
            public void haveNewMsg(int num) {
                // A positive count shows the badge fully opaque with the number as text; zero or a
                // negative count hides it.
                if(num>0){
                    mChatLayout.getNewMsgLin().setVisibility(View.VISIBLE);
                    mChatLayout.getNewMsgLin().getBackground().setAlpha(255);
                    mChatLayout.getNewMsgText().setText(num+"");
                }else {
                    mChatLayout.getNewMsgLin().setVisibility(View.GONE);
                }
            }
        });
        mChatLayout.getNewMsgLin().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the badge jumps the message list to its newest message.
                mChatLayout.getMessageLayout().scrollToEnd();
            }
        });
        List<String> groupIds =  new ArrayList<>();
        groupIds.add(groupId);
        // Asks for this one group's info and reads only the first result; if all members are muted
        // the notice is shown, and on error the notice is left as it was.
        V2TIMManagerImpl.getGroupManager().getGroupsInfo(groupIds, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                if(v2TIMGroupInfoResults!=null&&v2TIMGroupInfoResults.size()>0&&v2TIMGroupInfoResults.get(0)!=null&&v2TIMGroupInfoResults.get(0).getGroupInfo()!=null){
                    if(v2TIMGroupInfoResults.get(0).getGroupInfo().isAllMuted()){
                        mChatLayout.getJinYanNoticeTxt().setVisibility(View.VISIBLE);
                        mChatLayout.getJinYanNoticeTxt().setText("管理员开启了全体禁言");
                    }else {
                        mChatLayout.getJinYanNoticeTxt().setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });

        mChatLayout.getMessageLayout().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only during a smooth scroll: if the first unread row is laid out, the list jumps
                // straight to it; the start position falls back to 0 when there is no data source.
                if(recyclerView!=null&& recyclerView.getLayoutManager()!=null &&recyclerView.getLayoutManager().isSmoothScrolling()){
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int unreadStartPosition = 0;
                    if(mChatLayout.getChatManager()!=null&&mChatLayout.getChatManager().getDataSource()!=null){
                        unreadStartPosition = mChatLayout.getChatManager().getDataSource().getUnReadStartPosition();
                    }
                    if (layoutManager.findViewByPosition(unreadStartPosition)!=null) {
                        //滚动到未读消息的起始位置
                        recyclerView.getLayoutManager().scrollToPosition(unreadStartPosition);
                    }
                }
            }
        });
        // The conversation id is "group_" plus the group id, e.g. "group_abc"; when more than 15
        // messages are unread, e.g. 20, the list scrolls to index 20, and at 15 or fewer nothing
        // moves.
        V2TIMManager.getConversationManager().getConversation(String.format("group_%s",groupId), new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation v2TIMConversation) {
                if(v2TIMConversation!=null&&v2TIMConversation.getUnreadCount()>15){
                    mChatLayout.getMessageLayout().scrollToIndex(v2TIMConversation.getUnreadCount());
                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * An empty member result means the user is no longer in the group and gives a toast; otherwise
     * the detail page opens with the user id in a ChatInfo and the group id in para1.
     */
    final void getUserInfo(final String userId,final String groupId){
        List<String> userIds = new ArrayList<>();
        userIds.add(userId);
        V2TIMManager.getGroupManager().getGroupMembersInfo(groupId, userIds, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {
                if(v2TIMGroupMemberFullInfos!=null&& v2TIMGroupMemberFullInfos.size()>=1){
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setId(userId);
                    FloatSerBean floatSerBean = new FloatSerBean();
                    floatSerBean.setChatInfo(chatInfo);
                    floatSerBean.setPara1(groupId);
                    PageOperaIm.getInstance().showView(PageType.USER_DETAIL_PAGE,false,null,floatSerBean,4);
                }else {
                    showToast("该用户已退出或被踢出群聊");
                }
            }

            @Override
            public void onError(int code, String desc) {
                showToast("获取用户信息失败");
            }
        });
    }

    /**
     * Inserts "@" and then the user's name paired with the user id; an empty result list does
     * nothing, and an error shows a toast.
     */
    final void getOtherInfo(String userId){
        List<String> usersId = new ArrayList<>();
        usersId.add(userId);
        V2TIMManager.getInstance().getUsersInfo(usersId, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if(v2TIMUserFullInfos!=null&&v2TIMUserFullInfos.size()>0){
                    V2TIMUserFullInfo info = v2TIMUserFullInfos.get(0);
                    if(info!=null){
                        mStepAtActivity = false;
                        mChatLayout.getInputLayout().updateInputText("@");
                        // The display text is the nickname, or the user id when the nickname is
                        // empty.
                        mChatLayout.getInputLayout().updateInputText(TextUtils.isEmpty(info.getNickName())?info.getUserID()+"":info.getNickName(),info.getUserID()+"");
                        mStepAtActivity = true;
                    }else {
                        showToast("获取用户信息失败");
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                showToast("获取用户信息失败");
            }
        });
    }

    /**
     * 0: 无@信息，1: 有人@我，2: @所有人，3: 两者都有
     */
    private int getAtInfoType(List<V2TIMGroupAtInfo> v2TIMGroupAtInfos) {
        // A null or empty list both count as no @ information.
        if(v2TIMGroupAtInfos == null) return 0;
        if(v2TIMGroupAtInfos.isEmpty()) return 0;
        boolean atMe = false;
        boolean atAll = false;
        for (V2TIMGroupAtInfo info: v2TIMGroupAtInfos) {
            // 3 is both at once.
            if(info.getAtType() == 1 || info.getAtType() == 3){
                atMe = true;
            }
            // For example types [1, 2] set both flags, and the checks below then return 3.
            if(info.getAtType() == 2 || info.getAtType() == 3){
                atAll = true;
            }
        }
        // Both flags are tested first, so a mix of types reports 3 and not just one of them.
        if(atMe && atAll) return 3;
        if(atAll) return 2;
        if(atMe) return 1;
        return 0;
    }

    /**
     * Maps the type to banner text: 1 shows "someone @ me", 2 shows "@ everyone", 3 shows both,
     * and 0 hides the banner.
     */
    final void updateAtInfoLayout() {
        switch (getAtInfoType(mAtInfoList)) {
            case 1:
                mChatLayout.getAtInfoLin().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoText().setText("[有人@我]");
                break;
            case 2:
                mChatLayout.getAtInfoLin().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoText().setText("[@所有人]");
                break;
            case 3:
                mChatLayout.getAtInfoLin().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoText().setText("[有人@我][@所有人]");
                break;
            default:
                mChatLayout.getAtInfoLin().setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Skipped until showChatPart has set up a chat, so nothing is refreshed while only the join
     * list is shown.
     */
    public void refreshData() {
        if (mHasCreat) {
            mChatLayout.historyDataNotify();
        }
    }

    /**
     * Inserts the chosen members' name cards, paired with their accounts, into the input; does
     * nothing before the chat layout and its input exist.
     */
    public void setData(String accounts, String nameCards) {
        if(null!=mChatLayout&&null!=mChatLayout.getInputLayout()){
            mChatLayout.getInputLayout().updateInputText(nameCards,accounts);
        }
    }

    /**
     * nums must have at least one element, since nums[0] seeds the result; for example [3, 7, 5]
     * gives 7.
     */
    final int findMax(int[] nums){
        int temp = nums[0];
        for (int num:nums
        ) {
            if(num>temp){
                 temp = num;
            }
        }
        return temp;
    }
}
