/*
 * Lets the user set either a repeat interval or a sleep window, depending on the "source" intent
 * extra, and hands saving to TimeSaveClickListener. onCreate binds every required view into a
 * TimesBinding and starts the ad requests. It then sets up one of two modes. With source "repeat"
 * it shows minute and second pickers and two radio groups restored from the "myShared"
 * preferences; otherwise it shows start and end TimePickers preset from the stored sleep window.
 * showSavingDialog and openTimesSelected are not called in this class: the first shows a
 * non-cancelable progress dialog and posts a delayed runnable, the second opens
 * TimesSelectedActivity and finishes this one, while the banner in adManager follows the pause,
 * resume and destroy calls.
 */
package com.qualazo.myfullbatteryalarm;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import runnables.IndexedRunnable;

import progress.ProgressBinding;

import adrequest.AdRequestBuilder;

import base.DialogBuilder;
import base.ActivityHost;
import androidx.appcompat.app.AlertDialog;
import base.DialogParams;

import alarm.ui.TimeUnitFormatter;
import alarm.ui.TimeSaveClickListener;
import alarm.ui.RadioCheckListener;
import alarm.ui.AdLoadedListener;
import alarm.ui.BannerAdLayoutListener;

import databinding.TimesBinding;

import support.Checks;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ads.BannerView;
import ads.AdRequestParams;
import ads.BaseBannerView;

import helpers.AdHolder;

import interstitial.ChangeVoiceCompanion;

import runtime.ViewFinder;

