/*
 * Click handler shared by two unrelated screens. owner and argument are typed as Object and are
 * cast according to the constructor type. Type 0 saves the SelectTimesActivity form: if argument
 * is "repeat", it stores a repeat interval and two mode strings; otherwise it stores a sleep start
 * and end time. Each save first notifies the matching AdHolder callback. Any other type treats
 * owner as a VoiceRepository and argument as a VoiceViewHolder, and reports the holder's adapter
 * position to the repository's onItemClick. Objects of the wrong classes fail with
 * ClassCastException at click time.
 */
package alarm.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.qualazo.myfullbatteryalarm.SelectTimesActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import databinding.TimesBinding;
import kotlin.jvm.internal.Intrinsics;
import voices.VoiceRepository;
import voices.VoiceViewHolder;
import helpers.AdHolder;

import java.text.DateFormat;
import java.util.Date;

public final class TimeSaveClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object argument;

    public TimeSaveClickListener(Object obj, int i, Object obj2) {
        this.type = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.argument;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                SelectTimesActivity selectTimesActivity = (SelectTimesActivity) obj2;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(selectTimesActivity, "this$0");
                // The source string must be non-null. This check runs before the try below, so its
                // exception is not swallowed.
                Intrinsics.checkNotNull(str);
                // Every failure below returns quietly with nothing more saved, including a null
                // binding or a time that fails to parse. showSavingDialog may already have run by then.
                try {
                    // Any string other than exactly "repeat" goes to the sleep-time branch.
                    if (Intrinsics.areEqual(str, "repeat")) {
                        TimesBinding timesBinding = selectTimesActivity.viewBinding;
                        if (timesBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // value is used as seconds and value2 as minutes in the millisecond total
                        // below.
                        int value = timesBinding.secondPicker.getValue();
                        TimesBinding timesBinding2 = selectTimesActivity.viewBinding;
                        if (timesBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        int value2 = timesBinding2.minutePicker.getValue();
                        // Two zeros would give an interval of 0, which the repeat switches treat
                        // as unset. The save is refused with a toast, and the saving dialog is
                        // never shown.
                        if (value == 0 && value2 == 0) {
                            Toast.makeText(selectTimesActivity, "يرجى اختيار الوقت قبل الحفظ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // showSavingDialog runs before the callback and the write, so it has already run
                        // if either of them fails.
                        selectTimesActivity.showSavingDialog();
                        try {
                            // The callback receives minutes then seconds as unpadded "m:s" text;
                            // for example, 2 and 30 give "2:30", and 1 and 5 give "1:5". An
                            // exception from it is ignored, so the preferences are still written.
                            Function1 repeatTimeCallback = AdHolder.repeatTimeListener;
                            if (repeatTimeCallback != null) {
                                repeatTimeCallback.invoke(value2 + ":" + value);
                            }
                        } catch (Exception unused) {
                        }
                        SharedPreferences sharedPreferences = selectTimesActivity.sharedPrefs;
                        if (sharedPreferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("myShared");
                            throw null;
                        }
                        // The interval is in milliseconds: 2 minutes 30 seconds gives 2*60*1000 +
                        // 30*1000 = 150000. The L suffix makes the multiplication by 1000 happen
                        // in long arithmetic.
                        SharedPreferences.Editor putLong = sharedPreferences.edit().putLong("timeForRepeatSoundByMilliseconds", value2 * 60 * 1000L + value * 1000L);
                        TimesBinding timesBinding3 = selectTimesActivity.viewBinding;
                        if (timesBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Both mode strings come from radio buttons: if rbSingleRepeat is
                        // unchecked the value is "multiRepeat", and if rbExactTimer is unchecked
                        // it is "notExactTimer". All three values go into one editor that a single
                        // apply commits.
                        SharedPreferences.Editor putString = putLong.putString("repeatingCount", timesBinding3.rbSingleRepeat.isChecked() ? "singleRepeat" : "multiRepeat");
                        TimesBinding timesBinding4 = selectTimesActivity.viewBinding;
                        if (timesBinding4 != null) {
                            putString.putString("repeatingTimerType", timesBinding4.rbExactTimer.isChecked() ? "exactTimer" : "notExactTimer").apply();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // Unlike the repeat branch, there is no zero check here, and the saving
                        // dialog is shown before anything is validated.
                        selectTimesActivity.showSavingDialog();
                        // Picker hour and minute are joined as unpadded "H:m" text, for example 7
                        // and 5 give "7:5". That text is parsed with timeFormat24 and rendered
                        // again with timeFormat12.
                        DateFormat outputFormat = selectTimesActivity.timeFormat12;
                        DateFormat inputFormat = selectTimesActivity.timeFormat24;
                        StringBuilder sb = new StringBuilder();
                        TimesBinding timesBinding5 = selectTimesActivity.viewBinding;
                        if (timesBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        sb.append(timesBinding5.startPicker.getHour());
                        sb.append(':');
                        TimesBinding timesBinding6 = selectTimesActivity.viewBinding;
                        if (timesBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        sb.append(timesBinding6.startPicker.getMinute());
                        Date parse = inputFormat.parse(sb.toString());
                        Intrinsics.checkNotNull(parse);
                        // The 12-hour text, not the picker values, is what gets stored, so readers
                        // of sleepTimeStart get whatever shape timeFormat12 produces.
                        String format = outputFormat.format(parse);
                        StringBuilder sb2 = new StringBuilder();
                        TimesBinding timesBinding7 = selectTimesActivity.viewBinding;
                        if (timesBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        sb2.append(timesBinding7.endPicker.getHour());
                        sb2.append(':');
                        TimesBinding timesBinding8 = selectTimesActivity.viewBinding;
                        if (timesBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        sb2.append(timesBinding8.endPicker.getMinute());
                        // The end time is built the same way. Start and end are not compared, so
                        // an end earlier than the start is saved as given.
                        Date parse2 = inputFormat.parse(sb2.toString());
                        Intrinsics.checkNotNull(parse2);
                        String format2 = outputFormat.format(parse2);
                        try {
                            Function2 sleepTimeCallback = AdHolder.sleepTimeListener;
                            if (sleepTimeCallback != null) {
                                Intrinsics.checkNotNullExpressionValue(format, "startTime");
                                Intrinsics.checkNotNullExpressionValue(format2, "endTime");
                                // The callback gets the 12-hour start and end strings. An
                                // exception from it is ignored, so the preferences are still
                                // written.
                                sleepTimeCallback.invoke(format, format2);
                            }
                        } catch (Exception unused2) {
                        }
                        SharedPreferences sharedPreferences2 = selectTimesActivity.sharedPrefs;
                        if (sharedPreferences2 != null) {
                            // Both times are stored in one apply. These are the keys
                            // SleepRepeatToggleListener reads before it allows sleep mode.
                            sharedPreferences2.edit().putString("sleepTimeStart", format).putString("sleepTimeEnd", format2).apply();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("myShared");
                            throw null;
                        }
                    }
                } catch (Exception unused3) {
                    return;
                }
            default:
                // With no onItemClick the click does nothing, and any exception from the callback
                // is swallowed.
                VoiceRepository voiceRepository = (VoiceRepository) obj2;
                VoiceViewHolder viewHolder = (VoiceViewHolder) obj;
                Intrinsics.checkNotNullParameter(voiceRepository, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                try {
                    Function1 itemCallback = voiceRepository.onItemClick;
                    if (itemCallback != null) {
                        // getAdapterPosition is read at click time, so it gives the holder's
                        // current place in the adapter rather than where it was bound. It can be
                        // RecyclerView.NO_POSITION (-1) while a removal is pending.
                        itemCallback.invoke(viewHolder.getAdapterPosition());
                    }
                } catch (Exception unused4) {
                    return;
                }
        }
    }
}
