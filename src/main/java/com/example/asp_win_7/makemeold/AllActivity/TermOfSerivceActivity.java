/*
 * Displays a packaged HTML page in a WebView under a title bar set to the terms-of-service string,
 * with a back icon that triggers the same handling as the system back action.
 */
package com.example.asp_win_7.makemeold.AllActivity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.asp_win_7.makemeold.R;

public class TermOfSerivceActivity extends BaseActivity {

    protected WebView webView;
    private ImageView ivBack;
    private TextView txtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        ivBack = (ImageView)findViewById(R.id.btn_back);
        webView = (WebView)findViewById(R.id.webview);
        txtTitle = (TextView)findViewById(R.id.txtTitle);

        txtTitle.setText(getString(R.string.terms_of_service));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        webView.loadUrl("file:///android_asset/My_Cash_Survey_Privacy_Policy.html");
    }

}
