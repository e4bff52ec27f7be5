/*
 * Lets the user pick members of group groupId to mention, from a contact list loaded with that
 * group's members. The selection listener keeps members in step with the checked rows. Confirm
 * returns to the first page with the picked name cards and accounts as space-separated strings in
 * para1 and para2, and cancel returns with no bean. A tap on row 0 is handled by
 * GroupMemberClickListener, which clears the picks and returns an all-members mention instead.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.tengxunim.otherpart.ContactItemBean;
import com.brarolin.sdk.utils.tengxunim.otherpart.ContactListView;
import com.brarolin.sdk.utils.tengxunim.otherpart.GroupInfo;
import com.brarolin.sdk.utils.tengxunim.otherpart.GroupMemberInfo;

import java.util.ArrayList;

public class GroupAtSelectView extends BaseView implements View.OnClickListener{
    private TextView cancelText,sureText;
    private ContactListView memberList;

    /**
     * Kept in selection order. It is package-visible so that the item click listener can clear it.
     */
    ArrayList<GroupMemberInfo> members = new ArrayList<>();//选择的群成员
    private String groupId;

    public GroupAtSelectView(Context context,String groupId) {
        super(context);
        this.groupId = groupId;
    }

    @Override
    public void initView() {
        cancelText = (TextView) MResourceUtils.getView(mView,"cancle");
        sureText = (TextView) MResourceUtils.getView(mView,"sure");
        memberList = (ContactListView) MResourceUtils.getView(mView,"group_create_member_list");

        cancelText.setOnClickListener(this);
        sureText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Only the id is set on a new GroupInfo, and that id is all the member list is given to
        // find the group.
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setId(groupId);
        memberList.setGroupInfo(groupInfo);
        memberList.loadDataSource(ContactListView.DATA_SOURCE_GROUP_MEMBER_LIST);
        memberList.setOnItemClickListener(new GroupMemberClickListener(this));
        memberList.setOnSelectChangeListener(new ContactListView.OnSelectChangeListener() {
            @Override
            public void onSelectChange(ContactItemBean contact, boolean selected) {
                if(selected){
                    // Contacts that are not GroupMemberInfo are ignored when selected and when
                    // deselected. Removal matches by equals on the contact object.
                    if(contact instanceof GroupMemberInfo){
                        members.add((GroupMemberInfo) contact);
                    }
                }else{
                    if(contact instanceof GroupMemberInfo){
                        members.remove(contact);
                    }
                }
            }
        });
    }

    /**
     * This view uses no presenter, so the call is ignored.
     */
    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == cancelText.getId()){
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE,true,null,null,5);
        }else if(v.getId() == sureText.getId()){
            FloatBean bean = new FloatBean();
            bean.setPara1(getNameCards());
            bean.setPara2(getAccounts());
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE,true,bean,null,5);
        }
    }

    /**
     * 名称拼接成字符串
     */
    private String getNameCards(){
        // Each name card is followed by one space, so members A and B give "A B " with a trailing
        // space. An empty selection gives an empty string.
        if(members.size() == 0){
            return "";
        }
        String names = "";
        for(int i=0;i<members.size();i++){
            names += members.get(i).getNameCard();
            names += " ";
        }
        return names;
    }

    /**
     * 账号拼接成字符串
     */
    private String getAccounts(){
        // Built in the same order and format as the names, so the nth account belongs to the nth
        // name.
        if(members.size() == 0){
            return "";
        }
        String accounts = "";
        for(int i=0;i<members.size();i++){
            accounts += members.get(i).getAccount();
            accounts += " ";
        }
        return accounts;
    }

}
