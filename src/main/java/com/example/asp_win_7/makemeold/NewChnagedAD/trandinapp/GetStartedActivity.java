/*
 * Shows the start screen: a three-column grid of apps taken from the ad response held in
 * AdsCallMethod, a native ad, and a start button that goes on to MainActivity through a fullscreen
 * ad. onCreate sets the layout, then finds the views, because the adapter and click listener use
 * them. When the response flags notifications, onCreate also starts DataFlairService.
 * setNotification offers a separate, alarm-based way to send broadcasts to MyReceiver.
 */
package com.example.asp_win_7.makemeold.NewChnagedAD.trandinapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asp_win_7.makemeold.NewChnagedAD.manage.AdsCallMethod;
import com.example.asp_win_7.makemeold.NewChnagedAD.notification.DataFlairService;
import com.example.asp_win_7.makemeold.NewChnagedAD.notification.MyReceiver;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.home.BaseActivity;
import com.example.asp_win_7.makemeold.home.MainActivity;

public class GetStartedActivity extends BaseActivity {

    private LinearLayout adsLayout;
    private TextView btnStartApp;
    private RecyclerView recyclerView;
    TradingAppAdapter tradingAppAdapter;
    private static final String TAG = "GetStartedActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_started_activity);
        findViews();
        AdsCallMethod.showNativeSequnceAd(GetStartedActivity.this, false);
        setAppListAdapter();

        btnStartApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GetStartedActivity.this, MainActivity.class);
                // The intent gets FINISH_SCREEN set to true and is handed to
                // loadSequnceFullscreenAd rather than being started here.
                intent.putExtra(AdsCallMethod.FINISH_SCREEN, true);
                AdsCallMethod.loadSequnceFullscreenAd(GetStartedActivity.this, intent);
            }
        });

        /*start notification service */
        if (AdsCallMethod.getAdResponse() != null) {
            // The null check must come first so equals is never called on null; an empty value or
            // anything other than "1" leaves the service off.
            if (AdsCallMethod.getAdResponse().getIs_notification() != null &&
                    AdsCallMethod.getAdResponse().getIs_notification().length() > 0 &&
                    AdsCallMethod.getAdResponse().getIs_notification().equals("1")) {
                startService(new Intent(GetStartedActivity.this, DataFlairService.class));
            }
        }

    }

    public void setNotification() {
        Intent alarmIntent = new Intent(this, MyReceiver.class);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent for this request code and updates
        // its extras, so a repeated call reschedules the same alarm rather than adding another.
        PendingIntent pending_intent = PendingIntent.getBroadcast(getApplicationContext(), 1122, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP takes the trigger time in wall-clock milliseconds and wakes the device; the
        // first trigger is 10 ms from now and the interval argument is also 10 ms.
        alarm.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 10, 10, pending_intent);
    }

    private void findViews() {
        adsLayout = findViewById(R.id.adsLayout);
        recyclerView = findViewById(R.id.recyclerView);
        btnStartApp = findViewById(R.id.btnStartApp);
    }

    public void setAppListAdapter() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        tradingAppAdapter = new TradingAppAdapter(GetStartedActivity.this);
        recyclerView.setAdapter(tradingAppAdapter);
        // A null response passes null to setData, which the adapter counts as zero items, so the
        // grid is empty.
        tradingAppAdapter.setData(AdsCallMethod.adResponse != null ? AdsCallMethod.adResponse.getTrending_Apps() : null);
    }


}
