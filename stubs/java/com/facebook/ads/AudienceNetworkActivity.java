// Stand-in for the Facebook Audience Network SDK 6.x: ads are not served here; every load reports no fill.
package com.facebook.ads;

import android.app.Activity;

public class AudienceNetworkActivity extends Activity {
}
