/*
 * Fills the success screen from three intent extras, binds its banner container, and plays a short
 * tone once when the screen opens. The voice type extra is mapped to a localised label, while the
 * operation type and the name are shown as sent. isPlaying records that playback started. The
 * completion listener gets this activity and is attached before start, so it cannot miss the end
 * of the clip.
 */
package com.qualazo.myfullbatteryalarm;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import alarm.ui.ActionClickListener;
import alarm.ui.BannerAdLayoutListener;
import alarm.ui.PlayerCompletionListener;
import base.ActivityHost;
import databinding.ContainerBinding;

/** The success screen after a voice is saved: shows what was saved, plays a short confirmation clip and closes. */
public final class ActivitySuccess extends ActivityHost {
    public ContainerBinding binding;
    public MediaPlayer mediaPlayer;
    public boolean isPlaying;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_success, null, false);
        binding = new ContainerBinding(root, (FrameLayout) root.findViewById(R.id.adContainer));
        setContentView(root);
        binding.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerAdLayoutListener(this, 0));

        ((TextView) root.findViewById(R.id.txtOperationType)).setText(getIntent().getStringExtra("operationTypeExtra"));
        ((TextView) root.findViewById(R.id.txtVoiceType)).setText(voiceTypeLabel(getIntent().getStringExtra("voiceTypeExtra")));
        ((TextView) root.findViewById(R.id.txtVoiceName)).setText(getIntent().getStringExtra("voiceNameExtra"));
        root.findViewById(R.id.btnClose).setOnClickListener(new ActionClickListener(0, this));

        mediaPlayer = MediaPlayer.create(this, R.raw.success_tone);
        // MediaPlayer.create returns null when the clip can't be prepared; then no tone plays and
        // isPlaying stays false.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this, 0));
            mediaPlayer.start();
            isPlaying = true;
        }
    }

    /** The source type the voice screen sends, in words. */
    private String voiceTypeLabel(String voiceType) {
        if ("TypeResource".equals(voiceType)) {
            return getString(R.string.voiceTypeResource);
        } else if ("TypeTTS".equals(voiceType)) {
            return getString(R.string.voiceTypeTts);
        } else if ("TypeMp3".equals(voiceType)) {
            return getString(R.string.voiceTypeMp3);
        }
        // Any other value, including null when the extra is missing, is shown unchanged.
        return voiceType;
    }
}
