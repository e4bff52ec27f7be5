/*
 * Applies contact-list selection changes to the members list of a GroupAtSelectView by writing
 * into the view's field directly.
 */
package com.brarolin.sdk.mvp.view;

import android.text.TextUtils;

import com.brarolin.sdk.utils.tengxunim.otherpart.ContactItemBean;
import com.brarolin.sdk.utils.tengxunim.otherpart.ContactListView;
import com.brarolin.sdk.utils.tengxunim.otherpart.GroupMemberInfo;

/**
 * Keeps GroupAtSelectView.members in step with the contact list's selection.
 */
class GroupMemberSelectListener implements ContactListView.OnSelectChangeListener {

    GroupMemberSelectListener(GroupAtSelectView view){
        this.view=view;
    }
    private GroupAtSelectView view;
    @Override
    public void onSelectChange(ContactItemBean contact, boolean selected) {
        if (selected){
            //添加
            GroupMemberInfo info = new GroupMemberInfo();
            info.setAccount(contact.getId());
            // The name card falls back to the id when the nickname is empty, so id "u1" with no
            // nickname gets the name card "u1".
            info.setNameCard(TextUtils.isEmpty(contact.getNickname())?contact.getId():contact.getNickname());
            view.members.add(info);
        } else {
            //移除
            for (int i = view.members.size() - 1; i >= 0; i--) {
                if (view.members.get(i).getAccount().equals(contact.getId())){
                    view.members.remove(i);
                }
            }
        }
    }
}
