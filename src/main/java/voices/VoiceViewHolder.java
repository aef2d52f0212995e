/*
 * Looks up the row's title, chosen mark and play control by id once per holder, so binding only
 * sets values; findViewById gives null for an id a layout lacks, so playButton may be null in rows
 * without a play control.
 */
package voices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualazo.myfullbatteryalarm.R;

/** A row of the voice lists: title, chosen mark and, in device audio rows, the play control. */
public final class VoiceViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageView chosenMark;
    public final ImageView playButton;

    public VoiceViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.txtVoiceTitle);
        chosenMark = itemView.findViewById(R.id.imgChosen);
        playButton = itemView.findViewById(R.id.btnPlay);
    }
}
