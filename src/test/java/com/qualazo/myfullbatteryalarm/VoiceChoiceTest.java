/*
 * Drives the voice-selection screens under Robolectric: a voices-screen button opens
 * ChangeAlarmVoiceActivity with extras that name the preference keys to fill, the user picks a
 * built-in clip, typed speech text or a device audio file, and saving writes those keys into the
 * "myShared" preferences and opens ActivitySuccess. The helpers chain in order: voiceIntent clicks
 * a button and captures the intent it would start, openVoiceScreen builds the activity from that
 * intent and drains the main looper, clickRow lays out the list before clicking a row, and save
 * presses save and then advances virtual time so the delayed save work runs.
 * savingWithNoChoiceStoresNothing relies on the preferences starting empty in each test.
 */
package com.qualazo.myfullbatteryalarm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import helpers.AdHolder;
import voices.VoiceAdapter;

@RunWith(RobolectricTestRunner.class)
public class VoiceChoiceTest {
    private Application app;
    /**
     * The same preference file the activities write to, read back to check what each save stored.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("myShared", Context.MODE_PRIVATE);
        // Every data source reports a 250 ms clip with no preparation delay, so preview and
        // success-screen playback succeed for any resource or URI without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
    }

    /** Clicks voices-screen button `index` and returns the intent it starts. */
    private static Intent voiceIntent(int index) {
        // setupActivity runs create, start and resume, so the binding's buttons exist and their
        // click listeners are attached before the click.
        ChangeVoicesActivity voices = Robolectric.setupActivity(ChangeVoicesActivity.class);
        // The array order fixes the index every test passes: 0 start charge, 1 end charge, 2 low
        // battery, 3 full battery, 4 battery percentage.
        Button[] buttons = {voices.binding.btnStartCharge, voices.binding.btnEndCharge, voices.binding.btnLowBattery,
                voices.binding.btnFullBattery, voices.binding.btnBatteryPercentage};
        buttons[index].performClick();
        // The click's intent is only recorded, not launched; this is null if the click started
        // nothing, and the caller then fails on it.
        return shadowOf(voices).getNextStartedActivity();
    }

