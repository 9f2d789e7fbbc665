/*
 * Plays sound resources by id through a shared static pool of 200 MediaPlayer slots, where the
 * caller picks a slot by position. Replaying into a slot releases that slot's earlier player
 * first. stopSound halts one slot or every slot. create builds an instance of a class whose fully
 * qualified name comes from a string resource, using reflection.
 */
package ly.appt;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.example.asp_win_7.makemeold.R;

import java.io.IOException;

public class SoundEffects {
    public static final int NUM_PLAYER = 200;

    /**
     * Shared by every caller; a null slot has never been used.
     */
    static MediaPlayer[] mediaPlayer;


    static {
        mediaPlayer = new MediaPlayer[NUM_PLAYER];
    }

    public void playLaunchSound(){

    }


    public void stopLaunchSound(){

    }



    /**
     * position must be 0 to 199 or the array access throws; prepare is synchronous, so the caller
     * waits until the sound is loaded.
     */
    public static void playSound(Context context, int soundId, int position, boolean loop){
        Uri uri = Uri.parse("android.resource://"+ context.getPackageName() + "/" + soundId);
        //Release the previous player first
        if(mediaPlayer[position] != null){
            // Releasing before the slot is overwritten cuts off the earlier sound instead of
            // leaving it playing with no reference to it.
            mediaPlayer[position].release();
            mediaPlayer[position] = null;
        }
        //Create a new MediaPlayer instance
        mediaPlayer[position] = new MediaPlayer();

        if(mediaPlayer[position] != null){
            //assign loop value
            mediaPlayer[position].setLooping(loop);
            //We need to catch 4 different exceptions when calling setDataSource,
            //IOException, IllegalArgumentException, SecurityException, IllegalStateException
            try {
                mediaPlayer[position].setDataSource(context, uri);
                //prepare and start the mediaPlayer
                mediaPlayer[position].prepare();
                mediaPlayer[position].start();
            } catch(IllegalArgumentException e) {
                e.printStackTrace();
                // Failures are only printed and never reach the caller; reset returns the slot's
                // player to its idle state.
                mediaPlayer[position].reset();
            } catch(SecurityException e) {
                e.printStackTrace();
                mediaPlayer[position].reset();
            } catch(IllegalStateException e) {
                e.printStackTrace();
                mediaPlayer[position].reset();
            } catch(IOException e) {
                e.printStackTrace();
                mediaPlayer[position].reset();
            }
        }
    }

    public static void stopSound(){
        for(int i = 0; i < NUM_PLAYER; i++){
            // Visits every slot in turn; empty slots are skipped by the null check.
            stopSound(i);
        }
    }

    public static void stopSound(int position){
        if(mediaPlayer[position] != null){
            //stop() may fail depending on the player's state, so ignore errors
            try{
                // The player stays in its slot after stopping; the next playSound on that position
                // releases it.
                mediaPlayer[position].stop();
            }catch(Exception e){

            }
        }
    }

    private static Class<?> getModelImplementation(Context context) throws Exception {
        String key = context.getResources().getString(R.string.soundeffect_implementation);
        // A missing class throws ClassNotFoundException, which propagates to create's caller.
        return Class.forName(key);
    }

    public static SoundEffects create(Context context) throws Exception {
        Class<?> modelClass = getModelImplementation(context);
        // The named class needs a public constructor taking a Context and must be a SoundEffects,
        // or reflection or the cast throws.
        return (SoundEffects) modelClass.getConstructor(Context.class).newInstance(context);
    }


}
