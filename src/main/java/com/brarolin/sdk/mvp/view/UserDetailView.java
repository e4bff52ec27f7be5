/*
 * Shows one group member's profile inside a group chat. initData asks the IM SDK's group manager
 * about two users in mGroupId: the member from mChatInfo, and the current user. Each success
 * callback passes its single result to showMemberInfo or initSelf, and both post their view
 * updates through MainHandler. The current user's role decides whether the ID line is visible. The
 * viewed member's info is kept in mUserInfo for the transfer button, which opens a transfer page
 * in the game box. The two queries are independent, so their results may arrive in either order.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.bean.StepBoxBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.MainHandler;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.recycleview.glide.glide.Glide;
import com.brarolin.sdk.utils.recycleview.glide.glide.load.engine.DiskCacheStrategy;
import com.brarolin.sdk.utils.tengxunim.otherpart.ChatInfo;
import com.brarolin.sdk.utils.tengxunim.otherpart.LineControllerView;
import com.brarolin.sdk.weight.NewCircleView;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;
import com.brarolin.sdk.utils.ExtraKeys;

public class UserDetailView extends BaseView implements View.OnClickListener {

    //返回
    private ImageView mTopReturn;
    //头像
    NewCircleView mHeadImg;
    //名字
    TextView mNameTxt;
    TextView mUserIdTxt;
    /**
     * -1 means no role has been loaded yet; both fields are reset to it on every initData.
     */
    int mSelfRole = -1,mMemberRole = -1;
    String mHeadStr;
    //进入时间
    LineControllerView mAddTimeView;
    //禁言时间
    LineControllerView mJinYanTimeView;
    //身份类型
    LineControllerView mActionTypeView;
    TextView mZhuanZhangTxt;
    /**
     * Set only when the member query succeeds; the transfer click refuses to proceed while it is
     * null.
     */
    V2TIMGroupMemberFullInfo mUserInfo;

    private String mGroupId;
    private ChatInfo mChatInfo;


    /**
     * groupId scopes every member query this page makes.
     */
    public UserDetailView(Context context,String groupId,ChatInfo chatInfo) {
        super(context);
        this.mChatInfo = chatInfo;
        this.mGroupId = groupId;
    }

    /**
     * This page uses no presenter, so the argument is ignored.
     */
    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    @Override
    public void initView() {
        mTopReturn = MResourceUtils.getView(mView,"top_return");
        mHeadImg = MResourceUtils.getView(mView,"img");
        mNameTxt = MResourceUtils.getView(mView,"name");
        mUserIdTxt = MResourceUtils.getView(mView,"userid");
        mAddTimeView = MResourceUtils.getView(mView,"join_time");
        mJinYanTimeView = MResourceUtils.getView(mView,"jinyan_time");
        mActionTypeView = MResourceUtils.getView(mView,"action_type");
        mZhuanZhangTxt = MResourceUtils.getView(mView,"zhuanzhang");
        mTopReturn.setOnClickListener(this);
        mZhuanZhangTxt.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mSelfRole = -1;
        mMemberRole = -1;
        // The member query is skipped when chat info or its ID is missing, but the self query
        // always runs.
        if (mChatInfo != null && !TextUtils.isEmpty(mChatInfo.getId())){
            getUserInfo(mChatInfo.getId(),false);
        }
        getUserInfo(CommUtils.getUserId(),true);
    }

    private void getUserInfo(String userId,boolean self){
        List<String> list = new ArrayList<>();
        list.add(userId);
        // A one-ID list is sent; the reply is used only when exactly one entry comes back, and
        // errors are ignored, leaving the views as they were.
        V2TIMManager.getGroupManager().getGroupMembersInfo(mGroupId, list, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {
                if (v2TIMGroupMemberFullInfos != null){
                    if (v2TIMGroupMemberFullInfos.size() == 1){
                        V2TIMGroupMemberFullInfo info = v2TIMGroupMemberFullInfos.get(0);
                        if (!self){
                            mUserInfo = info;
                            showMemberInfo(info);
                        }else{
                            initSelf(info);
                        }
                    }
                }
            }
            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * The ID line stays visible only for roles 400 and 300, which showMemberInfo labels as group
     * owner and admin; -1 or any other role hides it.
     */
    final void initSelf(V2TIMGroupMemberFullInfo memberFullInfo){
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (memberFullInfo != null){
                    mSelfRole = memberFullInfo.getRole();
                    if (mSelfRole != -1){
                        if (mSelfRole == 400 || mSelfRole == 300){
                            mUserIdTxt.setVisibility(View.VISIBLE);
                        }else{
                            mUserIdTxt.setVisibility(View.GONE);
                        }
                    }else{
                        mUserIdTxt.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
    /**
     * Fills the page from one member's data.
     */
    final void showMemberInfo(V2TIMGroupMemberFullInfo memberFullInfo){
        // Posted through MainHandler so that the view writes happen on that handler's thread, not
        // inside the SDK callback.
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (memberFullInfo != null){

                    //显示转账控件
                    if (memberFullInfo.getUserID() != null && CommUtils.getUserId() != null
                            && !CommUtils.getUserId().equals(memberFullInfo.getUserID())){
                        mZhuanZhangTxt.setVisibility(View.VISIBLE);
                    }else{
                        mZhuanZhangTxt.setVisibility(View.GONE);
                    }
                    // A null face URL becomes an empty string; Glide then falls back to the
                    // default_head drawable.
                    mHeadStr = memberFullInfo.getFaceUrl() == null ? "" : memberFullInfo.getFaceUrl();
                    Glide.with(mContext).load(mHeadStr == null ? "" : mHeadStr)
                            .placeholder(MResourceUtils.getDrawableId(mContext,"default_head"))
                            .error(MResourceUtils.getDrawableId(mContext,"default_head"))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mHeadImg);

                    mNameTxt.setText(TextUtils.isEmpty(memberFullInfo.getNickName()) ? "暂无昵称" : memberFullInfo.getNickName());
                    mUserIdTxt.setText(memberFullInfo.getUserID() == null ? "ID:0" : "ID:"+memberFullInfo.getUserID());
                    // The join time is formatted by CommUtils; the true flag selects its format.
                    mAddTimeView.setContent(CommUtils.getDateToStringTimeForm(memberFullInfo.getJoinTime(),true));

                    // muteUntil is multiplied by 1000 before formatting, for example 1700 becomes
                    // 1700000L; a value of 0 or less leaves the mute row at its previous
                    // visibility.
                    if (memberFullInfo.getMuteUntil() > 0){
                        String time = CommUtils.getJinYanTime(memberFullInfo.getMuteUntil() * 1000L);
                        // A result of "0" or null hides the mute row.
                        if (time != null && !time.equals("0")){
                            mJinYanTimeView.setVisibility(View.VISIBLE);
                            mJinYanTimeView.setContent(time);
                        }else{
                            mJinYanTimeView.setVisibility(View.GONE);
                        }
                    }

                    // Roles outside member, 300 and 400 are labelled as unknown.
                    if (memberFullInfo.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER){
                        mActionTypeView.setContent("普通成员");
                    }else if (memberFullInfo.getRole() == 300){
                        mActionTypeView.setContent("群管理员");
                    }else if (memberFullInfo.getRole() == 400){
                        mActionTypeView.setContent("群主");
                    }else{
                        mActionTypeView.setContent("未知角色");
                    }
                    mMemberRole = memberFullInfo.getRole();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Going back skips the fast-click guard and returns to FIRST_PAGE.
        if (v.getId() == mTopReturn.getId()){
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, true,
                    null,null,5);
        }else if (v.getId() == mZhuanZhangTxt.getId()){
            if (!CommUtils.isFastClick()){
                return;
            }
            // This blocks a transfer before the member query has succeeded or when the member has
            // no ID.
            if (mUserInfo == null || TextUtils.isEmpty(mUserInfo.getUserID())){
                showToast("获取用户信息失败，请稍后重试");
                return;
            }
            // The transfer page receives the member's ID, nickname and face URL as para1 to para3.
            StepBoxBean stepBoxBean = new StepBoxBean();
            stepBoxBean.setStepInFlag(ExtraKeys.ZHAUNZHANG_PAGE);
            stepBoxBean.setPara1(mUserInfo.getUserID());
            stepBoxBean.setPara2(mUserInfo.getNickName());
            stepBoxBean.setPara3(mUserInfo.getFaceUrl());
            CommUtils.startGameBox(mContext,stepBoxBean);
        }
    }
}
