/*
 * Shows the static about screen once BaseActivity has applied the saved language and status bar,
 * and closes it through the back arrow, which follows the same path as the system back press.
 */
package com.example.asp_win_7.makemeold.AllActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.asp_win_7.makemeold.R;

public class AboutActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle onSaveInstanceState) {
        super.onCreate(onSaveInstanceState);
        setContentView(R.layout.activity_about_us);
 ImageView ivBack = findViewById(R.id.iv_back);
 ivBack.setOnClickListener(new View.OnClickListener() {
     @Override
     public void onClick(View v) {
         onBackPressed();
     }
 });
    }
}
