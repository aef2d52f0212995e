/*
 * Confirms a change of the text-to-speech language from ChangeAlarmSettingsActivity. It saves the
 * language under the "ttsLanguage" preference key and stops MyService through its static
 * restartHelper, if one is set. It then starts the service again in the foreground, copies the
 * language into the activity and rewrites the label in edWrittenText to name it.
 */
package alarm.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import service.RestartHelper;

import com.qualazo.myfullbatteryalarm.ChangeAlarmSettingsActivity;
import com.qualazo.myfullbatteryalarm.utils.MyService;

import androidx.core.content.ContextCompat;
import databinding.ActivityBinding;
import service.ServiceRestartTask;
import support.Checks;

public final class TtsLanguageSaveListener implements DialogInterface.OnClickListener {
    public final SharedPreferences preferences;
    public final Context context;
    public final ChangeAlarmSettingsActivity activity;
    public final String targetLanguage;

    /**
     * Callers pass the activity as both context and activity; context is the one used to start the
     * service.
     */
    public TtsLanguageSaveListener(SharedPreferences preferences, ChangeAlarmSettingsActivity context, ChangeAlarmSettingsActivity activity, String targetLanguage) {
        this.preferences = preferences;
        this.context = context;
        this.activity = activity;
        this.targetLanguage = targetLanguage;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SharedPreferences preferences = this.preferences;
        Checks.checkNotNullParameter(preferences, "$mySharedPreferences");
        Context context = this.context;
        Checks.checkNotNullParameter(context, "$context");
        ChangeAlarmSettingsActivity activity = this.activity;
        Checks.checkNotNullParameter(activity, "this$0");
        String targetLanguage = this.targetLanguage;
        Checks.checkNotNullParameter(targetLanguage, "$targetLanguage");
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("ttsLanguage", targetLanguage);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        edit.apply();
        // Restart the service so it picks up the new language
        try {
            RestartHelper restartHelper = MyService.restartHelper;
            if (restartHelper != null) {
                // A missing restartHelper or an exception from stopService is skipped, and the
                // service is started again anyway.
                restartHelper.stopService();
            }
        } catch (Exception unused) {
        }
        // ContextCompat calls startForegroundService on API 26 and up, and startService below it.
        ContextCompat.startForegroundService(context, new Intent(context, MyService.class));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // On API 26 and up, a ServiceRestartTask runs on the main thread 2200 ms after the start.
                // A failure to post it is ignored.
                new Handler(Looper.getMainLooper()).postDelayed(new ServiceRestartTask(), 2200);
            } catch (Exception unused2) {
            }
        }
        // The activity's field is set before the binding is read, so it holds the new language
        // even if that read throws.
        activity.ttsLanguage = targetLanguage;
        // Any value other than "ar" gets the English label. Both labels are Arabic text that name
        // the language, e.g. "ar" shows (العربية) and "en" shows (English).
        if (Checks.areEqual(targetLanguage, "ar")) {
            ActivityBinding activityBinding = activity.binding;
            if (activityBinding != null) {
                activityBinding.edWrittenText.setText("لغة تحويل النص إلى كلام (العربية)");
                return;
            } else {
                Checks.throwUninitialized("binding");
                throw null;
            }
        }
        ActivityBinding activityBinding2 = activity.binding;
        if (activityBinding2 != null) {
            activityBinding2.edWrittenText.setText("لغة تحويل النص إلى كلام (English)");
        } else {
            Checks.throwUninitialized("binding");
            throw null;
        }
    }
}
