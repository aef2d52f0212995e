/*
 * RecyclerView adapter over a list of VoiceItem rows: onCreateViewHolder inflates row_voice_item
 * and attaches two click handlers that pass the tapped item and its position to onPlay or
 * onSelect, and onBindViewHolder paints the title, play or pause icon and chosen mark from the
 * item's flags. The caller changes an item's flags and then calls refreshItem to rebind just that
 * row.
 */
package voices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qualazo.myfullbatteryalarm.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import model.VoiceItem;

/** Adapter of the device's audio files: title, play state and chosen state; the play control calls onPlay, the row onSelect. */
public final class VoiceAdapter extends RecyclerView.Adapter<VoiceViewHolder> {
    public final Context context;
    public final ArrayList items;
    public Function2 onPlay;
    public Function2 onSelect;

    public VoiceAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    public final void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public VoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VoiceViewHolder holder = new VoiceViewHolder(LayoutInflater.from(context).inflate(R.layout.row_voice_item, parent, false));
        // The position is read at tap time rather than captured here, since the holder is reused
        // for other rows; onPlay and onSelect are also read at tap time, so they can be set after
        // the adapter is built.
        holder.playButton.setOnClickListener(view -> onPlay.invoke(items.get(holder.getAdapterPosition()), holder.getAdapterPosition()));
        holder.itemView.setOnClickListener(view -> onSelect.invoke(items.get(holder.getAdapterPosition()), holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(VoiceViewHolder holder, int position) {
        VoiceItem item = (VoiceItem) items.get(position);
        holder.title.setText(item.title);
        // The play icon switches to pause while the item's isPlaying flag is set, so a row shows
        // the action its control will take.
        holder.playButton.setImageResource(item.isPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // INVISIBLE, unlike GONE, keeps the mark's space in the row layout.
        holder.chosenMark.setVisibility(item.isSelected ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
