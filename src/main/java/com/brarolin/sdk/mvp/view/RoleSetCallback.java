/*
 * Role-setting callback from TestPanelView.uploadRole that shows a failure or success toast
 * through the view's context.
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.interfaces.RoleSetLister;
import com.brarolin.sdk.utils.CommUtils;

class RoleSetCallback implements RoleSetLister {

    RoleSetCallback(TestPanelView view){
        this.view=view;
    }
    private TestPanelView view;
    @Override
    public void setRoleFail() {
        CommUtils.showToast(view.mContext,"设置角色失败");
    }

    @Override
    public void setRoleSuccess() {
        CommUtils.showToast(view.mContext,"设置角色成功");
    }
}
