/*
 * Plays a short clip chosen by number through the base class's playSound with the application
 * context. It covers the video clips, which use the same raw files as OldifyModel's video sounds,
 * and several effect cues. A number with no mapping leaves the ID at 0 and plays nothing.
 */
package ly.appt.oldify;

import android.content.Context;

import com.example.asp_win_7.makemeold.MyApplication;
import com.example.asp_win_7.makemeold.R;

import ly.appt.SoundEffects;

public class OldifySoundEffects extends SoundEffects {
    /**
     * The context argument is ignored. Sounds use MyApplication.myApplication instead.
     */
    public OldifySoundEffects(Context context) {
    }

    public static void makeSound(int number, boolean button) {
        int mSoundID = 0;
        // Numbers 2 to 7 and 46 select the same clips as video actions 5 to 10 and 41, while 8 to
        // 11 and 13 select effect cues.
        switch (number) {

            case 2:
                mSoundID = com.example.asp_win_7.makemeold.R.raw.geppu2;
                break;
            case 3:
                mSoundID = com.example.asp_win_7.makemeold.R.raw.o2sigh22050m;
                break;
            case 4:
                mSoundID = com.example.asp_win_7.makemeold.R.raw.yawnsm;
                break;
            case 5:
                mSoundID = com.example.asp_win_7.makemeold.R.raw.onara;
                break;
            case 6:
                mSoundID = com.example.asp_win_7.makemeold.R.raw.o2cough22050m;
                break;
            case 7:
                mSoundID = com.example.asp_win_7.makemeold.R.raw.o2clear_throat22050m;
                break;
            case 46:
                mSoundID = com.example.asp_win_7.makemeold.R.raw.sneeze22050m;
                break;

            case 8:
                mSoundID = R.raw.efct_out22050m;
                break;
            case 9:
                mSoundID = R.raw.efct_in22050m;
                break;
            case 10:
                mSoundID = R.raw.efct_ufat22050m;
                break;
            case 11:
                mSoundID = R.raw.forehead22050m;
                break;
            case 13:
                mSoundID = R.raw.stache22050m;
                break;

            default:
                break;
        }

        if (mSoundID != 0) {
            playSound(MyApplication.myApplication, mSoundID, number, button);
        }
    }
}
