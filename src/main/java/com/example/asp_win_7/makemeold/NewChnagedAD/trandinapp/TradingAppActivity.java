/*
 * Shows a fullscreen, three-column grid of the trending apps from AdsCallMethod's ad response,
 * plus a native ad, with a close button that calls exitApp. The views must be found before the
 * adapter and the listener use them.
 */
package com.example.asp_win_7.makemeold.NewChnagedAD.trandinapp;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asp_win_7.makemeold.NewChnagedAD.manage.AdsCallMethod;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.home.BaseActivity;

public class TradingAppActivity extends BaseActivity {

    private LinearLayout adsLayout;
    private ImageView btnClose;
    private RecyclerView recyclerView;
    TradingAppAdapter tradingAppAdapter;

    private static final String TAG = "TradingAppActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags are set before super.onCreate and setContentView so fullscreen mode is
        // in place when the content is first laid out.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.trading_activity);

        findViews();

        setAppListAdapter();

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitApp();
            }
        });

        AdsCallMethod.showNativeSequnceAd(TradingAppActivity.this,true);
    }

    private void findViews() {
        btnClose = findViewById(R.id.btnClose);
        recyclerView = findViewById(R.id.recyclerView);
        adsLayout = findViewById(R.id.adsLayout);
    }

    public void setAppListAdapter() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        tradingAppAdapter = new TradingAppAdapter(TradingAppActivity.this);
        recyclerView.setAdapter(tradingAppAdapter);
        // adResponse is dereferenced directly here, so it must already be set when this screen
        // opens.
        tradingAppAdapter.setData(AdsCallMethod.adResponse.getTrending_Apps());
    }
}
