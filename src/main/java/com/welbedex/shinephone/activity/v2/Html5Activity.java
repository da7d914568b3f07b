package com.welbedex.shinephone.activity.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.v2.HtmlJumpBean;
import com.welbedex.shinephone.util.Position;

/**
 * A web page inside the app: the title and url of an HtmlJumpBean. Links open in the same page,
 * and back goes back in the page's history first.
 */
public class Html5Activity extends DemoBase {
    public static final String HTML_BEAN = "html_jump_bean";

    private WebView mWebView;

    /**
     * The bean travels as a Serializable extra and onCreate reads it back with
     * getSerializableExtra, so HtmlJumpBean has to stay Serializable.
     */
    public static void jumpAction(Activity act, HtmlJumpBean bean) {
        Intent intent = new Intent(act, Html5Activity.class);
        intent.putExtra(HTML_BEAN, bean);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html5);
        View headerView = findViewById(R.id.headerView);
        mWebView = findViewById(R.id.webView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> onBackPressed());
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of passing them
        // to a browser.
        mWebView.setWebViewClient(new WebViewClient());
        HtmlJumpBean bean = (HtmlJumpBean) getIntent().getSerializableExtra(HTML_BEAN);
        if (bean != null) {
            setHeaderTitle(headerView, bean.getTitle());
            String url = bean.getUrl();
            if (!TextUtils.isEmpty(url)) {
                // A scanned code may carry a bare host.
                mWebView.loadUrl(url.contains("://") ? url : "http://" + url);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The page's own history is used up before the activity closes.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy() so the page stops with its activity.
        mWebView.destroy();
        super.onDestroy();
    }
}
