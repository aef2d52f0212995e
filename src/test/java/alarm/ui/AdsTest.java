/*
 * Robolectric tests that open the app's screens and check banners and the interstitial end to end:
 * helpers build each screen with the extras it reads, perform a save and read which screen opens
 * next, while a preferences counter and static fields on ChangeAlarmVoiceActivity carry the
 * interstitial state between steps. As the asserts show, the counter rises by one on each save
 * that shows no interstitial and drops to zero when one is shown, and a failed show turns ads off
 * for the screen that tried it.
 */
package alarm.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.qualazo.myfullbatteryalarm.ActivitySuccess;
import com.qualazo.myfullbatteryalarm.ChangeAlarmSettingsActivity;
import com.qualazo.myfullbatteryalarm.ChangeAlarmVoiceActivity;
import com.qualazo.myfullbatteryalarm.ChangeVoicesActivity;
import com.qualazo.myfullbatteryalarm.MainActivity;
import com.qualazo.myfullbatteryalarm.ProblemsFixesActivity;
import com.qualazo.myfullbatteryalarm.R;
import com.qualazo.myfullbatteryalarm.SelectTimesActivity;
import com.qualazo.myfullbatteryalarm.TimesSelectedActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import ads.BannerView;
import interstitial.ChangeVoiceCompanion;

