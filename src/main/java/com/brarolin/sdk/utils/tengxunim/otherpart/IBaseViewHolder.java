package com.brarolin.sdk.utils.tengxunim.otherpart;

/**
 * 列表中一行的 ViewHolder
 */
public interface IBaseViewHolder {
}