public final class SelectTimesActivity extends ActivityHost {
    public static final int INITIAL_VALUE = 0;
    public TimesBinding viewBinding;
    /**
     * Backed by the private "myShared" file; it holds both modes' settings under separate keys.
     */
    public SharedPreferences sharedPrefs;
    /**
     * Only acted on in the lifecycle methods when non-null; nothing in this class assigns it.
     */
    public BannerView adManager;
    public boolean isLoading;
    public ChangeVoiceCompanion voiceCompanion;
    public DialogBuilder dialogBuilder;
    public AlertDialog progressDialog;
    /**
     * Stay "" in repeat mode; in sleep mode they hold the stored strings, or the placeholder when
     * a key is absent, and openTimesSelected forwards them unchanged.
     */
    public String oldSleepTime = "";
    public String oldWakeupTime = "";
    public final SimpleDateFormat timeFormat24 = new SimpleDateFormat("HH:mm", Locale.US);
    /**
     * Locale.US keeps the AM/PM markers in English whatever the device locale, so parsing the
     * stored times doesn't depend on it.
     */
    public final SimpleDateFormat timeFormat12 = new SimpleDateFormat("hh:mm a", Locale.US);
    public final String marker = "nix";
    /**
     * Starts true and is overwritten in onCreate by AdHolder.canShowAds.
     */
    public boolean adsEnabled = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_select_times, null, false);
        // Each required view is looked up in turn; the first missing one is reported.
        int missingId;
        TimesBinding binding = null;
        // A labeled block: any failed lookup breaks out early and leaves binding null, and
        // missingId was set just before that lookup, so it names the view that failed.
        views:
        {
            missingId = R.id.adContainer;
            FrameLayout adContainer = (FrameLayout) ViewFinder.findChildViewById(root, R.id.adContainer);
            if (adContainer == null) break views;
            missingId = R.id.btnSave;
            TextView btnSave = (TextView) ViewFinder.findChildViewById(root, R.id.btnSave);
            if (btnSave == null) break views;
            missingId = R.id.endPicker;
            TimePicker endPicker = (TimePicker) ViewFinder.findChildViewById(root, R.id.endPicker);
            if (endPicker == null) break views;
            missingId = R.id.frameR;
            LinearLayout frameR = (LinearLayout) ViewFinder.findChildViewById(root, R.id.frameR);
            if (frameR == null) break views;
            missingId = R.id.frameW;
            FrameLayout frameW = (FrameLayout) ViewFinder.findChildViewById(root, R.id.frameW);
            if (frameW == null) break views;
            missingId = R.id.layoutPrevText;
            // Some views, such as this one, rbMultipleRepeat, rbNotExactTimer and scrollView, are
            // only checked for presence and are not passed into the TimesBinding.
            if ((LinearLayout) ViewFinder.findChildViewById(root, R.id.layoutPrevText) == null) break views;
            missingId = R.id.minutePicker;
            NumberPicker minutePicker = (NumberPicker) ViewFinder.findChildViewById(root, R.id.minutePicker);
            if (minutePicker == null) break views;
            missingId = R.id.numbersPickers;
            LinearLayout numbersPickers = (LinearLayout) ViewFinder.findChildViewById(root, R.id.numbersPickers);
            if (numbersPickers == null) break views;
            missingId = R.id.rbExactTimer;
            RadioButton rbExactTimer = (RadioButton) ViewFinder.findChildViewById(root, R.id.rbExactTimer);
            if (rbExactTimer == null) break views;
            missingId = R.id.rbMultipleRepeat;
            if ((RadioButton) ViewFinder.findChildViewById(root, R.id.rbMultipleRepeat) == null) break views;
            missingId = R.id.rbNotExactTimer;
            if ((RadioButton) ViewFinder.findChildViewById(root, R.id.rbNotExactTimer) == null) break views;
            missingId = R.id.rbSingleRepeat;
            RadioButton rbSingleRepeat = (RadioButton) ViewFinder.findChildViewById(root, R.id.rbSingleRepeat);
            if (rbSingleRepeat == null) break views;
            missingId = R.id.rgIsMultipleRepeat;
            RadioGroup rgIsMultipleRepeat = (RadioGroup) ViewFinder.findChildViewById(root, R.id.rgIsMultipleRepeat);
            if (rgIsMultipleRepeat == null) break views;
            missingId = R.id.rgTimerType;
            RadioGroup rgTimerType = (RadioGroup) ViewFinder.findChildViewById(root, R.id.rgTimerType);
            if (rgTimerType == null) break views;
            missingId = R.id.scrollView;
            if ((ScrollView) ViewFinder.findChildViewById(root, R.id.scrollView) == null) break views;
            missingId = R.id.secondPicker;
            NumberPicker secondPicker = (NumberPicker) ViewFinder.findChildViewById(root, R.id.secondPicker);
            if (secondPicker == null) break views;
            missingId = R.id.startPicker;
            TimePicker startPicker = (TimePicker) ViewFinder.findChildViewById(root, R.id.startPicker);
            if (startPicker == null) break views;
            missingId = R.id.txt7;
            TextView txt7 = (TextView) ViewFinder.findChildViewById(root, R.id.txt7);
            if (txt7 == null) break views;
            missingId = R.id.txtOldSleepTime;
            TextView txtOldSleepTime = (TextView) ViewFinder.findChildViewById(root, R.id.txtOldSleepTime);
            if (txtOldSleepTime == null) break views;
            missingId = R.id.txtOldWakeupTime;
            TextView txtOldWakeupTime = (TextView) ViewFinder.findChildViewById(root, R.id.txtOldWakeupTime);
            if (txtOldWakeupTime == null) break views;
            missingId = R.id.txtS;
            TextView txtS = (TextView) ViewFinder.findChildViewById(root, R.id.txtS);
            if (txtS == null) break views;
            missingId = R.id.txtSt;
            TextView txtSt = (TextView) ViewFinder.findChildViewById(root, R.id.txtSt);
            if (txtSt == null) break views;
            missingId = R.id.txtW;
            TextView txtW = (TextView) ViewFinder.findChildViewById(root, R.id.txtW);
            if (txtW == null) break views;
            missingId = R.id.txtss;
            TextView txtss = (TextView) ViewFinder.findChildViewById(root, R.id.txtss);
            if (txtss == null) break views;
            // The cast assumes the layout's root is a RelativeLayout; any other root type fails
            // here with a ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) root;
            binding = new TimesBinding(rootLayout, adContainer, btnSave, endPicker, frameR, frameW,
                    minutePicker, numbersPickers, rbExactTimer, rbSingleRepeat, rgIsMultipleRepeat,
                    rgTimerType, secondPicker, startPicker, txt7, txtOldSleepTime, txtOldWakeupTime,
                    txtS, txtSt, txtW, txtss);
        }
        if (binding == null) {
            // The resource name of the failed id goes into the message.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        this.viewBinding = binding;
        setContentView(root);

        SharedPreferences prefs = getSharedPreferences("myShared", Context.MODE_PRIVATE);
        this.sharedPrefs = prefs;
        TimesBinding tb = this.viewBinding;
        if (tb == null)  Checks.throwUninitialized("binding");

        // The ad container's global layout events are handed to BannerAdLayoutListener.
        tb.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerAdLayoutListener(this, 6));
        adsEnabled = AdHolder.canShowAds(this);
        if (adsEnabled) {
            adsEnabled = AdHolder.canShowAds(this);
            if (adsEnabled) {
                AdRequestBuilder requestBuilder = new AdRequestBuilder(18);
                AdRequestParams adRequest = new AdRequestParams(requestBuilder);
                // An interstitial is requested with the ad unit string resource; AdLoadedListener
                // is the load callback.
                ChangeVoiceCompanion.load(this, getString(R.string.interstitial_ads), adRequest, new AdLoadedListener(this, 1));
            }
        }

        String source = getIntent().getStringExtra("source");
        // Only the exact value "repeat" selects the interval mode; any other value goes to the
        // sleep window branch below.
        if (Checks.areEqual(source, "repeat")) {
            TimesBinding vb = viewBinding;
            if (vb == null) Checks.throwUninitialized("binding");
            vb.txt7.setVisibility(View.GONE);
            if (vb == null) Checks.throwUninitialized("binding");
            vb.txtss.setText("وقت التكرار السابق");
            if (vb == null) Checks.throwUninitialized("binding");
            vb.txtS.setText("وقت التكرار الجديد (ثانية : دقيقة)");
            // The interval is stored in milliseconds; an absent key gives 0, which shows the
            // placeholder text instead. For example, 90000 ms is passed to formatSeconds as 90.0
            // seconds.
            long timeForRepeat = sharedPrefs.getLong("timeForRepeatSoundByMilliseconds", 0L);
            String timeForRepeatText = (timeForRepeat > 0)
                    ? AdHolder.formatSeconds(timeForRepeat / 1000f) : "فارغ";
            vb.txtOldSleepTime.setText(timeForRepeatText);
            if (vb == null) Checks.throwUninitialized("binding");
            vb.txtOldWakeupTime.setVisibility(View.GONE);
            if (vb == null) Checks.throwUninitialized("binding");
            vb.txtW.setVisibility(View.GONE);
            if (vb == null) Checks.throwUninitialized("binding");
            // Repeat mode hides the wake-up row and the start TimePicker and shows the number
            // pickers and the radio groups.
            vb.frameW.setVisibility(View.GONE);
            if (vb == null) Checks.throwUninitialized("binding");
            vb.startPicker.setVisibility(View.GONE);
            if (vb == null) Checks.throwUninitialized("binding");
            vb.numbersPickers.setVisibility(View.VISIBLE);
            if (vb == null) Checks.throwUninitialized("binding");
            vb.txtSt.setVisibility(View.VISIBLE);
            if (vb == null) Checks.throwUninitialized("binding");
            vb.frameR.setVisibility(View.VISIBLE);

            // restore saved repeat settings
            if (vb == null) Checks.throwUninitialized("binding");
            // The default depends on the OS level: on Android 12 (API 31, S) and later it is
            // "notExactTimer", earlier it is "exactTimer"; any stored value other than
            // "notExactTimer" checks the exact button.
            String repeatingTimerType = sharedPrefs.getString("repeatingTimerType",
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? "notExactTimer" : "exactTimer");
            int id = Checks.areEqual(repeatingTimerType, "notExactTimer") ? R.id.rbNotExactTimer : R.id.rbExactTimer;
            vb.rgTimerType.check(id);

            if (vb == null) Checks.throwUninitialized("binding");
            String repeatingCount = sharedPrefs.getString("repeatingCount", "singleRepeat");
            // Any stored value other than "singleRepeat" checks the multiple-repeat button.
            int repeatCountId = Checks.areEqual(repeatingCount, "singleRepeat") ? R.id.rbSingleRepeat : R.id.rbMultipleRepeat;
            vb.rgIsMultipleRepeat.check(repeatCountId);

            // rePeat setup number pickers
            if (vb == null) Checks.throwUninitialized("binding");
            // The pickers always open at 0:00 rather than the saved interval, which is shown only
            // as text above.
            vb.minutePicker.setMinValue(0);
            if (vb == null) Checks.throwUninitialized("binding");
            vb.minutePicker.setMaxValue(59);
            if (vb == null) Checks.throwUninitialized("binding");
            vb.minutePicker.setValue(0);
            if (vb == null) Checks.throwUninitialized("binding");
            vb.minutePicker.setFormatter(new TimeUnitFormatter(0));

            if (vb == null) Checks.throwUninitialized("binding");
            // Seconds run 0–59, so whole minutes can be chosen; saving refuses 0:00, and the
            // longest interval is 59:59 (3599 s).
            vb.secondPicker.setMinValue(0);
            if (vb == null) Checks.throwUninitialized("binding");
            vb.secondPicker.setMaxValue(59);
            if (vb == null) Checks.throwUninitialized("binding");
            vb.secondPicker.setValue(0);
            if (vb == null) Checks.throwUninitialized("binding");
            vb.secondPicker.setFormatter(new TimeUnitFormatter(1));

            // The timer-type listener is registered only on Android 12 and later; on older
            // versions changing the radio button triggers no listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (vb == null) Checks.throwUninitialized("binding");
                vb.rgTimerType.setOnCheckedChangeListener(new RadioCheckListener(this, 1));
            }

        } else {
            // load the previously saved sleep and wake-up times
            oldSleepTime = sharedPrefs.getString("sleepTimeStart", "فارغ");
            oldWakeupTime = sharedPrefs.getString("sleepTimeEnd", "فارغ");
            if (viewBinding == null) Checks.throwUninitialized("binding");
            viewBinding.txtOldSleepTime.setText(oldSleepTime);
            if (viewBinding == null) Checks.throwUninitialized("binding");
            viewBinding.txtOldWakeupTime.setText(oldWakeupTime);
            if (viewBinding == null) Checks.throwUninitialized("binding");
            viewBinding.startPicker.setIs24HourView(false);
            if (viewBinding == null) Checks.throwUninitialized("binding");
            viewBinding.endPicker.setIs24HourView(false);
            // Both times must be present for restoring; if either is missing, empty or the
            // placeholder, the pickers fall back to 22:00 to 07:00.
            if (oldSleepTime == null || oldSleepTime.length() == 0 || Checks.areEqual(oldSleepTime, "فارغ")
                    || oldWakeupTime == null || oldWakeupTime.length() == 0 || Checks.areEqual(oldWakeupTime, "فارغ")) {
                if (viewBinding == null) Checks.throwUninitialized("binding");
                viewBinding.startPicker.setHour(22);
                if (viewBinding == null) Checks.throwUninitialized("binding");
                viewBinding.startPicker.setMinute(0);
                if (viewBinding == null) Checks.throwUninitialized("binding");
                viewBinding.endPicker.setHour(7);
                if (viewBinding == null) Checks.throwUninitialized("binding");
                viewBinding.endPicker.setMinute(0);
            } else {
                try {
                    // The stored strings must match "hh:mm a"; for example "10:30 PM" parses to
                    // HOUR_OF_DAY 22, MINUTE 30, which the 12-hour pickers take as 24-hour values.
                    Date sleepDate = timeFormat12.parse(oldSleepTime);
                    Date wakeDate = timeFormat12.parse(oldWakeupTime);
                    Calendar c1 = Calendar.getInstance();
                    c1.setTime(sleepDate);
                    int startHour = c1.get(Calendar.HOUR_OF_DAY);
                    int startMinute = c1.get(Calendar.MINUTE);
                    Calendar c2 = Calendar.getInstance();
                    c2.setTime(wakeDate);
                    int endHour = c2.get(Calendar.HOUR_OF_DAY);
                    int endMinute = c2.get(Calendar.MINUTE);
                    if (viewBinding == null) Checks.throwUninitialized("binding");
                    viewBinding.startPicker.setHour(startHour);
                    if (viewBinding == null) Checks.throwUninitialized("binding");
                    viewBinding.startPicker.setMinute(startMinute);
                    if (viewBinding == null) Checks.throwUninitialized("binding");
                    viewBinding.endPicker.setHour(endHour);
                    if (viewBinding == null) Checks.throwUninitialized("binding");
                    viewBinding.endPicker.setMinute(endMinute);
                } catch (ParseException e) {
                    // A stored string in any other format ends onCreate with the ParseException,
                    // rethrown unchecked.
                    throw sneakyThrow(e);
                }
            }
        }
        if (viewBinding == null)
            Checks.throwUninitialized("binding");
        // The source extra is passed on so the save handler knows which mode's values to store.
        viewBinding.btnSave.setOnClickListener(new TimeSaveClickListener(this, 0, source));
    }

    public final void openTimesSelected() {
        Intent goAlarm = new Intent(this, TimesSelectedActivity.class);
        // Repeat mode forwards only the flag; sleep mode forwards the times loaded in onCreate,
        // not the values now on the pickers.
        if (Checks.areEqual(getIntent().getStringExtra("source"), "repeat")) {
            goAlarm.putExtra("source", "repeat");
        } else {
            goAlarm.putExtra("oldSleepTime", oldSleepTime);
            goAlarm.putExtra("oldWakeupTime", oldWakeupTime);
        }
        startActivity(goAlarm);
        // Finishing removes this screen from the back stack, so Back from the next screen skips
        // it.
        finish();
    }

    /**
     * Shows a progress dialog with the text "جاري الحفظ" and posts an IndexedRunnable (kind 11) to the main
     * looper 2000 ms later.
     */
    public final void showSavingDialog() {
        this.dialogBuilder = new DialogBuilder(this);
        ProgressBinding progressBinding = ProgressBinding.inflate(LayoutInflater.from(this));

        DialogBuilder alertDialogBuilder = dialogBuilder;
        Checks.checkNotNull(alertDialogBuilder);
        LinearLayout progressRoot = (LinearLayout) progressBinding.root;
        ((DialogParams) alertDialogBuilder.params).view = progressRoot;
        DialogBuilder alertDialogBuilder2 = dialogBuilder;
        Checks.checkNotNull(alertDialogBuilder2);
        ((DialogParams) alertDialogBuilder2.params).cancelable = false;
        DialogBuilder alertDialogBuilder3 = dialogBuilder;
        Checks.checkNotNull(alertDialogBuilder3);
        // The dialog is kept in progressDialog so it can be reached after this method returns.
        this.progressDialog = alertDialogBuilder3.create();
        TextView textView = (TextView) progressBinding.messageText;
        textView.setText("جاري الحفظ");
        Dialog dialog = progressDialog;
        Checks.checkNotNull(dialog);
        dialog.show();

        // The runnable runs on the UI thread after the 2000 ms delay, with this activity passed
        // in.
        new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(11, this), 2000L);
    }

    @Override public final void onPause() {
        // The banner is paused before super.onPause, resumed after super.onResume, and destroyed
        // before super.onDestroy.
        BaseBannerView mNativeAdHelper = this.adManager;
        if (mNativeAdHelper != null && mNativeAdHelper != null) {
            mNativeAdHelper.pause();
        }
        super.onPause();
    }

    @Override public final void onResume() {
        super.onResume();
        BaseBannerView mNativeAdHelper = this.adManager;
        if (mNativeAdHelper != null && mNativeAdHelper != null) {
            mNativeAdHelper.resume();
        }
    }

    @Override public final void onDestroy() {
        BaseBannerView mNativeAdHelper = this.adManager;
        if (mNativeAdHelper != null && mNativeAdHelper != null) {
            mNativeAdHelper.destroy();
        }
        super.onDestroy();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is required; the
        // cast is erased at runtime, so the original checked exception is thrown as is. The return
        // type only lets callers write "throw sneakyThrow(e)"; the method never returns.
        throw (T) thrown;
    }
}
