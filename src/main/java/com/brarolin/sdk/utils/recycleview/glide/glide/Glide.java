/*
 * Entry point for a small image loader: with picks a context, load chooses a URL or a resource id,
 * and the returned RequestBuilder does the work. The static fields are shared by every request:
 * one HTTP client, a three-thread download pool, a main-thread handler, a byte-limited memory
 * cache keyed by URL, and a weak map from each ImageView to the URL it currently expects.
 */
package com.brarolin.sdk.utils.recycleview.glide.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/**
 * 简易图片加载入口: Glide.with(context).load(地址或资源 id)...into(imageView)。
 * 网络图片经 OkHttp 在后台线程下载解码, 回主线程设给 ImageView。
 */
public class Glide {
    static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * At most three downloads run at once; others wait in the pool's queue.
     */
    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * 按地址缓存解码好的图片, 上限为可用内存的 1/8
     */
    static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /**
     * 每个 ImageView 最近一次要加载的地址(只在主线程读写); 列表项被复用后, 旧请求的结果就不再设上去
     */
    static final Map<ImageView, String> TARGETS = new WeakHashMap<>();

    private final Context mContext;

    private Glide(Context context) {
        // The application context outlives background loads without holding an Activity; the raw
        // context is used when it is null.
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    public RequestBuilder load(String url) {
        // A null URL becomes "", keeping null as the resource marker; an empty URL then fails in
        // the request and shows the error image.
        return new RequestBuilder(mContext, url == null ? "" : url, 0);
    }

    public RequestBuilder load(int resId) {
        // A null URL tells into to set the resource directly.
        return new RequestBuilder(mContext, null, resId);
    }
}
