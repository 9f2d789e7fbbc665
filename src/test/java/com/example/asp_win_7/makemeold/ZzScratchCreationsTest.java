package com.example.asp_win_7.makemeold;
import java.io.File;
import androidx.core.content.FileProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
@RunWith(RobolectricTestRunner.class)
public class ZzScratchCreationsTest {
    void go() throws Exception {
        android.content.Context c = AppFlow.app();
        File f = new File(c.getCacheDir(), "age/x.png");
        try { System.out.println("URI " + FileProvider.getUriForFile(c, "com.example.asp_win_7.makemeold.provider", f)); } catch (Exception e) { System.out.println("EXC " + e); }
        File d = new File(android.os.Environment.getExternalStoragePublicDirectory("Download"), "Image/x.png");
        try { System.out.println("URI " + FileProvider.getUriForFile(c, "com.example.asp_win_7.makemeold.provider", d)); } catch (Exception e) { System.out.println("EXC " + e); }
    }
    @Test public void a() throws Exception { go(); }
    @Test public void b() throws Exception { go(); }
}
