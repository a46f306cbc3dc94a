// Working replacement for the JcPlayer library (not served by any registry here): the player
// view holds the playlist and plays an entry's asset file through android.media.MediaPlayer.
package com.example.jean.jcplayer.view;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.example.jean.jcplayer.model.JcAudio;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JcPlayerView extends View {
    /** Told of the player's events; the app passes none. */
    public interface JcPlayerViewListener {
    }

    private final List<JcAudio> playlist = new ArrayList<>();
    private MediaPlayer mediaPlayer;

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initPlaylist(List<JcAudio> audios, JcPlayerViewListener listener) {
        playlist.clear();
        playlist.addAll(audios);
    }

    public List<JcAudio> getMyPlaylist() {
        return playlist;
    }

    public void playAudio(JcAudio audio) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try (AssetFileDescriptor file = getContext().getAssets().openFd(audio.getPath())) {
            mediaPlayer.setDataSource(file);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            Log.e("JcPlayerView", "Cannot play " + audio.getPath(), e);
        }
    }
}
