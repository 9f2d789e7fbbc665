/*
 * Forwards lifecycle events for the androidx lifecycle library to GoogleAppOpenAdManager, calling
 * its onStart only for the ON_START event.
 */
package com.example.asp_win_7.makemeold.AdsManage.appopen;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class GoogleAppOpenAdManager_LifecycleAdapter implements GeneratedAdapter {
  final GoogleAppOpenAdManager mReceiver;

  GoogleAppOpenAdManager_LifecycleAdapter(GoogleAppOpenAdManager receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
      boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // When a MethodCallsLogger is given, the call runs only if the logger approves it, so onStart
    // is not run twice for one event.
    if (!onAny && event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        mReceiver.onStart();
      }
    }
  }
}