/** Banners on every screen and the interstitial after a save. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Preference key of the save counter; tests seed it with 2 so that the next save is due an
     * interstitial.
     */
    private static final String COUNTER = "actionsNumberForInterstitialAd";
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("myShared", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        // Every media source reports a 250 ms duration with no preparation delay, so any
        // MediaPlayer the screens create can prepare without real audio files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
        // Both fields are static, so a value left by one test would leak into the next; they are
        // reset before each.
        ChangeAlarmVoiceActivity.interstitialAd = null;
        ChangeAlarmVoiceActivity.adsEnabled = true;
    }

    /** An intent carrying the voice screen's five extras and the times screen's source. */
    private Intent intent(Class<? extends Activity> screen) {
        return new Intent(app, screen).putExtra("extraBtnVoice", "startChargeSelectedVoice")
                .putExtra("extraBtnText", "بدء الشحن").putExtra("extraVoiceSource", "VoiceSourceForStartCharging")
                .putExtra("extraSaveUriFor", "startChargeSelectedVoiceURI")
                .putExtra("extraSaveTtsTextFor", "ttsTextForStartCharging").putExtra("source", "sleepTime");
    }

    private <T extends Activity> T open(Class<T> screen) {
        // setup takes the screen through create, start and resume; idling the main looper then
        // runs anything posted meanwhile, such as work queued for the first layout pass.
        T activity = Robolectric.buildActivity(screen, intent(screen)).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static void idleSaving() {
        // Moves the paused main looper's clock on by 2.1 s so delayed work that a save posts has
        // run before the asserts.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    private void saveVoice(ChangeAlarmVoiceActivity voice) {
        // Picks the first row before saving, so there is a chosen voice to save.
        voice.binding.rvRecords.findViewHolderForAdapterPosition(0).itemView.performClick();
        voice.binding.btnSaveChoose.performClick();
        idleSaving();
    }

    private static void saveTimes(SelectTimesActivity times) {
        // Start hour 23 and end hour 6 give a range that crosses midnight.
        times.viewBinding.startPicker.setHour(23);
        times.viewBinding.endPicker.setHour(6);
        times.viewBinding.btnSave.performClick();
        idleSaving();
    }

    private String nextScreen(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call sees only screens
        // started since the previous one.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static long loadedBanners() {
        // The log lasts the whole test, so callers compare the count before and after a step
        // rather than its absolute value.
        return ShadowLog.getLogsForTag("adlog").stream().filter(log -> log.msg.equals("onAdLoaded uploaded")).count();
    }

    @Test
    public void eachScreenAddsOneBannerOnItsFirstLayoutPassAndLoadsIt() {
        List<Class<? extends Activity>> screens = Arrays.asList(ActivitySuccess.class, ChangeAlarmSettingsActivity.class,
                ChangeAlarmVoiceActivity.class, ChangeVoicesActivity.class, MainActivity.class,
                ProblemsFixesActivity.class, SelectTimesActivity.class);
        for (Class<? extends Activity> screen : screens) {
            long loaded = loadedBanners();
            Activity activity = open(screen);
            ViewGroup container = activity.findViewById(R.id.adContainer);
            assertEquals(screen.getName(), 1, container.getChildCount());
            View banner = container.getChildAt(0);
            assertTrue(banner instanceof BannerView);
            assertEquals(loaded + 1, loadedBanners());

            // A second layout request and a forced global-layout dispatch must neither add another
            // banner nor load again, so the banner is added and loaded only on the first pass.
            container.requestLayout();
            shadowOf(getMainLooper()).idle();
            container.getViewTreeObserver().dispatchOnGlobalLayout();
            shadowOf(getMainLooper()).idle();
            assertEquals(1, container.getChildCount());
            assertSame(banner, container.getChildAt(0));
            assertEquals(loaded + 1, loadedBanners());
        }
    }

    @Test
    public void aDueInterstitialOnTheTimesScreenIsShownThenTheSavedScreenOpens() {
        // With the counter at 2, this save is due an interstitial.
        prefs.edit().putInt(COUNTER, 2).apply();
        SelectTimesActivity times = open(SelectTimesActivity.class);
        assertNotNull(times.voiceCompanion);
        saveTimes(times);
        // Showing the interstitial clears voiceCompanion and resets the counter, and only then
        // does the saved screen open.
        assertNull(times.voiceCompanion);
        assertEquals(0, prefs.getInt(COUNTER, -1));
        assertEquals(TimesSelectedActivity.class.getName(), nextScreen(times));
    }

    @Test
    public void aFailedShowTurnsAdsOffForThatScreenAndStaysOnIt() {
        // Showing this companion once on another screen lets the later shows below, which reuse
        // the same object, fail.
        SelectTimesActivity first = open(SelectTimesActivity.class);
        ChangeVoiceCompanion used = first.voiceCompanion;
        used.show(first);

        prefs.edit().putInt(COUNTER, 2).apply();
        ChangeAlarmVoiceActivity voice = open(ChangeAlarmVoiceActivity.class);
        // Here adsEnabled is static, while SelectTimesActivity keeps its own per instance, as the
        // asserts on first and times below show.
        assertTrue(ChangeAlarmVoiceActivity.adsEnabled);
        ChangeAlarmVoiceActivity.interstitialAd = used;
        saveVoice(voice);
        assertFalse(ChangeAlarmVoiceActivity.adsEnabled);
        // The failed show counts as a save without an ad, 2 → 3, and the screen stays where it is.
        assertEquals(3, prefs.getInt(COUNTER, -1));
        assertNull(nextScreen(voice));

        SelectTimesActivity times = open(SelectTimesActivity.class);
        assertTrue(times.adsEnabled);
        times.voiceCompanion = used;
        saveTimes(times);
        assertFalse(times.adsEnabled);
        // first keeps adsEnabled true, so the flag turned off belongs to times alone.
        assertTrue(first.adsEnabled);
        // 3 → 4 after the second failed show.
        assertEquals(4, prefs.getInt(COUNTER, -1));
        assertNull(nextScreen(times));
    }

    @Test
    public void withNoNetworkNoAdLoadsAndSavesMoveOnDirectly() {
        // With no active network, screens skip ad loading, so adsEnabled starts false and no
        // interstitial exists.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        prefs.edit().putInt(COUNTER, 2).apply();
        ChangeAlarmVoiceActivity voice = open(ChangeAlarmVoiceActivity.class);
        assertFalse(ChangeAlarmVoiceActivity.adsEnabled);
        assertNull(ChangeAlarmVoiceActivity.interstitialAd);
        saveVoice(voice);
        assertEquals(ActivitySuccess.class.getName(), nextScreen(voice));

        SelectTimesActivity times = open(SelectTimesActivity.class);
        assertFalse(times.adsEnabled);
        assertNull(times.voiceCompanion);
        saveTimes(times);
        assertEquals(TimesSelectedActivity.class.getName(), nextScreen(times));
        // Both saves were counted without an ad: 2 → 3 → 4.
        assertEquals(4, prefs.getInt(COUNTER, -1));
    }
}
