/*
 * RecyclerView adapter over VoiceEntry rows inflated from row_voice_entry: binding shows each
 * entry's title and its chosen mark, and each row's click goes to a TimeSaveClickListener built
 * with this adapter and the holder. The caller sets entries' selected flags and calls refresh to
 * redraw.
 */
package voices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qualazo.myfullbatteryalarm.R;

import java.util.ArrayList;

import alarm.ui.TimeSaveClickListener;
import kotlin.jvm.functions.Function1;
import model.VoiceEntry;

/** Adapter of the built-in voices: shows each entry's title and chosen mark; a row tap goes to onItemClick with its position. */
public final class VoiceRepository extends RecyclerView.Adapter<VoiceViewHolder> {
    public final Context context;
    public final ArrayList items;
    public Function1 onItemClick;

    public VoiceRepository(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Rebinds every row at once, so changes to several entries' selected flags show together after
     * one call.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public VoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VoiceViewHolder holder = new VoiceViewHolder(LayoutInflater.from(context).inflate(R.layout.row_voice_entry, parent, false));
        // One listener per holder, made here rather than in bind, so rebinding a reused row adds
        // no new listener.
        holder.itemView.setOnClickListener(new TimeSaveClickListener(this, 1, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(VoiceViewHolder holder, int position) {
        VoiceEntry entry = (VoiceEntry) items.get(position);
        holder.title.setText(entry.title);
        // INVISIBLE, unlike GONE, keeps the mark's space in the row.
        holder.chosenMark.setVisibility(entry.selected ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
