/*
 * Holds one load's options and runs it. into either sets a resource directly, serves a
 * memory-cache hit, or shows the placeholder and fetches on the pool; the result is posted back to
 * the main thread and applied only if the view still expects this URL. fetch reads the disk cache
 * when enabled, otherwise downloads with OkHttp, and writes decoded downloads to disk.
 */
package com.brarolin.sdk.utils.recycleview.glide.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.brarolin.sdk.utils.recycleview.glide.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 一次图片加载请求: 加载中显示 placeholder, 失败(地址为空、网络错误、无法解码)显示 error
 */
public class RequestBuilder {
    private final Context mContext;
    private final String mUrl;
    private final int mResId;
    private int mPlaceholder;
    private int mError;
    private boolean mDiskCache;

    RequestBuilder(Context context, String url, int resId) {
        mContext = context;
        mUrl = url;
        mResId = resId;
    }

    public RequestBuilder placeholder(int resId) {
        mPlaceholder = resId;
        return this;
    }

    public RequestBuilder error(int resId) {
        mError = resId;
        return this;
    }

    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        // Only ALL enables the disk cache; null or anything else leaves it off.
        mDiskCache = strategy == DiskCacheStrategy.ALL;
        return this;
    }

    public void into(final ImageView view) {
        if (mUrl == null) {
            // 本地资源直接设置, 并作废这个视图上还没回来的网络请求
            Glide.TARGETS.remove(view);
            view.setImageResource(mResId);
            return;
        }
        // Recorded before the cache check, so an older pending request for a different URL on this
        // view is discarded when it returns.
        Glide.TARGETS.put(view, mUrl);
        Bitmap cached = Glide.MEMORY.get(mUrl);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        if (mPlaceholder != 0) {
            view.setImageResource(mPlaceholder);
        }
        Glide.EXECUTOR.execute(() -> {
            final Bitmap bitmap = fetch();
            Glide.MAIN.post(() -> {
                // The view was reused for another URL or a resource after this request began, so
                // this result must not overwrite it.
                if (!mUrl.equals(Glide.TARGETS.get(view))) {
                    return;
                }
                // Cleared after one delivery; a second request for the same URL on the view then
                // finds no entry and is dropped.
                Glide.TARGETS.remove(view);
                if (bitmap != null) {
                    Glide.MEMORY.put(mUrl, bitmap);
                    view.setImageBitmap(bitmap);
                } else if (mError != 0) {
                    view.setImageResource(mError);
                }
            });
        });
    }

    /**
     * 后台线程: 先查磁盘缓存, 再下载; 任何失败都返回 null
     */
    private Bitmap fetch() {
        try {
            // The file name is the MD5 of the URL in hex; toString(16) drops leading zeros, so
            // names can be shorter than 32 characters but stay one per digest.
            File file = new File(new File(mContext.getCacheDir(), "image_cache"),
                    new BigInteger(1, MessageDigest.getInstance("MD5").digest(mUrl.getBytes("UTF-8"))).toString(16));
            // A disk hit skips the network entirely, even when the file no longer decodes.
            if (mDiskCache && file.exists()) {
                return BitmapFactory.decodeFile(file.getPath());
            }
            byte[] bytes;
            // try-with-resources closes the response after its body is read into memory.
            try (Response response = Glide.CLIENT.newCall(new Request.Builder().url(mUrl).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                bytes = response.body().bytes();
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // Only bytes that decoded to a bitmap are written, so a failed download never reaches
            // the disk cache.
            if (bitmap != null && mDiskCache) {
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(bytes);
                }
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
