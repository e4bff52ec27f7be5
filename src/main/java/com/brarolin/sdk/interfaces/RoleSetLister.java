/*
 * Two no-argument callbacks, one for a role report that succeeded and one for a report that
 * failed.
 */
package com.brarolin.sdk.interfaces;

/**
 * 游戏实现的角色上报结果回调
 */
public interface RoleSetLister {

    void setRoleSuccess();

    void setRoleFail();
}
