// A stand-in for OkGo's download table: keeps the saved download records in memory for this process.
package com.lzy.okgo.db;

import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final Map<String, Progress> mRecords = new LinkedHashMap<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized List<Progress> getAll() {
        return new ArrayList<>(mRecords.values());
    }

    public synchronized void replace(Progress progress) {
        mRecords.put(progress.tag, progress);
    }

    public synchronized void delete(String tag) {
        mRecords.remove(tag);
    }
}
