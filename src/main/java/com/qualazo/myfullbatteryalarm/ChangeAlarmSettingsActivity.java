/*
 * Loads the stored alarm settings from the myShared preferences into four switches and three
 * labels, then attaches listeners that write changes back. The sleep-window and repeat labels are
 * refreshed through two static callbacks in AdHolder. This screen sets both callbacks and also
 * calls each once itself with the stored values. The text-to-speech language is read once into
 * ttsLanguage in onCreate. applyLanguage compares against that value and, when it differs, asks
 * for confirmation before TtsLanguageSaveListener acts.
 */
package com.qualazo.myfullbatteryalarm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import alarm.ui.BannerAdLayoutListener;
import alarm.ui.CancelListener;
import alarm.ui.SettingsClickListener;
import alarm.ui.SleepRepeatToggleListener;
import alarm.ui.TimeRangeTextCallback;
import alarm.ui.TtsLanguageSaveListener;
import base.ActivityHost;
import databinding.ActivityBinding;
import helpers.AdHolder;
import kotlin.Unit;

/** Settings: high volume, the sleep window, full/low repeats and the text-to-speech language. */
public final class ChangeAlarmSettingsActivity extends ActivityHost {
    public ActivityBinding binding;
    public SharedPreferences mySharedPref;
    public String ttsLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_change_alarm_settings, null, false);
        binding = new ActivityBinding((LinearLayout) root, (FrameLayout) root.findViewById(R.id.adContainer),
                (SwitchCompat) root.findViewById(R.id.firstSwitch), (SwitchCompat) root.findViewById(R.id.secondSwitch),
                (SwitchCompat) root.findViewById(R.id.thirdSwitch), (SwitchCompat) root.findViewById(R.id.highVolumeSwitch),
                (TextView) root.findViewById(R.id.timeRangeText), (TextView) root.findViewById(R.id.repeatTimeText),
                (TextView) root.findViewById(R.id.edWrittenText), (Button) root.findViewById(R.id.btnSleepTimes),
                (Button) root.findViewById(R.id.btnTtsLanguage), (Button) root.findViewById(R.id.btnRepeatTime));
        setContentView(root);
        mySharedPref = getSharedPreferences("myShared", Context.MODE_PRIVATE);
        // No stored value means Arabic; any value other than "ar" gets the English label below.
        ttsLanguage = mySharedPref.getString("ttsLanguage", "ar");

        // The stored values are shown before the listeners are attached, so showing them saves nothing.
        binding.highVolumeSwitch.setChecked(mySharedPref.getBoolean("isVoiceWithHighVolume", true));
        binding.firstSwitch.setChecked(mySharedPref.getBoolean("activeSleepMode", false));
        binding.secondSwitch.setChecked(mySharedPref.getBoolean("isFullBatterySoundRepeatActive", false));
        binding.thirdSwitch.setChecked(mySharedPref.getBoolean("isLowBatterySoundRepeatActive", false));
        // The index tells the shared listener class which switch it serves, in the order high
        // volume, sleep mode, full repeat, low repeat, matching the keys read above.
        binding.highVolumeSwitch.setOnCheckedChangeListener(new SleepRepeatToggleListener(this, 0));
        binding.firstSwitch.setOnCheckedChangeListener(new SleepRepeatToggleListener(this, 1));
        binding.secondSwitch.setOnCheckedChangeListener(new SleepRepeatToggleListener(this, 2));
        binding.thirdSwitch.setOnCheckedChangeListener(new SleepRepeatToggleListener(this, 3));
        // Indices 0 to 2 follow the button order: sleep times, language, repeat time.
        binding.btnSleepTimes.setOnClickListener(new SettingsClickListener(this, 0));
        binding.btnTtsLanguage.setOnClickListener(new SettingsClickListener(this, 1));
        binding.btnRepeatTime.setOnClickListener(new SettingsClickListener(this, 2));
        binding.edWrittenText.setText(ttsLanguage.equals("ar")
                ? "لغة تحويل النص إلى كلام (العربية)" : "لغة تحويل النص إلى كلام (English)");

        // The times screen tells these listeners what it saves, so the labels follow without a reload.
        AdHolder.sleepTimeListener = new TimeRangeTextCallback(this);
        // AdHolder holds both callbacks in static fields, so each creation of this screen replaces
        // them with ones bound to the newest instance. The repeat callback receives the time
        // already formatted and only wraps it in the Arabic label.
        AdHolder.repeatTimeListener = time -> {
            binding.repeatTimeText.setText("التكرار كل " + time + " (دقيقة : ثانية)");
            return Unit.INSTANCE;
        };
        String start = mySharedPref.getString("sleepTimeStart", "");
        String end = mySharedPref.getString("sleepTimeEnd", "");
        // An empty start or end means no window has been saved yet, and the label keeps its layout
        // text.
        if (!start.isEmpty() && !end.isEmpty()) {
            AdHolder.sleepTimeListener.invoke(start, end);
        }
        // The interval is stored in milliseconds but formatted from seconds: 90000 ms becomes 90.0
        // passed to formatSeconds. Zero, the default, leaves the label as laid out.
        long repeatMillis = mySharedPref.getLong("timeForRepeatSoundByMilliseconds", 0L);
        if (repeatMillis > 0) {
            AdHolder.repeatTimeListener.invoke(AdHolder.formatSeconds(repeatMillis / 1000f));
        }
        binding.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerAdLayoutListener(this, 1));
    }

    /** Asks before switching the text-to-speech language to lang; nothing happens when it is already in use. */
    public final void applyLanguage(ChangeAlarmSettingsActivity activity, String lang, SharedPreferences prefs) {
        if (lang.equals(ttsLanguage)) {
            return;
        }
        // The dialog is built on the given activity. Only the positive button saves anything,
        // through a listener given prefs, the activity and lang.
        new AlertDialog.Builder(activity)
                .setTitle(getString(R.string.Note))
                .setMessage(lang.equals("ar")
                        ? "سيتم تحويل النص إلى كلام باللغة العربية وإعادة تشغيل الخدمة، هل تريد المتابعة؟"
                        : "سيتم تحويل النص إلى كلام باللغة الإنجليزية وإعادة تشغيل الخدمة، هل تريد المتابعة؟")
                .setPositiveButton(getString(R.string.okay), new TtsLanguageSaveListener(prefs, activity, activity, lang))
                .setNegativeButton(getString(R.string.dialog_cancel), new CancelListener(0))
                .create()
                .show();
    }
}
