package com.brarolin.sdk.bean;

/**
 * 没有 data 内容的返回。
 */
public class NoBean {
}
