/*
 * Stand-in for a phone's own set-up, which Robolectric leaves bare: mounted storage whose root holds
 * the public folders (DCIM, Pictures, Download...), the media store (MediaRequestProvider), no
 * FileProvider roots kept from an earlier test's folders, and the blocked-numbers intent that a
 * phone's TelecomManager answers. setUp() is called by the start and by the tests before the app starts.
 */
package stubs;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.telecom.TelecomManager;

import androidx.core.content.FileProvider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

public class Device {
    public static void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Robolectric puts the public folders apart from the storage root; a phone keeps them in it.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        MediaRequestProvider.install();
        TelecomManager telecom = (TelecomManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELECOM_SERVICE);
        shadowOf(telecom).setManageBlockNumbersIntent(new Intent("android.telecom.action.MANAGE_BLOCKED_NUMBERS"));
    }
}
