/*
 * Handles spinner selections, with mode deciding which screen state a chosen position changes. In
 * mode 0, positions 0 to 8 point the ChangeAlarmVoiceActivity at one battery percentage. Each sets
 * the preference keys for that level and replaces the adapter's list with the single built-in
 * voice for it. If the saved source for that level is text-to-speech, it also fills edWrittenText
 * with the saved or default text. Modes 1 to 4 turn positions 0 and 1 into a language code and
 * reload one voice category. Higher modes only unhide the popup list's selection.
 */
package alarm.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.appcompat.widget.SelectionListPopup;
import androidx.appcompat.widget.SelectionDropDownList;

import com.qualazo.myfullbatteryalarm.ChangeAlarmVoiceActivity;
import com.qualazo.myfullbatteryalarm.R;

import model.VoiceEntry;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several spinners; mode picks the behaviour and the type target must
 * have. Modes 0 to 4 cast target to ChangeAlarmVoiceActivity and any higher mode casts it to SelectionListPopup.
 * A mismatched target throws ClassCastException on the first selection.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Fixed at construction. It alone selects both the branch taken and the type that target is
     * cast to.
     */
    public final int mode;
    /**
     * Held as Object and cast on every selection, because it may be an activity or a popup
     * depending on mode.
     */
    public final Object target;

    public SpinnerSelectionListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        // Positions outside the handled cases in any mode do nothing and fall through without
        // effect, for example 9 in mode 0 or 2 in modes 1 to 4.
        switch (this.mode) {
            case 0:
                // Position i maps to a level of (i + 1) * 10 percent. Example: i = 3 sets keys
                // ending in 40, loads R.raw.charge40 and uses "40%" in the default text.
                switch (i) {
                    case 0:
                        ChangeAlarmVoiceActivity changeAlarmVoiceActivity = (ChangeAlarmVoiceActivity) this.target;
                        // Both keys are stored on the activity before the preference read below,
                        // which fetches them back through the getters.
                        changeAlarmVoiceActivity.voiceSource = "VoiceSourceFileForBatteryPercentage10";
                        changeAlarmVoiceActivity.saveTtsTextFor = "ttsTextForBatteryPercentage10";
                        // The list is cleared before the add, so after this case the adapter holds
                        // exactly one entry, built with 0 as its first argument.
                        changeAlarmVoiceActivity.getAdapter().items.clear();
                        changeAlarmVoiceActivity.getAdapter().items.add(new VoiceEntry(0, "شحن البطارية وصل إلى 10% - سامي", R.raw.charge10));
                        changeAlarmVoiceActivity.getAdapter().refresh();
                        SharedPreferences appPreferences = changeAlarmVoiceActivity.getAppPreferences();
                        String voiceSource = changeAlarmVoiceActivity.getVoiceSource();
                        String saveTtsTextFor = changeAlarmVoiceActivity.getSaveTtsTextFor();
                        // The saved source type for this level defaults to "TypeResource" when
                        // absent. Only an exact "TypeTTS" match touches the text field, and any
                        // other value leaves the field as it is.
                        if (Intrinsics.areEqual(appPreferences.getString(voiceSource, "TypeResource"), "TypeTTS")) {
                            databinding.ActivityBinding activityBinding = changeAlarmVoiceActivity.binding;
                            // binding is read only on this TTS path, so an unset binding throws
                            // only when the saved source is TTS. The field then shows the text
                            // saved under saveTtsTextFor, or, if none is saved, a fixed prefix
                            // joined with "10%".
                            if (activityBinding != null) {
                                ((EditText) activityBinding.edWrittenText).setText(appPreferences.getString(saveTtsTextFor, "شحن البطارية وصل إلى ".concat("10%")));
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                // Never reached, since the call above always throws. The throw
                                // lets Java treat the branch as ending here.
                                throw null;
                            }
                        }
                        // On the non-TTS path the keys and list are updated, but edWrittenText
                        // keeps its current text.
                        break;
                    // Position 1 is the 20% level: keys ending in BatteryPercentage20, resource
                    // R.raw.charge20 and default text ending in "20%". The steps are otherwise the
                    // same as for position 0.
                    case 1:
                        ChangeAlarmVoiceActivity changeAlarmVoiceActivity2 = (ChangeAlarmVoiceActivity) this.target;
                        changeAlarmVoiceActivity2.voiceSource = "VoiceSourceFileForBatteryPercentage20";
                        changeAlarmVoiceActivity2.saveTtsTextFor = "ttsTextForBatteryPercentage20";
                        // The single built-in entry again replaces whatever the list held, such as
                        // the 10% entry left by position 0, so switching levels never stacks
                        // entries.
                        changeAlarmVoiceActivity2.getAdapter().items.clear();
                        changeAlarmVoiceActivity2.getAdapter().items.add(new VoiceEntry(0, "شحن البطارية وصل إلى 20% - سامي", R.raw.charge20));
                        changeAlarmVoiceActivity2.getAdapter().refresh();
                        SharedPreferences appPreferences2 = changeAlarmVoiceActivity2.getAppPreferences();
                        String voiceSource2 = changeAlarmVoiceActivity2.getVoiceSource();
                        String saveTtsTextFor2 = changeAlarmVoiceActivity2.getSaveTtsTextFor();
                        if (Intrinsics.areEqual(appPreferences2.getString(voiceSource2, "TypeResource"), "TypeTTS")) {
                            databinding.ActivityBinding activityBinding2 = changeAlarmVoiceActivity2.binding;
                            if (activityBinding2 != null) {
                                ((EditText) activityBinding2.edWrittenText).setText(appPreferences2.getString(saveTtsTextFor2, "شحن البطارية وصل إلى ".concat("20%")));
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        break;
                    // Position 2 is the 30% level. voiceSource and saveTtsTextFor keep the 30%
                    // keys on the activity until another position is chosen.
                    case 2:
                        ChangeAlarmVoiceActivity changeAlarmVoiceActivity3 = (ChangeAlarmVoiceActivity) this.target;
                        changeAlarmVoiceActivity3.voiceSource = "VoiceSourceFileForBatteryPercentage30";
                        changeAlarmVoiceActivity3.saveTtsTextFor = "ttsTextForBatteryPercentage30";
                        changeAlarmVoiceActivity3.getAdapter().items.clear();
                        changeAlarmVoiceActivity3.getAdapter().items.add(new VoiceEntry(0, "شحن البطارية وصل إلى 30% - سامي", R.raw.charge30));
                        changeAlarmVoiceActivity3.getAdapter().refresh();
                        SharedPreferences appPreferences3 = changeAlarmVoiceActivity3.getAppPreferences();
                        String voiceSource3 = changeAlarmVoiceActivity3.getVoiceSource();
                        String saveTtsTextFor3 = changeAlarmVoiceActivity3.getSaveTtsTextFor();
                        if (Intrinsics.areEqual(appPreferences3.getString(voiceSource3, "TypeResource"), "TypeTTS")) {
                            databinding.ActivityBinding activityBinding3 = changeAlarmVoiceActivity3.binding;
                            // Example: with nothing saved under ttsTextForBatteryPercentage30, the
                            // field shows the same prefix followed by "30%".
                            if (activityBinding3 != null) {
                                ((EditText) activityBinding3.edWrittenText).setText(appPreferences3.getString(saveTtsTextFor3, "شحن البطارية وصل إلى ".concat("30%")));
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        break;
                    // Position 3 is the 40% level, with charge40 as its only list entry.
                    case 3:
                        ChangeAlarmVoiceActivity changeAlarmVoiceActivity4 = (ChangeAlarmVoiceActivity) this.target;
                        changeAlarmVoiceActivity4.voiceSource = "VoiceSourceFileForBatteryPercentage40";
                        changeAlarmVoiceActivity4.saveTtsTextFor = "ttsTextForBatteryPercentage40";
                        changeAlarmVoiceActivity4.getAdapter().items.clear();
                        changeAlarmVoiceActivity4.getAdapter().items.add(new VoiceEntry(0, "شحن البطارية وصل إلى 40% - سامي", R.raw.charge40));
                        changeAlarmVoiceActivity4.getAdapter().refresh();
                        SharedPreferences appPreferences4 = changeAlarmVoiceActivity4.getAppPreferences();
                        String voiceSource4 = changeAlarmVoiceActivity4.getVoiceSource();
                        String saveTtsTextFor4 = changeAlarmVoiceActivity4.getSaveTtsTextFor();
                        // If no source was ever saved for 40%, the default "TypeResource" fails
                        // the check and the text field is left untouched.
                        if (Intrinsics.areEqual(appPreferences4.getString(voiceSource4, "TypeResource"), "TypeTTS")) {
                            databinding.ActivityBinding activityBinding4 = changeAlarmVoiceActivity4.binding;
                            if (activityBinding4 != null) {
                                ((EditText) activityBinding4.edWrittenText).setText(appPreferences4.getString(saveTtsTextFor4, "شحن البطارية وصل إلى ".concat("40%")));
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        break;
                    // Position 4 is the 50% level. Its keys, resource and default text differ from
                    // the other cases only in the number 50.
                    case 4:
                        ChangeAlarmVoiceActivity changeAlarmVoiceActivity5 = (ChangeAlarmVoiceActivity) this.target;
                        changeAlarmVoiceActivity5.voiceSource = "VoiceSourceFileForBatteryPercentage50";
                        changeAlarmVoiceActivity5.saveTtsTextFor = "ttsTextForBatteryPercentage50";
                        changeAlarmVoiceActivity5.getAdapter().items.clear();
                        changeAlarmVoiceActivity5.getAdapter().items.add(new VoiceEntry(0, "شحن البطارية وصل إلى 50% - سامي", R.raw.charge50));
                        changeAlarmVoiceActivity5.getAdapter().refresh();
                        SharedPreferences appPreferences5 = changeAlarmVoiceActivity5.getAppPreferences();
                        String voiceSource5 = changeAlarmVoiceActivity5.getVoiceSource();
                        String saveTtsTextFor5 = changeAlarmVoiceActivity5.getSaveTtsTextFor();
                        if (Intrinsics.areEqual(appPreferences5.getString(voiceSource5, "TypeResource"), "TypeTTS")) {
                            databinding.ActivityBinding activityBinding5 = changeAlarmVoiceActivity5.binding;
                            if (activityBinding5 != null) {
                                ((EditText) activityBinding5.edWrittenText).setText(appPreferences5.getString(saveTtsTextFor5, "شحن البطارية وصل إلى ".concat("50%")));
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        break;
                    // Position 5 is the 60% level, loading charge60 and the 60% keys.
                    case 5:
                        ChangeAlarmVoiceActivity changeAlarmVoiceActivity6 = (ChangeAlarmVoiceActivity) this.target;
                        changeAlarmVoiceActivity6.voiceSource = "VoiceSourceFileForBatteryPercentage60";
                        changeAlarmVoiceActivity6.saveTtsTextFor = "ttsTextForBatteryPercentage60";
                        changeAlarmVoiceActivity6.getAdapter().items.clear();
                        changeAlarmVoiceActivity6.getAdapter().items.add(new VoiceEntry(0, "شحن البطارية وصل إلى 60% - سامي", R.raw.charge60));
                        changeAlarmVoiceActivity6.getAdapter().refresh();
                        SharedPreferences appPreferences6 = changeAlarmVoiceActivity6.getAppPreferences();
                        String voiceSource6 = changeAlarmVoiceActivity6.getVoiceSource();
                        String saveTtsTextFor6 = changeAlarmVoiceActivity6.getSaveTtsTextFor();
                        if (Intrinsics.areEqual(appPreferences6.getString(voiceSource6, "TypeResource"), "TypeTTS")) {
                            databinding.ActivityBinding activityBinding6 = changeAlarmVoiceActivity6.binding;
                            if (activityBinding6 != null) {
                                ((EditText) activityBinding6.edWrittenText).setText(appPreferences6.getString(saveTtsTextFor6, "شحن البطارية وصل إلى ".concat("60%")));
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        break;
                    // Position 6 is the 70% level, loading charge70 and the 70% keys.
                    case 6:
                        ChangeAlarmVoiceActivity changeAlarmVoiceActivity7 = (ChangeAlarmVoiceActivity) this.target;
                        changeAlarmVoiceActivity7.voiceSource = "VoiceSourceFileForBatteryPercentage70";
                        changeAlarmVoiceActivity7.saveTtsTextFor = "ttsTextForBatteryPercentage70";
                        changeAlarmVoiceActivity7.getAdapter().items.clear();
                        changeAlarmVoiceActivity7.getAdapter().items.add(new VoiceEntry(0, "شحن البطارية وصل إلى 70% - سامي", R.raw.charge70));
                        changeAlarmVoiceActivity7.getAdapter().refresh();
                        SharedPreferences appPreferences7 = changeAlarmVoiceActivity7.getAppPreferences();
                        String voiceSource7 = changeAlarmVoiceActivity7.getVoiceSource();
                        String saveTtsTextFor7 = changeAlarmVoiceActivity7.getSaveTtsTextFor();
                        if (Intrinsics.areEqual(appPreferences7.getString(voiceSource7, "TypeResource"), "TypeTTS")) {
                            databinding.ActivityBinding activityBinding7 = changeAlarmVoiceActivity7.binding;
                            if (activityBinding7 != null) {
                                ((EditText) activityBinding7.edWrittenText).setText(appPreferences7.getString(saveTtsTextFor7, "شحن البطارية وصل إلى ".concat("70%")));
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        break;
                    // Position 7 is the 80% level, loading charge80 and the 80% keys.
                    case 7:
                        ChangeAlarmVoiceActivity changeAlarmVoiceActivity8 = (ChangeAlarmVoiceActivity) this.target;
                        changeAlarmVoiceActivity8.voiceSource = "VoiceSourceFileForBatteryPercentage80";
                        changeAlarmVoiceActivity8.saveTtsTextFor = "ttsTextForBatteryPercentage80";
                        changeAlarmVoiceActivity8.getAdapter().items.clear();
                        changeAlarmVoiceActivity8.getAdapter().items.add(new VoiceEntry(0, "شحن البطارية وصل إلى 80% - سامي", R.raw.charge80));
                        changeAlarmVoiceActivity8.getAdapter().refresh();
                        SharedPreferences appPreferences8 = changeAlarmVoiceActivity8.getAppPreferences();
                        String voiceSource8 = changeAlarmVoiceActivity8.getVoiceSource();
                        String saveTtsTextFor8 = changeAlarmVoiceActivity8.getSaveTtsTextFor();
                        if (Intrinsics.areEqual(appPreferences8.getString(voiceSource8, "TypeResource"), "TypeTTS")) {
                            databinding.ActivityBinding activityBinding8 = changeAlarmVoiceActivity8.binding;
                            if (activityBinding8 != null) {
                                ((EditText) activityBinding8.edWrittenText).setText(appPreferences8.getString(saveTtsTextFor8, "شحن البطارية وصل إلى ".concat("80%")));
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        break;
                    // Position 8 is the 90% level and the last one handled. A tenth spinner entry
                    // would change nothing here.
                    case 8:
                        ChangeAlarmVoiceActivity changeAlarmVoiceActivity9 = (ChangeAlarmVoiceActivity) this.target;
                        changeAlarmVoiceActivity9.voiceSource = "VoiceSourceFileForBatteryPercentage90";
                        changeAlarmVoiceActivity9.saveTtsTextFor = "ttsTextForBatteryPercentage90";
                        changeAlarmVoiceActivity9.getAdapter().items.clear();
                        changeAlarmVoiceActivity9.getAdapter().items.add(new VoiceEntry(0, "شحن البطارية وصل إلى 90% - سامي", R.raw.charge90));
                        changeAlarmVoiceActivity9.getAdapter().refresh();
                        SharedPreferences appPreferences9 = changeAlarmVoiceActivity9.getAppPreferences();
                        String voiceSource9 = changeAlarmVoiceActivity9.getVoiceSource();
                        String saveTtsTextFor9 = changeAlarmVoiceActivity9.getSaveTtsTextFor();
                        if (Intrinsics.areEqual(appPreferences9.getString(voiceSource9, "TypeResource"), "TypeTTS")) {
                            databinding.ActivityBinding activityBinding9 = changeAlarmVoiceActivity9.binding;
                            if (activityBinding9 != null) {
                                ((EditText) activityBinding9.edWrittenText).setText(appPreferences9.getString(saveTtsTextFor9, "شحن البطارية وصل إلى ".concat("90%")));
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        break;
                }
                break;
            // Modes 1 to 4 differ only in the loader they call: disconnect, full battery, low
            // battery and start-charge voices. Each loader is given the language code and true.
            case 1:
                // First entry selects Arabic, second English; anything else is ignored.
                if (i == 0 || i == 1) {
                    String str = i == 0 ? "ar" : "en";
                    ChangeAlarmVoiceActivity changeAlarmVoiceActivity10 = (ChangeAlarmVoiceActivity) this.target;
                    changeAlarmVoiceActivity10.loadDisconnectVoices(str, true);
                }
                break;
            case 2:
                if (i == 0 || i == 1) {
                    // Example: position 1 in mode 2 calls loadFullBatteryVoices("en", true).
                    String str2 = i == 0 ? "ar" : "en";
                    ChangeAlarmVoiceActivity changeAlarmVoiceActivity11 = (ChangeAlarmVoiceActivity) this.target;
                    changeAlarmVoiceActivity11.loadFullBatteryVoices(str2, true);
                }
                break;
            case 3:
                if (i == 0 || i == 1) {
                    String str3 = i == 0 ? "ar" : "en";
                    ChangeAlarmVoiceActivity changeAlarmVoiceActivity12 = (ChangeAlarmVoiceActivity) this.target;
                    // Example: position 0 here calls loadLowBatteryVoices("ar", true).
                    changeAlarmVoiceActivity12.loadLowBatteryVoices(str3, true);
                }
                break;
            case 4:
                if (i == 0 || i == 1) {
                    String str4 = i == 0 ? "ar" : "en";
                    ChangeAlarmVoiceActivity changeAlarmVoiceActivity13 = (ChangeAlarmVoiceActivity) this.target;
                    // Same position-to-language mapping, applied to the start-charge list.
                    changeAlarmVoiceActivity13.loadStartChargeVoices(str4, true);
                }
                break;
            default:
                // Any mode above 4. -1 is AdapterView.INVALID_POSITION and is ignored. list may be
                // null, in which case nothing happens.
                if (i != -1) {
                    // In these modes target must be a SelectionListPopup. Its list field is read
                    // afresh on each selection.
                    SelectionDropDownList listPopupWindow = ((SelectionListPopup) this.target).list;
                    if (listPopupWindow != null) {
                        // Passing false makes the list's selection visible again for any valid
                        // position.
                        listPopupWindow.setListSelectionHidden(false);
                    }
                    break;
                }
                break;
        }
    }

    /**
     * Clearing the selection changes nothing, so the activity keeps the level, keys and list from
     * the last selection.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
