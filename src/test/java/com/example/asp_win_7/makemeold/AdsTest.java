/*
 * Robolectric tests checking that failed ads never block the app. Setup starts the ad config
 * server, puts the app online, runs the splash screen and takes its next intent so the ad config
 * is loaded. Each test then drives CallHintActivity and calls AppFlow.idle until the ad failure
 * callbacks have run.
 */
package com.example.asp_win_7.makemeold;

import com.example.asp_win_7.makemeold.AdsManage.callend.CallHintActivity;
import com.example.asp_win_7.makemeold.AdsManage.reward.RewardListeners;
import com.example.asp_win_7.makemeold.AllActivity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.AdConfigServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 13: every ad fails through the stand-ins and the screen carries on. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private AdConfigServer server;

    @Before
    public void fetchFlags() {
        server = AdConfigServer.start();
        // The app goes online before the splash screen starts, so the splash screen can fetch the
        // config from the server.
        AppFlow.online(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // This takes the intent the splash screen started, so later reads of the next intent see
        // only intents from the test.
        AppFlow.next();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void backPressAdFailsAndTheScreenCloses() {
        CallHintActivity hint = Robolectric.buildActivity(CallHintActivity.class).setup().get();
        hint.onBackPressed();
        // The loop stops after 20 idles, so a screen that never finishes fails the assertion
        // instead of hanging the test.
        for (int i = 0; i < 20 && !hint.isFinishing(); i++) AppFlow.idle();
        assertTrue(hint.isFinishing());
    }

    @Test
    public void rewardedAdIsNeverEarned() {
        CallHintActivity screen = Robolectric.buildActivity(CallHintActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        RewardListeners.setRewardedVideoAdListener(results::add);
        RewardListeners.showRewardOrRewardInterstitialAd(screen);
        for (int i = 0; i < 20 && results.isEmpty(); i++) AppFlow.idle();
        // Exactly one callback must arrive, and it must report false, meaning no reward was
        // granted.
        assertEquals(List.of(false), results);
    }
}
