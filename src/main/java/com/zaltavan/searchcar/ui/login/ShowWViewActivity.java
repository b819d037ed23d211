package com.zaltavan.searchcar.ui.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zaltavan.searchcar.R;

/**
 * Web page screen (user agreement): the extras "url" and "title" say what to load and show.
 */
public class ShowWViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_webview);

        // Both extras are used as given; a null title leaves the title empty.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText(title);

        WebView webView = (WebView) findViewById(R.id.web_view);
        // Links open in this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // The page is loaded only once, when the screen is created.
        webView.loadUrl(url);
    }
}
