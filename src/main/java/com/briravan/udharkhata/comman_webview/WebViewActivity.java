package com.briravan.udharkhata.comman_webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.base.BaseActivity;

/**
 * Shows the page of the "url" extra under the "title" extra.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        findViewById(R.id.imageBackButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.textViewTitle)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webView);
        // Links open inside this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
