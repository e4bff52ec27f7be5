// A stand-in for OkServer's download manager: keeps the download tasks by tag and runs them on its thread pool.
package com.lzy.okserver;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadTask;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

public class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();
    private final Map<String, DownloadTask> mTasks = new LinkedHashMap<>();
    /** 排队的任务按 priority 从高到低执行 */
    private final ThreadPoolExecutor mPool = new ThreadPoolExecutor(3, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>());
    private String mFolder;

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    public void setFolder(String folder) {
        mFolder = folder;
    }

    public ThreadPoolExecutor getThreadPool() {
        return mPool;
    }

    public synchronized DownloadTask getTask(String tag) {
        return mTasks.get(tag);
    }

    public void removeTask(String tag) {
        DownloadTask task;
        synchronized (this) {
            task = mTasks.remove(tag);
        }
        if (task != null) task.remove();
    }

    /** 同一个 tag 已有任务时返回原任务 */
    public static DownloadTask request(String tag, Request request) {
        // This stub takes a plain okhttp3 Request, while OkServer's request takes an OkGo request
        // such as one built with OkGo.get.
        synchronized (INSTANCE) {
            DownloadTask task = INSTANCE.mTasks.get(tag);
            if (task == null) {
                Progress progress = new Progress();
                progress.tag = tag;
                progress.url = request.url().toString();
                progress.folder = INSTANCE.mFolder;
                List<String> segments = request.url().pathSegments();
                String name = segments.get(segments.size() - 1);
                progress.fileName = name.isEmpty() ? tag : name;
                task = new DownloadTask(progress);
                INSTANCE.mTasks.put(tag, task);
            }
            return task;
        }
    }

    /** 把保存的记录重新变成任务；下载中的记录没有线程在跑，当作暂停 */
    public static void restore(List<Progress> progressList) {
        // This stub returns nothing, while OkServer's restore returns the list of tasks it made.
        synchronized (INSTANCE) {
            for (Progress progress : progressList) {
                if (INSTANCE.mTasks.containsKey(progress.tag)) continue;
                if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
                    progress.status = Progress.PAUSE;
                }
                INSTANCE.mTasks.put(progress.tag, new DownloadTask(progress));
            }
        }
    }
}
