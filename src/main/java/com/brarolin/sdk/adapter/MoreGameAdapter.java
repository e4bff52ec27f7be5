/*
 * Fills a RecyclerView of game rows, each showing an icon, name, download count and description,
 * plus one action button whose label doubles as the download state. The MyVm holder's setData
 * binds a row and stores a task key on the button's content description. That key combines the
 * item id with the adapter's creation time and names the OkDownload task. A click goes through
 * onClickDownload, which pauses the task or opens the app, or hands off to doNeedPermissionAction
 * to start, resume or install. GameDownloadListener forwards task events to updateProgress, which
 * sets the progress bar and label from the task status, and the listener installs the file once
 * the download finishes.
 */
package com.brarolin.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarolin.sdk.bean.ApkModel;
import com.brarolin.sdk.bean.MoreGameBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.NonNull;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;
import com.brarolin.sdk.weight.ShadeImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.List;

public class MoreGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    private List<MoreGameBean.Item> mList;
    private LayoutInflater mInflater;
    /**
     * 来区分更多游戏
     */
    private long mNowTime = 0L;

    public MoreGameAdapter(Context mContext, List<MoreGameBean.Item> mList) {
        this.mContext = mContext;
        // Stamped once per adapter, so every row key built in setData carries this instance's
        // time; rows of a newer adapter will not find tasks keyed by an older one.
        mNowTime = System.currentTimeMillis();
        this.mList = mList;
        mInflater = LayoutInflater.from(mContext);
    }


    /**
     * Acts on the label read before the click: "下载" starts a new task, "继续" reattaches a listener
     * to the stored task under tag and restarts it, and "安装" installs the finished file; any other
     * label, such as a percentage or "打开", falls through with no action.
     */
    private void doNeedPermissionAction(MoreGameBean.Item item, String btnTxt, ProgressBar mProgressBar, TextView mBtnTxt, String tag) {
        if (btnTxt.equals("下载")) {
            startDownload(item, mProgressBar, mBtnTxt, tag);

        } else if (btnTxt.equals("继续")) {
            OkDownload.getInstance().getTask(tag).register(new GameDownloadListener(tag, mProgressBar, mBtnTxt)).start();

        } else if (btnTxt.equals("安装")) {
            boolean isCanRequest = true;
            // Below Android O there is no per-app install permission to query, so isCanRequest
            // stays true and the install goes ahead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                isCanRequest = mContext.getPackageManager().canRequestPackageInstalls();
            }
            if (isCanRequest) {
                DownloadTask task = OkDownload.getInstance().getTask(tag);
                CommUtils.installApk(mContext, new File(task.progress.filePath));
            } else {
                //做一个友好的提醒
                CommUtils.showToast(mContext, "请授予安装未知来源应用的权限");
                // Sends the user to the unknown-sources settings page for this package; this
                // branch requires mContext to be an Activity for the cast to succeed.
                Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                ((Activity)mContext).startActivityForResult(intent, 10086);
            }
        }
    }

    /**
     * Entry point for the row button, where the label is the state: a percentage or "等待" pauses
     * the task, and "打开" launches the installed app by package name. The label is then still
     * passed to doNeedPermissionAction, which reacts only to the download, continue and install
     * labels.
     */
    final void onClickDownload(MoreGameBean.Item item, ProgressBar mProgressBar, TextView mBtnTxt, String tag) {
        if (item == null) {
            CommUtils.showToast(mContext, "获取游戏信息失败");
        } else {
            String btnTxt = mBtnTxt.getText().toString();
            if (btnTxt.contains("%") || btnTxt.equals("等待")) {
                //正在下载时，暂停下载
                DownloadTask task = OkDownload.getInstance().getTask(tag);
                if (task != null)
                    task.pause();
            } else if (btnTxt.equals("打开")) {
                //打开
                try {
                    // Any exception from the launch is printed and swallowed, leaving the row
                    // unchanged.
                    CommUtils.openOtherApp(mContext, item.getApkname());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            doNeedPermissionAction(item, btnTxt, mProgressBar, mBtnTxt, tag);
        }
    }

    /**
     * Relays OkDownload callbacks for one task to the row views it was created with; mFlag is the
     * task key that updateProgress compares with the button's content description.
     */
    private class GameDownloadListener extends DownloadListener {
        ProgressBar mProgressBar;
        TextView mBtnTxt;
        String mFlag;

        public GameDownloadListener(Object tag, ProgressBar mProgressBar, TextView mBtnTxt) {
            super(tag);
            // The tag is cast to String, so callers must pass the string task key.
            this.mFlag = (String) tag;
            this.mProgressBar = mProgressBar;
            this.mBtnTxt = mBtnTxt;
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            updateProgress(progress, mProgressBar, mBtnTxt, mFlag);
        }

        @Override
        public void onError(Progress progress) {
            // Errors only print the cause here; the row shows the error state ("继续") the next time
            // setData calls updateProgress for this key.
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Refreshes the row to its finished label, then launches the installer for the
            // downloaded file at once, without waiting for a click.
            updateProgress(progress, mProgressBar, mBtnTxt, mFlag);
            CommUtils.installApk(mContext, new File(progress.filePath));
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    /**
     * Builds an ApkModel from the item and stores it as extra1, so later updateProgress calls can
     * read its package name; the request is saved under tag before the listener is attached and
     * the download started.
     */
    private void startDownload(MoreGameBean.Item item, ProgressBar mProgressBar, TextView mBtnTxt, String tag) {
        if (item == null) return;
        try {
            ApkModel apkModel = new ApkModel();
            apkModel.id = tag;
            apkModel.name = item.getGamename();
            apkModel.packagename = item.getApkname();
            apkModel.iconUrl = item.getPic1();
            apkModel.url = item.getDownUrl();
            OkDownload.request(tag, OkGo.get(apkModel.url))
                    .priority(apkModel.priority)
                    .extra1(apkModel)
                    .save()
                    .register(new GameDownloadListener(tag, mProgressBar, mBtnTxt)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates one row from a task's Progress, but only while the button's content description
     * still equals flag; empty values are normalised to "" so that two empty keys match. Example:
     * a fraction of 0.25 sets the bar to 2500 and, while LOADING, sets the label to "25.00%".
     */
    private void updateProgress(Progress progress, ProgressBar mProgressBar, TextView mBtnTxt, String flag) {
        ApkModel apkModel = (ApkModel) progress.extra1;
        int status = progress.status;
        String str = mBtnTxt.getContentDescription().toString();
        if (TextUtils.isEmpty(str))
            str = "";
        if (TextUtils.isEmpty(flag))
            flag = "";
        // A recycled view now bound to another item carries a different key, so stale events stop
        // here.
        if (!str.equals(flag)) {
            return;
        }

        mProgressBar.setProgress((int) (progress.fraction * 10000));
        String btnTxt = "";
        switch (status) {
            case Progress.NONE:
                btnTxt = "继续";
                break;
            case Progress.PAUSE:
                btnTxt = "继续";
                break;
            // A finished task becomes "打开" if its package is installed, or "安装" if the APK file
            // still exists. Otherwise it is removed from OkDownload and reset to "下载", so the next
            // click downloads again.
            case Progress.FINISH:
                String packname = apkModel.packagename;
                if (CommUtils.isAPPInstalled(mContext, packname)) {
                    btnTxt = "打开";
                } else if (CommUtils.isApkFileExit(progress.filePath)) {
                    btnTxt = "安装";
                } else {
                    OkDownload.getInstance().removeTask(flag);
                    btnTxt = "下载";
                }
                break;
            case Progress.ERROR:
                btnTxt = "继续";
                break;
            case Progress.WAITING:
                btnTxt = "等待";
                break;
            case Progress.LOADING:
                btnTxt = String.format("%.2f%%", progress.fraction * 100);
                break;
            // Unlisted statuses leave the label as it was, though the bar has already been
            // updated.
            default:
                return;
        }
        mBtnTxt.setText(btnTxt);

    }


    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyVm) holder).setData(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is looked up by name through MResourceUtils and inflated without a
        // parent.
        View view = mInflater.inflate(MResourceUtils.getLayoutId(mContext, "item_more_game"), null);
        MyVm vm = new MyVm(view);
        return vm;
    }

    /**
     * Holds the views of one row, found by resource name; mDownTxt's content description carries
     * the row's task key between binds.
     */
    public class MyVm extends RecyclerView.ViewHolder {
        private ShadeImageView mImg;
        private TextView mGameName;
        private TextView mDownNmae;
        private TextView mDesTxt;
        TextView mDownTxt;
        ProgressBar mProgress;

        public MyVm(@NonNull View itemView) {
            super(itemView);
            mImg = (ShadeImageView)  MResourceUtils.getView(itemView, "img");
            mGameName = (TextView)  MResourceUtils.getView(itemView, "game_name");
            mDownNmae = (TextView)  MResourceUtils.getView(itemView, "down_num");
            mDesTxt = (TextView)  MResourceUtils.getView(itemView, "des_txt");
            mDownTxt = (TextView)  MResourceUtils.getView(itemView, "text_download");
            mProgress = (ProgressBar)  MResourceUtils.getView(itemView, "progress_download");
        }

        public void setData(int position) {
            final MoreGameBean.Item item = mList.get(position);
            mImg.setRadius(CommUtils.dip2px(mContext, 16));
            String flag;
            // Rows without an id share the bare time as their key, but the click handler rejects
            // such items, so that key never starts a download. Example: id "42" with mNowTime 5000
            // gives the key "42_5000".
            if (item == null || TextUtils.isEmpty(item.getId())) {
                //无数据
                flag = mNowTime + "";
            } else {
                //防止id重复
                flag = item.getId() + "_" + mNowTime;
            }
            mDownTxt.setContentDescription(flag);
            if (item != null) {
                if (TextUtils.isEmpty(item.getGamename())) {
                    mGameName.setText("");
                    mGameName.setVisibility(View.GONE);
                } else {
                    mGameName.setText(item.getGamename() == null ? "" : item.getGamename());
                    mGameName.setVisibility(View.VISIBLE);
                }
                mDesTxt.setText(TextUtils.isEmpty(item.getContent()) ? "暂无简介" : item.getContent());
                mDownNmae.setText("下载数：" + item.getDownloadnum());
                mDownTxt.setText("下载");
                CommUtils.loadImgDefault(mContext, item.getPic1() == null ? "" : item.getPic1(), mImg, MResourceUtils.getDrawableId(mContext, "default_img"));

                // Restores state for a row whose task already exists; a task still LOADING gets a
                // new listener, so progress keeps reaching these views after rebinding.
                DownloadTask task = OkDownload.getInstance().getTask(flag);
                if (task != null) {
                    updateProgress(task.progress, mProgress, mDownTxt, flag);
                    if (task.progress.status == Progress.LOADING) {
                        task.register(new GameDownloadListener(flag, mProgress, mDownTxt));
                    }
                } else {
                    // With no task, the bar is filled to 10000, the same scale updateProgress uses
                    // for a complete download.
                    mProgress.setProgress(10000);
                }

            } else {
                mImg.setImageResource(MResourceUtils.getDrawableId(mContext, "default_img"));
                mGameName.setText("");
                mGameName.setVisibility(View.GONE);
                mDownNmae.setText("下载数：0");
                mDesTxt.setText("暂无简介");
                mDownTxt.setText("下载");
            }

            mDownTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Items without a download URL or id are refused here, so this handler only
                    // passes on items that have both.
                    if (item == null || TextUtils.isEmpty(item.getDownUrl()) || TextUtils.isEmpty(item.getId())) {
                        CommUtils.showToast(mContext, "获取游戏信息失败，请稍后重试");
                    } else {
                        onClickDownload(item, mProgress, mDownTxt, flag);
                    }
                }
            });
        }
    }

    /**
     * Replaces the whole list and redraws every row; existing tasks still match their rows because
     * mNowTime is unchanged.
     */
    public void setData(List<MoreGameBean.Item> list) {
        mList = list;
        notifyDataSetChanged();
    }

}
