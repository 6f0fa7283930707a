/*
 * Shows a web page inside the activity, with a header title, both read from the launching intent's
 * "title" and "url" extras. onCreate inflates the layout, looks up the views, wires the back
 * button and then fills the views. Tapping the header button finishes the activity.
 */
package com.elmevia.neighborhood.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmevia.neighborhood.R;

public class MyWebViewActivity extends Activity implements View.OnClickListener {


    private ImageView menu_btn;
    private TextView hdr_title;
    Intent intent;
    private  WebView myWebView;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_web_view);
        intent=getIntent();

        findViewId();

        OnClickListenerView();

        setView();


    }

    private void findViewId() {
        menu_btn=findViewById(R.id.tgl_menu);
        hdr_title=findViewById(R.id.hdr_title);
        myWebView = findViewById(R.id.webview);
    }

    private void setView() {
        menu_btn.setImageResource(R.drawable.ic_back_arrow);

        hdr_title.setText(intent.getStringExtra("title"));

        myWebView.loadUrl(intent.getStringExtra("url"));

    }

    private void OnClickListenerView() {
        menu_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Only the header button is registered with this listener, and its click finishes the
        // activity, which returns to the previous screen.
        switch (v.getId()) {
            case R.id.tgl_menu:
                finish();
                break;
        }

    }
}
