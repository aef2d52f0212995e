/*
 * Shows the six battery-event switches from the myShared preferences and attaches listeners that
 * save changes, then wires the three navigation buttons and the banner. All six listeners share
 * one Editor, and an Editor holds its edits until apply or commit is called on it. The foreground
 * service is started on every creation of this screen, so MyService must call startForeground soon
 * after it starts.
 */
package com.qualazo.myfullbatteryalarm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.qualazo.myfullbatteryalarm.utils.MyService;

import alarm.ui.BannerAdLayoutListener;
import alarm.ui.NavigationClickListener;
import alarm.ui.ServiceToggleListener;
import alarm.ui.SettingsSwitchListener;
import base.ActivityHost;
import databinding.MainBinding;

/** The main screen: which battery events speak, the way to the other screens, and the service start. */
public final class MainActivity extends ActivityHost {
    public MainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new MainBinding(getLayoutInflater().inflate(R.layout.activity_main, null, false));
        setContentView(binding.root);

        // Each switch shows the value that the receiver reads, with the receiver's default.
        SharedPreferences prefs = getSharedPreferences("myShared", Context.MODE_PRIVATE);
        // This single Editor is handed to all six switch listeners below.
        SharedPreferences.Editor editor = prefs.edit();
        // Values are set before any listener is attached, so showing them writes nothing back.
        // Both percent switches default to on, the rest to off.
        binding.switchCompleted.setChecked(prefs.getBoolean("completedButtery", false));
        binding.switchPercent.setChecked(prefs.getBoolean("PercentButtery", true));
        binding.switchPercentDisconnected.setChecked(prefs.getBoolean("PercentDisconnectedButtery", true));
        binding.switchStartCharging.setChecked(prefs.getBoolean("startCharging", false));
        binding.switchEndCharging.setChecked(prefs.getBoolean("endCharging", false));
        binding.switchBatteryLow.setChecked(prefs.getBoolean("batteryLow", false));
        // The first three listeners also get this activity, the last three only the editor; the
        // index tells each one which switch it serves.
        binding.switchCompleted.setOnCheckedChangeListener(new ServiceToggleListener(editor, this, 0));
        binding.switchPercent.setOnCheckedChangeListener(new ServiceToggleListener(editor, this, 1));
        binding.switchPercentDisconnected.setOnCheckedChangeListener(new ServiceToggleListener(editor, this, 2));
        binding.switchStartCharging.setOnCheckedChangeListener(new SettingsSwitchListener(0, editor));
        binding.switchEndCharging.setOnCheckedChangeListener(new SettingsSwitchListener(1, editor));
        binding.switchBatteryLow.setOnCheckedChangeListener(new SettingsSwitchListener(2, editor));
        // Indices 0 to 2 follow the button order: voices, problems, settings.
        binding.btnVoices.setOnClickListener(new NavigationClickListener(this, 0));
        binding.btnProblems.setOnClickListener(new NavigationClickListener(this, 1));
        binding.btnSettings.setOnClickListener(new NavigationClickListener(this, 2));
        binding.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerAdLayoutListener(this, 4));

        // Nothing else starts the service on a fresh install.
        ContextCompat.startForegroundService(this, new Intent(this, MyService.class));
    }
}
