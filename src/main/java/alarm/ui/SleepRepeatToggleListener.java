/*
 * Reacts to four switches on ChangeAlarmSettingsActivity and stores their state in the activity's
 * mySharedPref. The constructor type picks the switch: 0 saves "isVoiceWithHighVolume", 1 saves
 * "activeSleepMode", 2 saves "isFullBatterySoundRepeatActive", and any other value saves
 * "isLowBatterySoundRepeatActive". For types 1 to 3, turning a switch off writes false. Turning
 * one on first checks a prerequisite in the same preferences. If that prerequisite is missing,
 * nothing is saved and a non-cancelable note is shown, whose OK button goes to ResetSwitchListener
 * with a matching type.
 */
package alarm.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.qualazo.myfullbatteryalarm.ChangeAlarmSettingsActivity;
import com.qualazo.myfullbatteryalarm.R;

import kotlin.jvm.internal.Intrinsics;

public final class SleepRepeatToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final ChangeAlarmSettingsActivity activity;

    public SleepRepeatToggleListener(ChangeAlarmSettingsActivity changeAlarmSettingsActivity, int i) {
        this.type = i;
        this.activity = changeAlarmSettingsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.type;
        ChangeAlarmSettingsActivity changeAlarmSettingsActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(changeAlarmSettingsActivity, "this$0");
                // Only changes made by the user are saved
                if (compoundButton.isPressed()) {
                    // mySharedPref is a late-set field on the activity; if it has not been
                    // assigned yet, every branch here throws the uninitialized-property exception
                    // and does not write.
                    SharedPreferences sharedPreferences = changeAlarmSettingsActivity.mySharedPref;
                    if (sharedPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mySharedPref");
                        throw null;
                    }
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putBoolean("isVoiceWithHighVolume", z);
                    // apply updates the in-memory preferences at once, but the disk write may
                    // finish after this method returns.
                    edit.apply();
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(changeAlarmSettingsActivity, "this$0");
                if (z) {
                    SharedPreferences sharedPreferences3 = changeAlarmSettingsActivity.mySharedPref;
                    if (sharedPreferences3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mySharedPref");
                        throw null;
                    }
                    // Both times are read with an empty default, so a key that was never written
                    // fails the length check below the same way a stored empty value does. The
                    // values come from TimeSaveClickListener, which stores them as formatted
                    // 12-hour strings.
                    String string = sharedPreferences3.getString("sleepTimeStart", "");
                    SharedPreferences sharedPreferences4 = changeAlarmSettingsActivity.mySharedPref;
                    if (sharedPreferences4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mySharedPref");
                        throw null;
                    }
                    String string2 = sharedPreferences4.getString("sleepTimeEnd", "");
                    // Sleep mode needs both start and end times to be set
                    if (string == null || string.length() == 0 || string2 == null || string2.length() == 0) {
                        // The switch already shows on when this runs, and nothing is saved on this
                        // path. The note's OK button hands the activity to ResetSwitchListener
                        // with type 0. Because the note is not cancelable, that button is the only
                        // way to close it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(changeAlarmSettingsActivity);
                        builder.setTitle(changeAlarmSettingsActivity.getString(R.string.Note));
                        builder.setCancelable(false);
                        builder.setMessage(changeAlarmSettingsActivity.getString(R.string.NoteTextSleepMode));
                        builder.setPositiveButton(changeAlarmSettingsActivity.getString(R.string.okay), new ResetSwitchListener(changeAlarmSettingsActivity, 0));
                        builder.create().show();
                        return;
                    }
                    SharedPreferences sharedPreferences5 = changeAlarmSettingsActivity.mySharedPref;
                    if (sharedPreferences5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mySharedPref");
                        throw null;
                    }
                    SharedPreferences.Editor edit1 = sharedPreferences5.edit();
                    // This is reached only when both times are non-empty.
                    edit1.putBoolean("activeSleepMode", true);
                    edit1.apply();
                    return;
                }
                // Turning the switch off needs no check and just clears the flag.
                SharedPreferences sharedPreferences6 = changeAlarmSettingsActivity.mySharedPref;
                if (sharedPreferences6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mySharedPref");
                    throw null;
                }
                SharedPreferences.Editor edit2 = sharedPreferences6.edit();
                edit2.putBoolean("activeSleepMode", false);
                edit2.apply();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(changeAlarmSettingsActivity, "this$0");
                if (z) {
                    SharedPreferences sharedPreferences7 = changeAlarmSettingsActivity.mySharedPref;
                    if (sharedPreferences7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mySharedPref");
                        throw null;
                    } else if (sharedPreferences7.getLong("timeForRepeatSoundByMilliseconds", 0L) != 0) {
                        SharedPreferences sharedPreferences8 = changeAlarmSettingsActivity.mySharedPref;
                        if (sharedPreferences8 != null) {
                            SharedPreferences.Editor edit3 = sharedPreferences8.edit();
                            edit3.putBoolean("isFullBatterySoundRepeatActive", true);
                            edit3.apply();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mySharedPref");
                        throw null;
                    } else {
                        // Without an interval, the flag is left unchanged and the note is shown.
                        // ResetSwitchListener gets type 1 here, unlike the 0 and 2 used by the
                        // sleep and low-battery branches.
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(changeAlarmSettingsActivity);
                        builder2.setTitle(changeAlarmSettingsActivity.getString(R.string.Note));
                        builder2.setCancelable(false);
                        builder2.setMessage(changeAlarmSettingsActivity.getString(R.string.NoteTextRepeatingMode));
                        builder2.setPositiveButton(changeAlarmSettingsActivity.getString(R.string.okay), new ResetSwitchListener(changeAlarmSettingsActivity, 1));
                        builder2.create().show();
                        return;
                    }
                }
                // This is reached when the switch is turned off; the full-battery repeat flag is
                // cleared with no prerequisite.
                SharedPreferences sharedPreferences9 = changeAlarmSettingsActivity.mySharedPref;
                if (sharedPreferences9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mySharedPref");
                    throw null;
                }
                SharedPreferences.Editor edit4 = sharedPreferences9.edit();
                edit4.putBoolean("isFullBatterySoundRepeatActive", false);
                edit4.apply();
                return;
            default:
                Intrinsics.checkNotNullParameter(changeAlarmSettingsActivity, "this$0");
                if (z) {
                    SharedPreferences sharedPreferences10 = changeAlarmSettingsActivity.mySharedPref;
                    if (sharedPreferences10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mySharedPref");
                        throw null;
                    } else if (sharedPreferences10.getLong("timeForRepeatSoundByMilliseconds", 0L) != 0) {
                        SharedPreferences sharedPreferences11 = changeAlarmSettingsActivity.mySharedPref;
                        if (sharedPreferences11 != null) {
                            SharedPreferences.Editor edit5 = sharedPreferences11.edit();
                            edit5.putBoolean("isLowBatterySoundRepeatActive", true);
                            edit5.apply();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mySharedPref");
                        throw null;
                    } else {
                        // The note uses the same text as the full-battery branch, but
                        // ResetSwitchListener gets type 2.
                        AlertDialog.Builder builder3 = new AlertDialog.Builder(changeAlarmSettingsActivity);
                        builder3.setTitle(changeAlarmSettingsActivity.getString(R.string.Note));
                        builder3.setCancelable(false);
                        builder3.setMessage(changeAlarmSettingsActivity.getString(R.string.NoteTextRepeatingMode));
                        builder3.setPositiveButton(changeAlarmSettingsActivity.getString(R.string.okay), new ResetSwitchListener(changeAlarmSettingsActivity, 2));
                        builder3.create().show();
                        return;
                    }
                }
                SharedPreferences sharedPreferences12 = changeAlarmSettingsActivity.mySharedPref;
                if (sharedPreferences12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mySharedPref");
                    throw null;
                }
                SharedPreferences.Editor edit6 = sharedPreferences12.edit();
                // Turning the switch off clears the low-battery repeat flag unconditionally.
                edit6.putBoolean("isLowBatterySoundRepeatActive", false);
                edit6.apply();
                return;
        }
    }
}