    private static ChangeAlarmVoiceActivity openVoiceScreen(int button) {
        // Building from the captured intent hands over its extras, so the activity reads exactly
        // the keys a real launch from that button would give it.
        ChangeAlarmVoiceActivity activity = Robolectric.buildActivity(ChangeAlarmVoiceActivity.class, voiceIntent(button)).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static void clickRow(RecyclerView list, int position) {
        // Idling first lets the RecyclerView lay out; without a bound holder
        // findViewHolderForAdapterPosition returns null and the click throws a
        // NullPointerException.
        shadowOf(getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void save(ChangeAlarmVoiceActivity activity) {
        activity.binding.btnSaveChoose.performClick();
        // Two seconds of virtual time let the delayed part of the save run, so the progress dialog
        // closes and any next screen is started before the caller asserts.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void voicesScreenButtonsOpenTheVoiceScreenWithTheirKeys() {
        // Each row follows the order of extras: the key for the clip id, the label (which is also
        // used as the key for the chosen display name), the source-type key, the URI key and the
        // speech-text key. The percentage row ends in 10, the key set the screen opens with.
        String[][] expected = {
                {"startChargeSelectedVoice", "بدء الشحن", "VoiceSourceForStartCharging", "startChargeSelectedVoiceURI", "ttsTextForStartCharging"},
                {"endChargeSelectedVoice", "فصل الشاحن", "VoiceSourceFileForEndCharging", "endChargeSelectedVoiceURI", "ttsTextForEndCharging"},
                {"batteryLowSelectedVoice", "البطارية ضعيفة", "VoiceSourceFileForLowBattery", "batteryLowSelectedVoiceURI", "ttsTextForLowBattery"},
                {"batteryCompleteSelectedVoice", "البطارية ممتلئة", "VoiceSourceFileForCompletedBattery", "batteryCompletedSelectedVoiceURI", "ttsTextForFullBattery"},
                {"batteryPercentageSelectedVoice", "نسبة البطارية", "VoiceSourceFileForBatteryPercentage10", "batteryPercentageSelectedVoiceURI10", "ttsTextForBatteryPercentage10"}};
        String[] extras = {"extraBtnVoice", "extraBtnText", "extraVoiceSource", "extraSaveUriFor", "extraSaveTtsTextFor"};
        for (int i = 0; i < expected.length; i++) {
            Intent intent = voiceIntent(i);
            assertEquals(ChangeAlarmVoiceActivity.class.getName(), intent.getComponent().getClassName());
            for (int k = 0; k < extras.length; k++) {
                assertEquals(expected[i][k], intent.getStringExtra(extras[k]));
            }
        }
    }

    @Test
    public void choosingABuiltInVoiceAndSavingStoresItAndShowsTheSuccessScreen() {
        ChangeAlarmVoiceActivity activity = openVoiceScreen(0);
        // Selection 1 switches to the second language's clip list, and row 1 of that list is the
        // clip whose name and resource are checked below.
        activity.binding.spChooseLanguage.setSelection(1);
        clickRow(activity.binding.rvRecords, 1);
        assertEquals("Connected (Michael)", activity.binding.txtNewVoiceName.getText().toString());
        // Clicking a row previews the clip at once, so isPlaying is already true before any save.
        assertTrue(activity.isPlaying);

        activity.binding.btnSaveChoose.performClick();
        // launcher is the dialog shown as soon as save is pressed; it is still open until the
        // two-second advance lets the save finish.
        assertTrue(activity.launcher.isShowing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(activity.launcher.isShowing());
        // A built-in choice stores the raw resource id under the clip key, the display name under
        // the label key and TypeResource as the source.
        assertEquals(R.raw.enconnected2, prefs.getInt("startChargeSelectedVoice", 0));
        assertEquals("Connected (Michael)", prefs.getString("بدء الشحن", null));
        assertEquals("TypeResource", prefs.getString("VoiceSourceForStartCharging", null));
        // Each completed save raises the interstitial counter, here from an unset 0 to 1.
        assertEquals(1, prefs.getInt("actionsNumberForInterstitialAd", 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivitySuccess.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Launching ActivitySuccess with the captured intent shows the saved choice back, with the
        // voice-type line set to the built-in-clip text.
        ActivitySuccess success = Robolectric.buildActivity(ActivitySuccess.class, next).setup().get();
        assertEquals("بدء الشحن", ((TextView) success.findViewById(R.id.txtOperationType)).getText().toString());
        assertEquals("مقطع صوتي جاهز", ((TextView) success.findViewById(R.id.txtVoiceType)).getText().toString());
        assertEquals("Connected (Michael)", ((TextView) success.findViewById(R.id.txtVoiceName)).getText().toString());
        assertTrue(success.isPlaying);
        // Completing playback makes the success screen clear both its playing flag and its
        // MediaPlayer reference.
        shadowOf(success.mediaPlayer).invokeCompletionListener();
        assertFalse(success.isPlaying);
        assertNull(success.mediaPlayer);
        success.findViewById(R.id.btnClose).performClick();
        assertTrue(success.isFinishing());
    }

    @Test
    public void aDueInterstitialIsShownBeforeTheSuccessScreenAndResetsTheCounter() {
        // A stored count of 2 makes this save the one due for an interstitial: after it,
        // interstitialAd is null, the counter is back at 0 and the success screen still opens.
        prefs.edit().putInt("actionsNumberForInterstitialAd", 2).apply();
        ChangeAlarmVoiceActivity activity = openVoiceScreen(2);
        clickRow(activity.binding.rvRecords, 0);
        save(activity);
        assertEquals(R.raw.low_laila, prefs.getInt("batteryLowSelectedVoice", 0));
        assertNull(ChangeAlarmVoiceActivity.interstitialAd);
        assertEquals(0, prefs.getInt("actionsNumberForInterstitialAd", -1));
        assertEquals(ActivitySuccess.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savingWithNoChoiceStoresNothing() {
        // Pressing save with nothing picked shows a toast, writes no preference and never creates
        // the launcher dialog.
        ChangeAlarmVoiceActivity activity = openVoiceScreen(1);
        save(activity);
        assertEquals("يرجى اختيار الصوت الذي تريده قبل الحفظ", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getAll().isEmpty());
        assertNull(activity.launcher);
    }

    @Test
    public void textToSpeechNeedsFiveCharactersAndItsHelpOpensTheSettings() {
        ChangeAlarmVoiceActivity activity = openVoiceScreen(0);
        // Switching to text-to-speech reveals the TTS settings panel.
        activity.binding.btnWriteTTS.performClick();
        assertEquals(View.VISIBLE, activity.binding.layTtsSettings.getVisibility());

        // The help button opens a dialog whose positive button starts the system TTS settings
        // action.
        activity.binding.btnFixTTS.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        EditText text = (EditText) activity.binding.edWrittenText;
        // Typed text is mirrored into the new-voice name as it changes; four characters is below
        // the minimum of five, so the save is refused and no speech text is stored.
        text.setText("abcd");
        assertEquals("abcd", activity.binding.txtNewVoiceName.getText().toString());
        save(activity);
        assertEquals("أقل عدد من الحروف يمكن حفظه هو 5", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.contains("ttsTextForStartCharging"));

        // This eight-character text passes, and it is saved as the speech text, as the display
        // name and with TypeTTS as the source.
        text.setText("مرحبا بك");
        save(activity);
        assertEquals("مرحبا بك", prefs.getString("ttsTextForStartCharging", null));
        assertEquals("TypeTTS", prefs.getString("VoiceSourceForStartCharging", null));
        assertEquals("مرحبا بك", prefs.getString("بدء الشحن", null));
    }

    @Test
    public void percentageSpinnerSwitchesKeysAndClip() {
        ChangeAlarmVoiceActivity activity = openVoiceScreen(4);
        assertEquals(View.VISIBLE, activity.binding.lay4.getVisibility());
        // Spinner position 4 selects the 50 percent level, so the source key changes from the 10
        // to the 50 variant and the built-in list narrows to one clip.
        activity.binding.spChoosePercentage.setSelection(4);
        shadowOf(getMainLooper()).idle();
        assertEquals("VoiceSourceFileForBatteryPercentage50", activity.getVoiceSource());
        assertEquals(1, activity.getAdapter().getItemCount());

        activity.binding.btnWriteTTS.performClick();
        ((EditText) activity.binding.edWrittenText).setText("وصلنا خمسين");
        save(activity);
        assertEquals("وصلنا خمسين", prefs.getString("ttsTextForBatteryPercentage50", null));
        assertEquals("TypeTTS", prefs.getString("VoiceSourceFileForBatteryPercentage50", null));
        // A percentage save writes no display name under its label key, unlike the other four
        // buttons.
        assertFalse(prefs.contains("نسبة البطارية"));
    }

    /**
     * The device-audio option must request exactly READ_MEDIA_AUDIO; the returned request carries
     * the code that the tests hand back to onRequestPermissionsResult themselves.
     */
    private static ShadowActivity.PermissionsRequest chooseDeviceAudio(ChangeAlarmVoiceActivity activity) {
        activity.binding.btnChooseCustomVoice.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_MEDIA_AUDIO), Arrays.asList(request.requestedPermissions));
        return request;
    }

    @Test
    public void deviceAudioIsListedChosenAndSavedAndLongFilesAreRefused() throws InterruptedException {
        // The two rows lie 1 ms apart, at 30990 ms and 30989 ms, so the test pins the length limit
        // between them: the first is refused and the second saved.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Audio.Media.TITLE, "Long song");
        row.put(MediaStore.Audio.Media.DURATION, 30990L);
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        row.put(MediaStore.Audio.Media.TITLE, "Short song");
        row.put(MediaStore.Audio.Media.DURATION, 30989L);
        Uri shortSong = app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        ChangeAlarmVoiceActivity activity = openVoiceScreen(0);

        ShadowActivity.PermissionsRequest request = chooseDeviceAudio(activity);
        // The permission result is delivered by hand, after granting the permission so that the
        // later MediaStore query is allowed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, activity.binding.layoutAudiosLibrary.getVisibility());
        // The audio list arrives asynchronously: this polls up to 500 × 10 ms = 5 s, idling each
        // time so posted work can set the adapter.
        for (int i = 0; i < 500 && activity.binding.rvSelectAudios.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(2, ((VoiceAdapter) activity.binding.rvSelectAudios.getAdapter()).getItemCount());
        // The shared progress dialog must be dismissed once the list has been filled.
        assertFalse(AdHolder.progressDialog.isShowing());

        clickRow(activity.binding.rvSelectAudios, 0);
        assertEquals("Long song", activity.binding.txtNewVoiceName.getText().toString());
        save(activity);
        // The over-length file is refused with the maxDuration string, and no URI is stored.
        assertEquals(app.getString(R.string.maxDuration), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.contains("startChargeSelectedVoiceURI"));

        clickRow(activity.binding.rvSelectAudios, 1);
        save(activity);
        // A device file stores its content URI string, its title as the display name and TypeMp3
        // as the source.
        assertEquals(shortSong.toString(), prefs.getString("startChargeSelectedVoiceURI", null));
        assertEquals("Short song", prefs.getString("بدء الشحن", null));
        assertEquals("TypeMp3", prefs.getString("VoiceSourceForStartCharging", null));
    }

    @Test
    public void refusedAudioPermissionReturnsToTheBuiltInVoices() {
        ChangeAlarmVoiceActivity activity = openVoiceScreen(0);
        ShadowActivity.PermissionsRequest request = chooseDeviceAudio(activity);
        // A denial switches back to the built-in option and hides the device-audio list.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(activity.binding.btnChooseResource.isChecked());
        assertEquals(View.VISIBLE, activity.binding.layoutResources.getVisibility());
        assertEquals(View.GONE, activity.binding.layoutAudiosLibrary.getVisibility());
    }
}
