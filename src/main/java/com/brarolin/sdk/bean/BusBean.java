package com.brarolin.sdk.bean;

/**
 * EventBus 事件，悬浮窗左右位置切换时发送。
 */
public class BusBean {
}
