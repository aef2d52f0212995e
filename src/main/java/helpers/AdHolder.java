/*
 * Static helpers shared by the screens and the service; no instance is ever made. Ads start
 * through AdSdk and are gated on network state. The settings screen reports new repeat and sleep
 * values through the two listener fields. isBlocked reads the sleep switch and window from the
 * private preferences file and compares them with the device clock in minutes of the day.
 */
package helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ads.AdSdk;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The app's shared helper object: ads start-up, the progress dialog, the sleep window, system pages. */
public final class AdHolder {
    /**
     * Static, so one builder and one dialog are shared by every caller.
     */
    public static AlertDialog.Builder progressBuilder;
    public static AlertDialog progressDialog;
    /** Set by the settings screen; told the new repeat interval as "m:s". */
    public static Function1<String, ?> repeatTimeListener;
    /** Set by the settings screen; told the new sleep window (start, end). */
    public static Function2<String, String, ?> sleepTimeListener;

    private AdHolder() {
    }

    public static void initialize(Context context) {
        AdSdk.initialize(context);
    }

    /** Ads are asked for only while the device has a connected network. */
    public static boolean canShowAds(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static CoroutineScope scopeOf(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** 125 seconds give "2:5", the form the times screen writes. */
    public static String formatSeconds(float seconds) {
        // The cast drops the fraction, so 59.9 gives "0:59"; the seconds are not zero-padded.
        int total = (int) seconds;
        return (total / 60) + ":" + (total % 60);
    }

    /** True while the sleep mode is on and now lies inside the stored window, which may cross midnight. */
    public static boolean isBlocked(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("myShared", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("activeSleepMode", false)) {
            return false;
        }
        // Times are stored as 12-hour text with AM/PM in US form; an empty or malformed value
        // throws ParseException, and the method answers not blocked.
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.US);
        try {
            int start = minuteOfDay(format.parse(prefs.getString("sleepTimeStart", "")));
            int end = minuteOfDay(format.parse(prefs.getString("sleepTimeEnd", "")));
            Calendar now = Calendar.getInstance();
            int current = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
            // Example: start 10:00 PM (1320) and end 06:00 AM (360), so start > end and the window
            // wraps past midnight; at 23:30 (1410) it is blocked, at 07:00 (420) it is not. The
            // end minute is exclusive. Equal start and end never block, since the first branch
            // then needs current >= start and current < start at once.
            return start <= end ? current >= start && current < end : current >= start || current < end;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Keeps only the hour and minute, read in the default time zone, which is also the one the
     * formatter parsed in; the date part is ignored.
     */
    private static int minuteOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    /**
     * Tests each UTF-16 char against the main Arabic block only, so characters from the Arabic
     * supplement or presentation-form blocks answer false. text must not be null.
     */
    public static boolean containsArabic(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (Character.UnicodeBlock.of(text.charAt(i)) == Character.UnicodeBlock.ARABIC) {
                return true;
            }
        }
        return false;
    }

    /** Asks the system to exempt this app from battery optimisation. */
    public static void openFirst(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // The package: uri points the request at this app's own entry.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    /** Opens this app's details page in the system settings. */
    public static void openSecond(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    /** Opens the system's list of battery-optimisation settings. */
    public static void openSecondFix(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    }

    /**
     * Opens the same page as openSecond.
     */
    public static void openThirdFix(Activity activity) {
        openSecond(activity);
    }
}
