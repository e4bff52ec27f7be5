/*
 * Shows a web page inside the app. openUrlAtcivity packs the title and the address into an intent
 * for this activity, and onCreate reads them back: the title goes on the window, and the address
 * loads in a WebView that fills the screen.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 在应用内打开网页，标题显示在窗口标题上
 */
public class OpenUrlActivity extends Activity {
    private static final String TITLE = "title";
    private static final String URL = "url";

    public static void openUrlAtcivity(Context context, String title, String url) {
        Intent intent = new Intent(context, OpenUrlActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        // Starting an activity from a non-Activity context, such as the application, needs a new
        // task, or Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(TITLE));
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}
