/*
 * Shows a list of JcAudio entries as rows of the audio_items layout, putting only each entry's
 * title into audio_title. A tap on a row calls the registered listener's onItemClick with the
 * row's current adapter position. The click handler reads the listener field at tap time, so the
 * listener may be set after rows are created. onSongItemDeleteClicked is declared in the interface
 * but not called from this adapter.
 */
package com.belrero.alfiyahmp3offline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jean.jcplayer.model.JcAudio;

import java.util.List;

public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onSongItemDeleteClicked(int position);
    }

    /**
     * The caller's list is kept by reference, so its changes reach getItemCount and
     * onBindViewHolder.
     */
    private final List<JcAudio> audios;
    private OnItemClickListener listener;

    public AudioAdapter(List<JcAudio> audios) {
        this.audios = audios;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public AudioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent gives the row proper layout params; attachToRoot is false because
        // RecyclerView adds the row itself.
        return new AudioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AudioViewHolder holder, int position) {
        holder.title.setText(audios.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return audios.size();
    }

    class AudioViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        AudioViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.audio_title);
            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    // The position can be RecyclerView.NO_POSITION (-1) for a row that is not
                    // bound; it is passed to the listener as is.
                    listener.onItemClick(getBindingAdapterPosition());
                }
            });
        }
    }
}
