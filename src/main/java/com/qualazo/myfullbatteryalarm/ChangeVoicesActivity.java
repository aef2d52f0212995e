/*
 * Gives each of five alarm events its own button, and every button opens the voice choice screen
 * through saveVoiceSelection with that event's keys. VoiceButtonClickListener receives this
 * activity and an index, so the index alone picks the event.
 */
package com.qualazo.myfullbatteryalarm;

import android.content.Intent;
import android.os.Bundle;

import alarm.ui.BannerAdLayoutListener;
import alarm.ui.VoiceButtonClickListener;
import base.ActivityHost;
import databinding.VoicesBinding;

/** The voices screen: one button per alarm event, each opening the voice choice screen with that event's keys. */
public final class ChangeVoicesActivity extends ActivityHost {
    public VoicesBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VoicesBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerAdLayoutListener(this, 3));
        // Indices 0 to 4 follow the button order: start charge, end charge, low battery, full
        // battery, percentage. Changing an index moves that button to another event.
        binding.btnStartCharge.setOnClickListener(new VoiceButtonClickListener(this, 0));
        binding.btnEndCharge.setOnClickListener(new VoiceButtonClickListener(this, 1));
        binding.btnLowBattery.setOnClickListener(new VoiceButtonClickListener(this, 2));
        binding.btnFullBattery.setOnClickListener(new VoiceButtonClickListener(this, 3));
        binding.btnBatteryPercentage.setOnClickListener(new VoiceButtonClickListener(this, 4));
    }

    /** Opens the voice choice screen for one alarm event with the preference keys it reads and writes. */
    public static void saveVoiceSelection(ChangeVoicesActivity activity, String resourceKey, String btnText,
                                          String voiceSourceKey, String uriKey, String ttsTextKey) {
        Intent intent = new Intent(activity, ChangeAlarmVoiceActivity.class);
        // These extra names must match the ones ChangeAlarmVoiceActivity reads; every value is
        // passed as given, null included.
        intent.putExtra("extraBtnVoice", resourceKey);
        intent.putExtra("extraBtnText", btnText);
        intent.putExtra("extraVoiceSource", voiceSourceKey);
        intent.putExtra("extraSaveUriFor", uriKey);
        intent.putExtra("extraSaveTtsTextFor", ttsTextKey);
        activity.startActivity(intent);
    }
}
