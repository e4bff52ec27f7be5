/*
 * A one-method callback interface with no arguments and no return value.
 */
package com.brarolin.sdk.interfaces;

/**
 * 所需权限全部获得后回调
 */
public interface PermissionLister {

    void permissionSuccess();
}
