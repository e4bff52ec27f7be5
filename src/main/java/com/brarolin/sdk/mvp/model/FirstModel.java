package com.brarolin.sdk.mvp.model;

/**
 * 首页：没有请求
 */
public class FirstModel {
}
