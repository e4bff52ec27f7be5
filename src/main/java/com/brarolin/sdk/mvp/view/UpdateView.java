/*
 * Shows an app update prompt from an UpdateInfoBean and downloads and installs the new APK with
 * OkDownload. initData fills in the version and notes and hides the later button when status is 2.
 * onClick either continues to login through SdkManager.stepLogin or starts download. download
 * reuses a finished task whose file still exists, or registers a listener on a new or existing
 * task, and that listener drives the progress bar, the status text and the button state until
 * install.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarolin.sdk.bean.UpdateInfoBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;

/**
 * 版本更新页：status 1 可选更新（可“稍后再说”进入登录），2 强制更新（只能更新）。
 * 安装包用 OkDownload 下载（以下载地址为 tag），下载完成后安装
 */
public class UpdateView extends BaseView implements View.OnClickListener {

    private final UpdateInfoBean mBean;
    private TextView mVersionTxt, mContentTxt, mStatusTxt, mCancleBtn, mBtn;
    private ProgressBar mProgressBar;

    public UpdateView(Context context, UpdateInfoBean bean) {
        super(context);
        mBean = bean;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
    }

    @Override
    public void initView() {
        mVersionTxt = MResourceUtils.getView(mView, "update_version");
        mContentTxt = MResourceUtils.getView(mView, "update_content");
        mProgressBar = MResourceUtils.getView(mView, "pb_progress");
        mStatusTxt = MResourceUtils.getView(mView, "update_status");
        mCancleBtn = MResourceUtils.getView(mView, "cancle");
        mBtn = MResourceUtils.getView(mView, "btn");
        mCancleBtn.setOnClickListener(this);
        mBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With no bean, the layout's default texts stay and the later button stays visible;
        // download() then shows the no-address toast.
        if (mBean == null) {
            return;
        }
        mVersionTxt.setText("最新版本：" + (TextUtils.isEmpty(mBean.getVersion()) ? "" : mBean.getVersion()));
        mContentTxt.setText(TextUtils.isEmpty(mBean.getContent()) ? "修复已知问题，优化游戏体验" : mBean.getContent());
        // Only status 2 hides the later button; any other status, 1 included, shows it.
        mCancleBtn.setVisibility(mBean.getStatus() == 2 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (!CommUtils.isFastClick()) {
            return;
        }
        if (v.getId() == mCancleBtn.getId()) {
            // Skips the update and goes on to login; any download already started is not stopped
            // here.
            SdkManager.getInstance().stepLogin();
        } else if (v.getId() == mBtn.getId()) {
            download();
        }
    }

    private void download() {
        String url = mBean == null ? null : mBean.getDownUrl();
        if (TextUtils.isEmpty(url)) {
            showToast("获取下载地址失败");
            return;
        }
        // Tasks are looked up by the download URL, so pressing the button again or reopening the
        // page finds the same task.
        DownloadTask task = OkDownload.getInstance().getTask(url);
        // A finished task whose APK file still exists is installed right away, with no new
        // download. If the file has been deleted, the code falls through and the existing task is
        // started again.
        if (task != null && task.progress.status == Progress.FINISH && CommUtils.isApkFileExit(task.progress.filePath)) {
            CommUtils.installApk(mContext, new File(task.progress.filePath));
            return;
        }
        if (task == null) {
            // A new task is created only when none exists; an existing paused or failed task is
            // reused and restarted.
            task = OkDownload.request(url, OkGo.get(url));
        }
        mProgressBar.setVisibility(View.VISIBLE);
        mStatusTxt.setVisibility(View.VISIBLE);
        // The button stays disabled until onError or onFinish, so repeated taps can't register
        // more listeners during a download.
        mBtn.setEnabled(false);
        // The listener is registered under the URL as its tag, matching the task key above.
        task.register(new DownloadListener(url) {
            @Override
            public void onStart(Progress progress) {
            }

            @Override
            public void onProgress(Progress progress) {
                // fraction runs from 0 to 1. For example, 0.456 sets the bar to 45 through the int
                // cast, while the %.0f format rounds the text to "正在下载 46%".
                mProgressBar.setProgress((int) (progress.fraction * 100));
                mStatusTxt.setText(String.format("正在下载 %.0f%%", progress.fraction * 100));
            }

            @Override
            public void onError(Progress progress) {
                mStatusTxt.setText("下载失败，请重试");
                mBtn.setText("重新下载");
                // Enabling the button again lets the next tap call download(), which reuses this
                // failed task.
                mBtn.setEnabled(true);
            }

            @Override
            public void onFinish(File file, Progress progress) {
                mStatusTxt.setText("下载完成");
                mBtn.setText("立即安装");
                mBtn.setEnabled(true);
                // Installs at once. The button text changes so that a later tap, finding the task
                // finished with its file present, installs again.
                CommUtils.installApk(mContext, file);
            }

            @Override
            public void onRemove(Progress progress) {
            }
        }).start();
    }
}
