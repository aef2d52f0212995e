/*
 * Click handler for two buttons of ChangeAlarmVoiceActivity, chosen by mode. Mode 0 shows a help
 * dialog about text-to-speech. Any other mode first validates the current voice choice. If it
 * passes, the handler shows a non-cancelable progress dialog and posts IndexedRunnable(10,
 * activity) to the main thread with a 2000 ms delay. It then writes the choice into the app
 * preferences. The choice has one of three source types, "TypeResource", "TypeMp3" or "TypeTTS",
 * read from the activity's selectedVoiceSourceType.
 */
package alarm.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qualazo.myfullbatteryalarm.ChangeAlarmVoiceActivity;
import com.qualazo.myfullbatteryalarm.R;

import java.util.ArrayList;

import base.DialogBuilder;
import base.DialogParams;
import databinding.ActivityBinding;
import interstitial.ChangeVoiceCompanion;
import model.VoiceItem;
import progress.ProgressBinding;
import runnables.IndexedRunnable;
import support.Checks;

public final class VoiceSaveClickListener implements View.OnClickListener {
    /**
     * 0 gives the help dialog; every other value runs the save path.
     */
    public final int mode;
    public final ChangeAlarmVoiceActivity activity;

    public VoiceSaveClickListener(ChangeAlarmVoiceActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        ChangeAlarmVoiceActivity activity = this.activity;
        switch (i) {
            case 0: {
                Checks.checkNotNullParameter(activity, "this$0");
                DialogBuilder builder = new DialogBuilder(activity);
                DialogParams alertParams = (DialogParams) builder.params;
                // The dialog tells the user that if text-to-speech does not work at all, they
                // should open the settings and change the preferred engine to Google's speech
                // services.
                alertParams.title = "هل تواجه مشكلة في تحويل النص إلى كلام؟";
                alertParams.message = "اذا كان تحويل النص إلى كلام لا يعمل اطلاقاً فعليك الانتقال للاعدادات وتغيير المحرك المُفضل إلى الخدمات الصوتية من Google";
                alertParams.cancelable = true;
                alertParams.iconId = R.drawable.ic_change_language;
                // Code 0 makes the positive button cast the activity to ChangeAlarmVoiceActivity
                // and open the system TTS settings.
                ContinueListener continueListener = new ContinueListener(activity, 0);
                DialogParams alertParams2 = (DialogParams) builder.params;
                alertParams2.positiveText = "انتقل للاعدادات";
                alertParams2.positiveListener = continueListener;
                // CancelListener only dismisses, whatever its index.
                CancelListener cancelListener = new CancelListener(1);
                alertParams2.negativeText = "الغاء";
                alertParams2.negativeListener = cancelListener;
                builder.create().show();
                return;
            }
            default: {
                Checks.checkNotNullParameter(activity, "this$0");
                // itemsCache holds the picked audio files as VoiceItem objects; only element 0 is
                // read below.
                ArrayList pickedFiles = activity.itemsCache;
                // A voice matching the selected source type has to be chosen before saving
                checked: {
                    // A check passes only on a matching pair: a non-zero selectedResource with
                    // "TypeResource", a non-empty itemsCache with "TypeMp3", or non-empty written
                    // text with "TypeTTS". For example, a picked file while the type is "TypeTTS"
                    // and the text is empty falls through to the Toast.
                    if (activity.selectedResource != 0) {
                        String sourceType = activity.selectedVoiceSourceType;
                        if (sourceType == null) {
                            Checks.throwUninitialized("selectedVoiceSourceType");
                            throw null;
                        }
                        if (Checks.areEqual(sourceType, "TypeResource")) {
                            break checked;
                        }
                    }
                    if (!pickedFiles.isEmpty()) {
                        String sourceType = activity.selectedVoiceSourceType;
                        if (sourceType == null) {
                            Checks.throwUninitialized("selectedVoiceSourceType");
                            throw null;
                        }
                        if (Checks.areEqual(sourceType, "TypeMp3")) {
                            break checked;
                        }
                    }
                    ActivityBinding activityBinding = activity.binding;
                    if (activityBinding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    if (((EditText) activityBinding.edWrittenText).getText().length() > 0) {
                        String sourceType = activity.selectedVoiceSourceType;
                        if (sourceType == null) {
                            Checks.throwUninitialized("selectedVoiceSourceType");
                            throw null;
                        }
                        if (Checks.areEqual(sourceType, "TypeTTS")) {
                            break checked;
                        }
                    }
                    // The Toast asks the user to choose a voice before saving; nothing is stored
                    // and no progress dialog is shown.
                    Toast.makeText(activity, "يرجى اختيار الصوت الذي تريده قبل الحفظ", Toast.LENGTH_SHORT).show();
                    return;
                }
                String checkedType = activity.selectedVoiceSourceType;
                if (checkedType == null) {
                    Checks.throwUninitialized("selectedVoiceSourceType");
                    throw null;
                }
                // A "TypeMp3" choice can pass the check only with a non-empty itemsCache, so
                // get(0) has an element. A first file of 30990 ms or more is refused, e.g. 31000
                // ms fails and 30989 ms passes.
                if (Checks.areEqual(checkedType, "TypeMp3") && ((VoiceItem) pickedFiles.get(0)).duration >= 30990L) {
                    String string = activity.getString(R.string.maxDuration);
                    Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
                    return;
                }
                String ttsCheckType = activity.selectedVoiceSourceType;
                if (ttsCheckType == null) {
                    Checks.throwUninitialized("selectedVoiceSourceType");
                    throw null;
                }
                if (Checks.areEqual(ttsCheckType, "TypeTTS")) {
                    ActivityBinding activityBinding2 = activity.binding;
                    if (activityBinding2 != null) {
                        // Text shorter than 5 characters, e.g. "abcd", is refused with a Toast
                        // stating the 5-character minimum.
                        if (((EditText) activityBinding2.edWrittenText).getText().length() < 5) {
                            Toast.makeText(activity, "أقل عدد من الحروف يمكن حفظه هو 5", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                }
                // Show a non-cancelable "saving" dialog while the choice is stored
                activity.dialogRef = new DialogBuilder(activity);
                ProgressBinding inflate = ProgressBinding.inflate(LayoutInflater.from(activity));
                DialogBuilder builder2 = activity.dialogRef;
                Checks.checkNotNull(builder2);
                LinearLayout linearLayout2 = (LinearLayout) inflate.root;
                ((DialogParams) builder2.params).view = linearLayout2;
                DialogBuilder builder3 = activity.dialogRef;
                Checks.checkNotNull(builder3);
                ((DialogParams) builder3.params).cancelable = false;
                DialogBuilder builder4 = activity.dialogRef;
                Checks.checkNotNull(builder4);
                // The created dialog is kept on the activity in launcher. Its message is set after
                // create() through the inflated view, which is the same view handed to the
                // builder.
                activity.launcher = builder4.create();
                ((TextView) inflate.messageText).setText("جاري الحفظ");
                Dialog dialog = activity.launcher;
                Checks.checkNotNull(dialog);
                dialog.show();
                // The delayed runnable is posted before any preference is written; the writes
                // below do not wait for it.
                new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(10, activity), 2000);
                // The write branches run in the same order as the check: resource, then file, then
                // text. Each uses its own editor and returns after apply().
                if (activity.selectedResource != 0) {
                    String resourceType = activity.selectedVoiceSourceType;
                    if (resourceType == null) {
                        Checks.throwUninitialized("selectedVoiceSourceType");
                        throw null;
                    }
                    if (Checks.areEqual(resourceType, "TypeResource")) {
                        SharedPreferences.Editor edit = activity.getAppPreferences().edit();
                        String resourceKey = activity.resourceFor;
                        if (resourceKey != null) {
                            // For the "batteryPercentageSelectedVoice" key only the source type is
                            // stored. For any other key, the resource id goes under resourceFor
                            // and selectedVoiceName under btnText as well.
                            if (!Checks.areEqual(resourceKey, "batteryPercentageSelectedVoice")) {
                                String resourceKey2 = activity.resourceFor;
                                if (resourceKey2 != null) {
                                    edit.putInt(resourceKey2, activity.selectedResource);
                                    String btnTextKey = activity.btnText;
                                    if (btnTextKey != null) {
                                        edit.putString(btnTextKey, activity.selectedVoiceName);
                                    } else {
                                        Checks.throwUninitialized("btnText");
                                        throw null;
                                    }
                                } else {
                                    Checks.throwUninitialized("resourceFor");
                                    throw null;
                                }
                            }
                            String stringVoiceSource = activity.getVoiceSource();
                            String sourceTypeValue = activity.selectedVoiceSourceType;
                            if (sourceTypeValue != null) {
                                edit.putString(stringVoiceSource, sourceTypeValue);
                                edit.apply();
                                return;
                            }
                            Checks.throwUninitialized("selectedVoiceSourceType");
                            throw null;
                        }
                        Checks.throwUninitialized("resourceFor");
                        throw null;
                    }
                }
                if (!pickedFiles.isEmpty()) {
                    String mp3Type = activity.selectedVoiceSourceType;
                    if (mp3Type == null) {
                        Checks.throwUninitialized("selectedVoiceSourceType");
                        throw null;
                    }
                    if (Checks.areEqual(mp3Type, "TypeMp3")) {
                        SharedPreferences.Editor edit2 = activity.getAppPreferences().edit();
                        String uriKey = activity.saveUriFor;
                        if (uriKey == null) {
                            Checks.throwUninitialized("saveUriFor");
                            throw null;
                        }
                        // String.valueOf turns the file's uri into text, so a null uri would be
                        // saved as the string "null".
                        edit2.putString(uriKey, String.valueOf(((VoiceItem) pickedFiles.get(0)).uri));
                        String voiceName = ((VoiceItem) pickedFiles.get(0)).title;
                        // A file without a title gets a fixed Arabic label meaning "custom audio
                        // clip". That name becomes the activity's selectedVoiceName and the text
                        // stored under btnText.
                        if (voiceName == null) {
                            voiceName = "مقطع صوتي مخصص";
                        }
                        activity.selectedVoiceName = voiceName;
                        String btnTextKey = activity.btnText;
                        if (btnTextKey != null) {
                            edit2.putString(btnTextKey, voiceName);
                            edit2.putString(activity.getVoiceSource(), "TypeMp3").apply();
                            edit2.apply();
                            return;
                        }
                        Checks.throwUninitialized("btnText");
                        throw null;
                    }
                }
                ActivityBinding activityBinding3 = activity.binding;
                if (activityBinding3 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // A choice that passed the check as "TypeTTS" has at least 5 characters and a
                // matching type, so it gets past both of these returns to the write below.
                if (((EditText) activityBinding3.edWrittenText).getText().length() == 0) {
                    return;
                }
                String ttsType = activity.selectedVoiceSourceType;
                if (ttsType == null) {
                    Checks.throwUninitialized("selectedVoiceSourceType");
                    throw null;
                }
                if (!Checks.areEqual(ttsType, "TypeTTS")) {
                    return;
                }
                SharedPreferences.Editor edit3 = activity.getAppPreferences().edit();
                String resourceKey3 = activity.resourceFor;
                if (resourceKey3 != null) {
                    // As with resources, the "batteryPercentageSelectedVoice" key skips the button
                    // label. Any other key stores mp3Title, not selectedVoiceName, under btnText.
                    if (!Checks.areEqual(resourceKey3, "batteryPercentageSelectedVoice")) {
                        String btnTextKey3 = activity.btnText;
                        if (btnTextKey3 != null) {
                            edit3.putString(btnTextKey3, activity.mp3Title);
                        } else {
                            Checks.throwUninitialized("btnText");
                            throw null;
                        }
                    }
                    String ttsTextKey = activity.getSaveTtsTextFor();
                    ActivityBinding activityBinding4 = activity.binding;
                    if (activityBinding4 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    // The written text is read again from the binding at save time and stored
                    // under the key from getSaveTtsTextFor().
                    edit3.putString(ttsTextKey, ((EditText) activityBinding4.edWrittenText).getText().toString());
                    String stringVoiceSource2 = activity.getVoiceSource();
                    String sourceTypeValue3 = activity.selectedVoiceSourceType;
                    if (sourceTypeValue3 != null) {
                        edit3.putString(stringVoiceSource2, sourceTypeValue3);
                        edit3.apply();
                        return;
                    }
                    Checks.throwUninitialized("selectedVoiceSourceType");
                    throw null;
                }
                // A null resourceFor ends this path in an exception after the progress dialog is
                // already shown and the delayed runnable posted.
                Checks.throwUninitialized("resourceFor");
                throw null;
            }
        }
    }
}
