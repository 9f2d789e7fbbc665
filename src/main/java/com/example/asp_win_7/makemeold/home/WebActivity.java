/*
 * Shows the privacy policy page bundled in the app's assets in a WebView with JavaScript enabled,
 * under a fixed title, with a back icon that acts like the system back key.
 */
package com.example.asp_win_7.makemeold.home;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.asp_win_7.makemeold.R;

public class WebActivity extends AppCompatActivity {
    private ImageView btn_back;
    private TextView txtTitle;
    private WebView webview;
    private View tile_divider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        // Must run first, since every view field used below is null until it does.
        findViews();
        webview.getSettings().setJavaScriptEnabled(true);
        txtTitle.setText("Privacy Policy");
        webview.loadUrl("file:///android_asset/privacypolicy.htm");
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegating to onBackPressed keeps the icon and the hardware back key on one code
                // path.
                onBackPressed();

            }
        });
    }

    private void findViews() {
        btn_back = (ImageView)findViewById(R.id.btn_back);
        txtTitle = (TextView)findViewById(R.id.txtTitle);
        tile_divider = findViewById(R.id.tile_divider);
        webview = (WebView)findViewById(R.id.webview);


    }
}
