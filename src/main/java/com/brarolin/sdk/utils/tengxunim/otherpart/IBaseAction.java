package com.brarolin.sdk.utils.tengxunim.otherpart;

/**
 * 输入区“更多”面板中的一项操作
 */
public interface IBaseAction {
}
