/*
 * Handles taps on voice list items for ChangeAlarmVoiceActivity, either playing a preview or
 * toggling which item is chosen. The generic invoke unboxes the item and position and hands them
 * to the typed invoke, which does the work. Preview state (isPlaying, selectedIndex, mediaPlayer)
 * lives on the activity, so every handler of the screen sees the same playback. Playback
 * completion goes to a ChargeCompletionListener. Selection state is previousPosition plus
 * itemsCache, which holds the chosen item, and the chosen item's title is shown in
 * txtNewVoiceName.
 */
package alarm.ui;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.Toast;

import com.qualazo.myfullbatteryalarm.ChangeAlarmVoiceActivity;

import voices.VoiceAdapter;
import model.VoiceItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Item callback of the voice list: mode 0 previews a voice, mode 1 toggles its selection. */
public final class VoicePreviewHandler extends Lambda implements Function2 {
    public final int mode;
    public final ChangeAlarmVoiceActivity activity;
    public final VoiceAdapter adapter;

    /**
     * Activity-first argument order yields the preview mode. The other constructor differs only in
     * argument order and yields the selection mode.
     */
    public VoicePreviewHandler(ChangeAlarmVoiceActivity changeAlarmVoiceActivity, VoiceAdapter voiceAdapter) {
        super(2);
        this.mode = 0;
        this.activity = changeAlarmVoiceActivity;
        this.adapter = voiceAdapter;
    }

    public VoicePreviewHandler(VoiceAdapter voiceAdapter, ChangeAlarmVoiceActivity changeAlarmVoiceActivity) {
        super(2);
        this.mode = 1;
        this.adapter = voiceAdapter;
        this.activity = changeAlarmVoiceActivity;
    }

    public final void invoke(VoiceItem voiceItem, int position) {
        VoiceAdapter voiceAdapter = this.adapter;
        ChangeAlarmVoiceActivity changeAlarmVoiceActivity = this.activity;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(voiceItem, "model");
                if (changeAlarmVoiceActivity.isPlaying) {
                    // Stop the running preview; tapping the item that is playing only stops it.
                    changeAlarmVoiceActivity.resetPlaybackItem(voiceAdapter, position);
                    int i = changeAlarmVoiceActivity.selectedIndex;
                    // Example: with item 2 playing, tapping 2 returns here. Tapping 5 clears item
                    // 2's playing flag, refreshes it and falls through to start item 5. When
                    // selectedIndex is -1 this also returns, so no new preview starts on that tap.
                    if (i == position || i == -1) {
                        return;
                    }
                    ((VoiceItem) voiceAdapter.items.get(i)).isPlaying = false;
                    voiceAdapter.refreshItem(changeAlarmVoiceActivity.selectedIndex);
                }
                try {
                    changeAlarmVoiceActivity.mediaPlayer = new MediaPlayer();
                    MediaPlayer mediaPlayer = changeAlarmVoiceActivity.mediaPlayer;
                    Uri uri = voiceItem.uri;
                    // A null uri throws NullPointerException here, inside the try, so it ends in
                    // the catch and the toast.
                    Intrinsics.checkNotNull(uri);
                    mediaPlayer.setDataSource(changeAlarmVoiceActivity, uri);
                    MediaPlayer mediaPlayer2 = changeAlarmVoiceActivity.mediaPlayer;
                    Intrinsics.checkNotNull(mediaPlayer2);
                    // prepare() is synchronous and blocks this thread until the file is ready to
                    // play.
                    mediaPlayer2.prepare();
                    MediaPlayer mediaPlayer3 = changeAlarmVoiceActivity.mediaPlayer;
                    Intrinsics.checkNotNull(mediaPlayer3);
                    mediaPlayer3.start();
                    MediaPlayer mediaPlayer4 = changeAlarmVoiceActivity.mediaPlayer;
                    Intrinsics.checkNotNull(mediaPlayer4);
                    // Registered after start(). The listener receives the same activity, adapter
                    // and position as this tap.
                    mediaPlayer4.setOnCompletionListener(new ChargeCompletionListener(changeAlarmVoiceActivity, voiceAdapter, position));
                    // Flags are set only after start() returns. A failure above frees the player,
                    // says so and leaves isPlaying and the item's flag unchanged.
                    changeAlarmVoiceActivity.isPlaying = true;
                    ((VoiceItem) voiceAdapter.items.get(position)).isPlaying = true;
                    voiceAdapter.refreshItem(position);
                    // Recorded so that the next tap can tell, through the check above, which item
                    // is playing.
                    changeAlarmVoiceActivity.selectedIndex = position;
                } catch (Exception ignored) {
                    if (changeAlarmVoiceActivity.mediaPlayer != null) changeAlarmVoiceActivity.mediaPlayer.release();
                    changeAlarmVoiceActivity.mediaPlayer = null;
                    Toast.makeText(changeAlarmVoiceActivity, "تعذر تشغيل هذا الملف الصوتي", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(voiceItem, "m");
                // The flag is read from the adapter's own item at position, not from voiceItem.
                boolean isSelected = ((VoiceItem) voiceAdapter.items.get(position)).isSelected;
                ArrayList arrayList = voiceAdapter.items;
                if (!isSelected) {
                    int i = changeAlarmVoiceActivity.previousPosition;
                    // A value of -1 means nothing was chosen yet. Example: with previousPosition
                    // 1, tapping 4 clears and refreshes item 1, marks item 4, leaves itemsCache
                    // holding just that item and sets previousPosition to 4.
                    if (i != -1) {
                        ((VoiceItem) arrayList.get(i)).isSelected = false;
                        voiceAdapter.refreshItem(changeAlarmVoiceActivity.previousPosition);
                    }
                    ArrayList itemsCache = changeAlarmVoiceActivity.itemsCache;
                    itemsCache.clear();
                    ((VoiceItem) arrayList.get(position)).isSelected = true;
                    itemsCache.add(voiceItem);
                    voiceAdapter.refreshItem(position);
                    changeAlarmVoiceActivity.previousPosition = position;
                    databinding.ActivityBinding activityBinding = changeAlarmVoiceActivity.binding;
                    if (activityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding.txtNewVoiceName.setText(((VoiceItem) arrayList.get(position)).title);
                } else {
                    ((VoiceItem) arrayList.get(position)).isSelected = false;
                    // This branch unselects the tapped item and empties itemsCache.
                    // previousPosition keeps its value, so the next new choice clears that same
                    // index first.
                    changeAlarmVoiceActivity.itemsCache.clear();
                    databinding.ActivityBinding activityBinding2 = changeAlarmVoiceActivity.binding;
                    if (activityBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding2.txtNewVoiceName.setText("لم يتم الاختيار بعد");
                    voiceAdapter.refreshItem(position);
                }
                return;
        }
    }

    /**
     * Both branches unbox the same way. An item that is not a VoiceItem, or a position that is not
     * a Number, throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object item, Object position) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                invoke((VoiceItem) item, ((Number) position).intValue());
                return unit;
            default:
                invoke((VoiceItem) item, ((Number) position).intValue());
                return unit;
        }
    }
}
