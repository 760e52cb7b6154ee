/*
 * Sets up a web view with JavaScript on and a plain WebViewClient, then loads the address from
 * pageUrl under the title from pageTitle. Subclasses override these two hooks to fix their own
 * page instead of reading the intent extras.
 */
package com.briroza.tjkogy.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.baiwang.dwwz.neinstaface.R;

/**
 * A web page under its title: the "title" and "link" extras, unless a screen names its own.
 */
public class H5PageActivity extends Activity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        findViewById(R.id.h5_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.h5_title)).setText(pageTitle());
        webView = findViewById(R.id.h5_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks inside this web view rather than passing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(pageUrl());
    }

    /**
     * Called from onCreate, so an override must not rely on state that is set later.
     */
    public String pageTitle() {
        return getIntent().getStringExtra("title");
    }

    public String pageUrl() {
        return getIntent().getStringExtra("link");
    }
}
