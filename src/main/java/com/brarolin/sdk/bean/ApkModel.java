/*
 * Serializable holder whose fields are all public and mutable, with no accessors; priority is an
 * int and every other field is a string.
 */
package com.brarolin.sdk.bean;

import java.io.Serializable;

/**
 * 更多游戏下载任务的附加信息，随下载进度保存。
 */
public class ApkModel implements Serializable {
    public String id;
    public String name;
    public String packagename;
    public String iconUrl;
    public String url;
    public int priority;
}
