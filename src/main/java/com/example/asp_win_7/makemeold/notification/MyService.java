/*
 * Static helpers that keep the notification job scheduled and decide when a notification is due,
 * with all their state in SharedPreferences. scheduleJob5Second queues NotificationService about
 * five seconds ahead when no job with JOB_ID is pending. It also re-arms a repeating alarm whose
 * broadcast reaches MyReceiver, which calls scheduleJob5Second again. The day is split into slots
 * from the pipe-separated hours in NOTI_TIME, stored as a JSON array under TIME_SLOT.
 * isRestAllSlot clears the slots' noti_done flags when the date changes, and
 * showNotificationFromSlot marks a slot done when it fires.
 */
package com.example.asp_win_7.makemeold.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsIntent;

import com.example.asp_win_7.makemeold.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyService {

    public static final String IS_NOTIFICATION = "IS_NOTIFICATION";
    public static final String NOTI_TIME = "NOTI_TIME";
    public static final String NOTI_TEXT = "NOTI_TEXT";
    private static final String TAG1 = "MyService";
    public static final String RESET_DATE = "RESET_DATE";
    public static final String TIME_SLOT = "TIME_SLOT";

    private static final String TAG = "OnlyMyService";

    /**
     * Fixed ID of the notification job. isJobServiceOn looks for it and cancels the other pending
     * jobs it passes before finding it.
     */
    public static int JOB_ID = 121;

    /**
     * The alarm starts from 06:30 today, with seconds and milliseconds taken from now, and repeats
     * every 1000*60*60*10 = 36,000,000 ms, which is 10 hours. Request code 0 with
     * FLAG_UPDATE_CURRENT gives an equal PendingIntent on each call, so each call replaces the
     * earlier alarm instead of adding another.
     */
    public static void setAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, MyReceiver.class);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 6);
        calendar.set(Calendar.MINUTE, 30);

        long interval = 1000 * 60 * 60 * 10;
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), interval, alarmIntent);

    }

    /**
     * Returns early when a job with JOB_ID is already pending, so repeated calls from the receiver
     * and the services don't stack jobs. Setting both the minimum latency and the override
     * deadline to 5000 ms asks the system to run the job about five seconds from now.
     */
    public static void scheduleJob5Second(Context context) {

        if (isJobServiceOn(context)) {
            return;
        }
        ComponentName componentName = new ComponentName(context, NotificationService.class);
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, componentName);
        builder.setMinimumLatency(5 * 1000);
        builder.setOverrideDeadline(5 * 1000);
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(builder.build());

        setAlarm(context);
    }

    /**
     * Picks one pipe-separated entry of NOTI_TEXT at random: "a|b|c" yields one of three. The
     * default title is used only when the split yields no elements, as with a value made only of
     * separators.
     */
    public static String getNotificationTitle(Context context) {
        String s = readString(context, NOTI_TEXT, "");
        String[] s2 = s.split("\\|");
        String str = "";
        if (s2.length > 0) {
            str = s2[new Random().nextInt(s2.length)];
        } else {
            str = context.getResources().getString(R.string.notification_default_title);
        }

        return str;
    }

    /**
     * RESET_DATE holds the day, formatted dd-MMM-yyyy in the default locale, on which the slots
     * were last reset. The value "0" means it was never set; it is then replaced by today without
     * a reset. On the first call of a new day the stored date differs, so today is written and
     * every slot's noti_done goes back to false.
     */
    public static void isRestAllSlot(Context context) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        String currentDate = sdf.format(Calendar.getInstance().getTime());

        if (MyService.readString(context, MyService.RESET_DATE, "0").equals("0")) {
            MyService.writeString(context, MyService.RESET_DATE, currentDate);
        }

        String resetDate = MyService.readString(context, MyService.RESET_DATE, "0");
        if (resetDate != null && !resetDate.isEmpty()) {
            String todayDate = sdf.format(Calendar.getInstance().getTime());
            if (!todayDate.equals(resetDate)) {

                MyService.writeString(context, MyService.RESET_DATE, currentDate);
                resetAllNotificationSlot(context);
            }
        }
    }

    /**
     * Rebuilds TIME_SLOT from NOTI_TIME. Each time starts a slot that ends at the next time, and
     * the last slot wraps to the first: "6|12|18" gives [6,12], [12,18] and [18,6]. A slot that
     * already exists at the same index keeps its noti_done value, and a new slot starts false.
     */
    public static void setNotificationSlot(Context context) {
        try {
            String time = MyService.readString(context, MyService.NOTI_TIME, "");
            String[] split = time.split("\\|");

            if (split.length > 0) {
                JSONArray jsonArray = new JSONArray(MyService.readString(context, MyService.TIME_SLOT, "[]"));
                for (int i = 0; i < split.length; i++) {
                    if (i + 1 < split.length) {
                        float fromhour = Float.parseFloat(split[i]);
                        float tohour = Float.parseFloat(split[i + 1]);

                        JSONObject selectedTimeJson = jsonArray.optJSONObject(i);
                        if (selectedTimeJson != null) {
                            selectedTimeJson.put("fromhour", fromhour);
                            selectedTimeJson.put("tohour", tohour);
                            // Keeps the earlier flag, stored back in its string form; optBoolean
                            // in showNotificationFromSlot reads the string "true" as true.
                            selectedTimeJson.put("noti_done", selectedTimeJson.optString("noti_done"));

                            jsonArray.put(i, selectedTimeJson);
                        } else {
                            selectedTimeJson = new JSONObject();
                            selectedTimeJson.put("fromhour", fromhour);
                            selectedTimeJson.put("tohour", tohour);
                            selectedTimeJson.put("noti_done", false);
                            jsonArray.put(i, selectedTimeJson);
                        }
                    } else {
                        // the last slot wraps around to the first time
                        float fromhour = Float.parseFloat(split[i]);
                        float tohour = Float.parseFloat(split[0]);

                        JSONObject selectedTimeJson = jsonArray.optJSONObject(i);
                        if (selectedTimeJson != null) {
                            selectedTimeJson.put("fromhour", fromhour);
                            selectedTimeJson.put("tohour", tohour);
                            selectedTimeJson.put("noti_done", selectedTimeJson.optString("noti_done"));

                            jsonArray.put(i, selectedTimeJson);
                        } else {
                            selectedTimeJson = new JSONObject();
                            selectedTimeJson.put("fromhour", fromhour);
                            selectedTimeJson.put("tohour", tohour);
                            selectedTimeJson.put("noti_done", false);
                            jsonArray.put(i, selectedTimeJson);
                        }
                    }
                }
                // Drops slots left over from a longer earlier list, so going from four times to
                // three removes the fourth slot.
                while (jsonArray.length() > split.length) {
                    jsonArray.remove(jsonArray.length() - 1);
                }
                MyService.writeString(context, MyService.TIME_SLOT, jsonArray.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears noti_done on every slot so each can fire once more. An empty array writes nothing
     * back.
     */
    public static void resetAllNotificationSlot(Context context) {
        try {

            JSONArray jsonArray = new JSONArray(MyService.readString(context, MyService.TIME_SLOT, "[]"));
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject selectedTimeJson = jsonArray.optJSONObject(i);
                    selectedTimeJson.put("noti_done", false);
                    jsonArray.put(i, selectedTimeJson);
                }
                MyService.writeString(context, MyService.TIME_SLOT, jsonArray.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static boolean showNotificationFromSlot(Context context) {
        boolean showNotification = false;
        try {
            int currentHour24Format = getcurrentHour24Format();
            JSONArray jsonArray = new JSONArray(readString(context, TIME_SLOT, "[]"));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.optJSONObject(i);
                float fromhour = (float) json.optDouble("fromhour");
                float tohour = (float) json.optDouble("tohour");
                // The bounds are inclusive, so with slots [6,12] and [12,18] hour 12 falls in
                // both; the loop checks them in stored order.
                if (between(currentHour24Format, fromhour, tohour)) {

                    PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                    boolean screenOn = powerManager.isScreenOn();

                    // A slot that has already fired returns true only to flush notifications
                    // queued while the screen was off, and only once the screen is on. The loop
                    // then goes on to later slots.
                    if (json.optBoolean("noti_done")) {
                        int pendingCount = MyService.getPendingCount(context);
                        if (screenOn && pendingCount > 0) {
                            showNotification = true;
                        }
                    } else {
                        // while the screen is off the notification is queued as pending
                        int pendingCount = MyService.getPendingCount(context);
                        if (!screenOn)
                            MyService.savePendingCount(context, pendingCount + 1);

                        // The slot is marked done and saved at once, so later ticks in the same
                        // slot see it as fired. The first matching slot that has not fired ends
                        // the search.
                        json.put("noti_done", true);
                        jsonArray.put(i, json);
                        writeString(context, TIME_SLOT, jsonArray.toString());
                        showNotification = true;
                        break;
                    }

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        CustomTabsIntent.Builder tabsIntent = new CustomTabsIntent.Builder();
        tabsIntent = tabsIntent.setShowTitle(false);
        return showNotification;
    }

    /**
     * Hour of the day, 0 to 23, in the default time zone, taken from the HH pattern.
     */
    public static int getcurrentHour24Format() {
        DateFormat dateFormat = new SimpleDateFormat("HH");
        Date date = new Date();
        String format = dateFormat.format(date);
        int i = Integer.parseInt(format);
        return i;
    }

    /**
     * Inclusive range test that wraps past midnight when fromhour > tohour. For [18,6], hour 20
     * (>= 18) and hour 3 (<= 6) match, and hour 10 doesn't. The candidate is a whole hour, so a
     * bound of 6.5 first matches at 7.
     */
    public static boolean between(int candidate, float fromhour, float tohour) {
        if (fromhour <= tohour) {
            return candidate >= fromhour && candidate <= tohour;
        }
        return candidate >= fromhour || candidate <= tohour;
    }

    /**
     * Scans pending jobs in the order JobScheduler returns them and stops at the first one with
     * JOB_ID, cancelling every other job seen before it. If none matches, every pending job of the
     * app is cancelled and false is returned.
     */
    public static boolean isJobServiceOn(Context context) {
        JobScheduler scheduler = (JobScheduler)context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        boolean hasBeenScheduled = false ;

        for ( JobInfo jobInfo : scheduler.getAllPendingJobs() ) {
            if ( jobInfo.getId() == JOB_ID ) {
                hasBeenScheduled = true ;
                break ;
            }else{
                Log.e(TAG, "Job_Service_Off: " + jobInfo.getId());
                scheduler.cancel(jobInfo.getId());
            }
        }

        return hasBeenScheduled ;
    }

    /**
     * The queued-notification count lives in the "counters" file, apart from the my_pref_av file
     * used by readString and writeString; commit writes synchronously.
     */
    public static void savePendingCount(Context context, int count) {
        SharedPreferences prefs = context.getSharedPreferences("counters", Context.MODE_PRIVATE);
        prefs.edit().putInt("pendingCount", count).commit();
    }

    public static int getPendingCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("counters", Context.MODE_PRIVATE);
        int count = prefs.getInt("pendingCount", 0);
        return count;
    }

    public static void writeInteger(Context context, String key,
                                    int value) {
        getEditor(context).putInt(key, value).commit();
    }

    public static int readInteger(Context context, String key,
                                  int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void writeString(Context context, String key,
                                   String value) {
        getEditor(context).putString(key, value).commit();
    }

    public static String readString(Context context, String key,
                                    String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    /**
     * Every other key of this class lives in the my_pref_av preferences file.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("my_pref_av",
                Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }
}
