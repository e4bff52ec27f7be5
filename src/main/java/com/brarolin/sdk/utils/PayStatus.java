/*
 * Plain enum with three constants and no fields or behaviour.
 */
package com.brarolin.sdk.utils;

/**
 * 支付结果状态：成功、失败、无法判别（取消或需查看后台）
 */
public enum PayStatus {
    SUCCESS,
    FAIL,
    NO_STATUS
}
