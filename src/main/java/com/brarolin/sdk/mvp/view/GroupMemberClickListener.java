/*
 * Handles taps on GroupAtSelectView's member list, where only position 0, the all-members row,
 * acts. That tap clears any individual picks and returns to the first page. It puts an all-members
 * label in para1 and a fixed marker string in para2, the same slots the confirm button fills. Taps
 * on other rows do nothing here.
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.tengxunim.otherpart.ContactItemBean;
import com.brarolin.sdk.utils.tengxunim.otherpart.ContactListView;

class GroupMemberClickListener implements ContactListView.OnItemClickListener {
    final GroupAtSelectView view;

    GroupMemberClickListener(GroupAtSelectView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(int position, ContactItemBean contact) {
        if(position == 0){//@所有人
            view.members.clear();

            FloatBean bean = new FloatBean();
            bean.setPara1("所有人");
            bean.setPara2("__kImSDK_MesssageAtALL__");
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE,true,bean,null,5);
        }
    }
}
