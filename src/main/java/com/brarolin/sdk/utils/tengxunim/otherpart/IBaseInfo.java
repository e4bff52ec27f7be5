package com.brarolin.sdk.utils.tengxunim.otherpart;

/**
 * 列表中一条数据
 */
public interface IBaseInfo {
}
