package com.brarolin.sdk.utils.recycleview.glide.glide.load.engine;

/**
 * 图片的磁盘缓存方式。ALL: 取到的图片存进应用缓存目录, 之后同一地址直接从磁盘读; 不指定时只用内存缓存。
 */
public enum DiskCacheStrategy {
    ALL
}
