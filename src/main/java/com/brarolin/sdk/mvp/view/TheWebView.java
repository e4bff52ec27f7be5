/*
 * Shows a web page inside the float, with a title bar, a load progress bar and a back button.
 * initView sets up the WebView: JavaScript and DOM storage are on, a chrome client drives the
 * progress bar and can take the page title, and a WebViewClient decides which links stay inside.
 * initData then loads the URL. The back button walks the WebView history first and only leaves the
 * page when no history is left.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

/**
 * H5 页面（用户协议等）：WebView 打开传入的地址，标题为空时用网页标题。
 * systenOpen 为 1 时，页面里点开的链接交给系统浏览器
 */
public class TheWebView extends BaseView implements View.OnClickListener {

    /**
     * mTitle also decides whether the page's own title may replace the header: a non-empty mTitle
     * always wins.
     */
    private final String mUrl, mTitle;
    /**
     * Only the value 1 is checked; it sends every link, http ones included, to an outside app.
     */
    private final int mSystenOpen;
    private ImageView mTopReturn;
    private TextView mContentTitle;
    private ProgressBar mProgressBar;
    private WebView mWebView;

    public TheWebView(Context context, String url, String title, int systenOpen) {
        super(context);
        mUrl = url;
        mTitle = title;
        mSystenOpen = systenOpen;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
    }

    @Override
    public void initView() {
        mTopReturn = MResourceUtils.getView(mView, "top_return");
        mContentTitle = MResourceUtils.getView(mView, "view_title");
        mProgressBar = MResourceUtils.getView(mView, "progress");
        mWebView = MResourceUtils.getView(mView, "webview");
        mTopReturn.setOnClickListener(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and reappears as soon as a new load
                // reports less.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The received title is used only when no title was passed in, so a caller's title
                // is never overwritten.
                if (TextUtils.isEmpty(mTitle) && title != null) {
                    mContentTitle.setText(title);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With mSystenOpen other than 1, links starting with "http" (which includes
                // "https") stay in this WebView by returning false. Links with other schemes
                // always go to an outside app.
                if (mSystenOpen != 1 && url.startsWith("http")) {
                    return false;
                }
                try { // 系统浏览器或其他应用（如 weixin://）
                    // If no app can handle the link, the exception is only logged; returning true
                    // still keeps the WebView from loading it.
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public void initData() {
        // The title is set even when empty so onReceivedTitle can fill it later; an empty URL
        // stops before any load.
        mContentTitle.setText(mTitle);
        if (TextUtils.isEmpty(mUrl)) {
            showToast("页面地址为空");
            return;
        }
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void onClick(View v) {
        if (!CommUtils.isFastClick()) {
            return;
        }
        // Back steps through page history first; only when there is none left does the float
        // change page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            // Without a logged-in user there is no first page to return to, so the login float is
            // shown.
            PageOperaIm.getInstance().showView(GlobalConfig.userLoginBean == null ? PageType.ACCOUNT_LOGIN_FLOAT : PageType.FIRST_PAGE,
                    true, null, null, 5);
        }
    }
}
