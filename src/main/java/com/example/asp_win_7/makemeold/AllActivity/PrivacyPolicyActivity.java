/*
 * Shows the privacy policy as bundled HTML in a WebView with JavaScript enabled and the title set
 * from a string resource, with a back button that goes through the activity's own back handling.
 */
package com.example.asp_win_7.makemeold.AllActivity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.asp_win_7.makemeold.R;

public class PrivacyPolicyActivity extends BaseActivity {
    private ImageView btn_back;
    private TextView txtTitle;
    private WebView webview;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.webview);
        // Must run right after setContentView, because the lines below use all three views it
        // looks up.
        findViews();
        this.webview.getSettings().setJavaScriptEnabled(true);
        this.txtTitle.setText(getText( R.string.privacy_policy));
        // The android_asset path loads the file from the app's packaged assets, so no network is
        // needed.
        this.webview.loadUrl("file:///android_asset/privacypolicy.htm");
        this.btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PrivacyPolicyActivity.this.onBackPressed();
            }
        });
    }

    private void findViews() {
        this.btn_back = (ImageView) findViewById( R.id.btn_back);
        this.txtTitle = (TextView) findViewById( R.id.txtTitle);
        this.webview = (WebView) findViewById( R.id.webview);
    }
}
