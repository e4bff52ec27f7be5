// A stand-in for OkGo's download record: the state of one download as its listeners see it.
package com.lzy.okgo.model;

public class Progress {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String fileName;
    public String filePath;
    /** 已下载比例 0~1 */
    public volatile float fraction;
    /** -1 表示服务器没给长度 */
    public volatile long totalSize = -1;
    public volatile long currentSize;
    public volatile int status = NONE;
    public int priority;
    public Throwable exception;
    public Object extra1;
}
