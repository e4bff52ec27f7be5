// A stand-in for OkServer's download task: fetches one file with OkHttp into the download folder, resuming from the bytes on disk.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask {
    /** notifyListeners 的事件；结果用 Progress.ERROR / Progress.FINISH */
    private static final int START = -1, PROGRESS = -2, REMOVE = -3;
    public final Progress progress;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    /** 同一个 tag 只保留最后注册的监听 */
    private final Map<Object, DownloadListener> mListeners = new LinkedHashMap<>();
    /** 当前有效的下载；暂停或删除后置空，旧线程看到后自行退出 */
    private volatile Runner mRunner;

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask extra1(Object extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        synchronized (mListeners) {
            mListeners.put(listener.tag, listener);
        }
        return this;
    }

    /**
     * This stub starts a task that was never saved, while OkServer's start throws an
     * IllegalStateException unless save was called first.
     */
    public synchronized void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) return;
        progress.status = Progress.WAITING;
        progress.exception = null;
        mRunner = new Runner();
        notifyListeners(START);
        OkDownload.getInstance().getThreadPool().execute(mRunner);
    }

    public synchronized void pause() {
        if (progress.status != Progress.WAITING && progress.status != Progress.LOADING) return;
        OkDownload.getInstance().getThreadPool().remove(mRunner);
        mRunner = null;
        progress.status = Progress.PAUSE;
        notifyListeners(PROGRESS);
    }

    /** 停止下载并删除记录，由 OkDownload.removeTask 调用 */
    public void remove() {
        // Unlike OkServer's remove, this one does not take the task out of OkDownload's map and
        // does not return it, and there is no remove(true) that also deletes the file.
        synchronized (this) {
            OkDownload.getInstance().getThreadPool().remove(mRunner);
            mRunner = null;
        }
        DownloadManager.getInstance().delete(progress.tag);
        notifyListeners(REMOVE);
    }

    private void notifyListeners(final int what) {
        final List<DownloadListener> listeners;
        synchronized (mListeners) {
            listeners = new ArrayList<>(mListeners.values());
        }
        mMain.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener l : listeners) {
                    if (what == REMOVE) {
                        l.onRemove(progress);
                        continue;
                    }
                    if (what == START) l.onStart(progress);
                    l.onProgress(progress);
                    if (what == Progress.ERROR) l.onError(progress);
                    if (what == Progress.FINISH) l.onFinish(new File(progress.filePath), progress);
                }
            }
        });
    }

    private synchronized boolean isCurrent(Runner runner, int newStatus) {
        if (mRunner != runner) return false;
        progress.status = newStatus;
        if (newStatus != Progress.LOADING) mRunner = null;
        return true;
    }

    /** 线程池里排队时，priority 大的先执行 */
    private class Runner implements Runnable, Comparable<Runner> {
        private final int mPriority = progress.priority;

        @Override
        public int compareTo(Runner o) {
            return Integer.compare(o.mPriority, mPriority);
        }

        @Override
        public void run() {
            if (!isCurrent(this, Progress.LOADING)) return;
            notifyListeners(PROGRESS);
            File dir = new File(progress.folder);
            File file = new File(dir, progress.fileName);
            progress.filePath = file.getAbsolutePath();
            try {
                dir.mkdirs();
                long start = file.length();
                Request request = new Request.Builder().url(progress.url).header("Range", "bytes=" + start + "-").build();
                try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    // 206 是续传；200 时服务器从头发送
                    boolean append = response.code() == 206;
                    if (!append) start = 0;
                    long length = response.body().contentLength();
                    progress.totalSize = length < 0 ? -1 : start + length;
                    progress.currentSize = start;
                    long lastNotify = 0;
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            if (mRunner != this) return;
                            out.write(buffer, 0, n);
                            // This stub keeps the progress only in memory, while OkServer also
                            // writes it to the download database as the download runs.
                            progress.currentSize += n;
                            if (progress.totalSize > 0) progress.fraction = (float) progress.currentSize / progress.totalSize;
                            long now = System.currentTimeMillis();
                            if (now - lastNotify >= 300) {
                                lastNotify = now;
                                notifyListeners(PROGRESS);
                            }
                        }
                    }
                }
                if (isCurrent(this, Progress.FINISH)) {
                    progress.fraction = 1;
                    notifyListeners(Progress.FINISH);
                }
            } catch (Exception e) {
                if (isCurrent(this, Progress.ERROR)) {
                    progress.exception = e;
                    notifyListeners(Progress.ERROR);
                }
            }
        }
    }
}
