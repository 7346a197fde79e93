/*
 * A bound service around one MediaPlayer, which is made in onCreate and released in onDestroy;
 * each bind returns a new PlayerServiceBinder. Songs come from the application's playlist, and
 * setSong prepares the player synchronously. Each state change goes to all registered client
 * messengers, with the PlaybackState ordinal as the message's what.
 */
package com.Zenletor.Game.Extra.PlayerService;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.Zenletor.Game.Extra.library.Playlist;
import com.Zenletor.Game.Extra.library.Song;

import java.io.IOException;
import java.util.ArrayList;

// Plays the music library's songs and tells its clients what it does.
public class PlayerService extends Service implements MediaPlayerControl {

    /**
     * tellClients ignores a failed send to a client, and that client stays in the list.
     */
    final ArrayList<Messenger> clients = new ArrayList<Messenger>();
    AudioManager audioManager;
    AudioFocusListener focusListener;
    MediaPlayer player;
    private Song song = null;
    /**
     * True only after the current song prepared without error. play resumes when it is set and
     * reloads the song otherwise.
     */
    private boolean prepared = false;

    @Override
    public void onCreate() {
        super.onCreate();
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        focusListener = new AudioFocusListener(this);
        player = new MediaPlayer();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayerServiceBinder(this);
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }

    private Playlist playlist() {
        // Casting to Player means this service needs an application class of that type.
        return ((Player) getApplication()).contentStore.playlist;
    }

    // Toggles: pauses when playing, else plays the current song or the library's first.
    @Override
    public final void play() {
        if (player.isPlaying()) {
            pausePlayback();
        }
        else if (song != null && prepared) {
            start();
        }
        else {
            // Reached with no song or an unprepared one. It retries that song, or else takes the
            // playlist's current one, which is null for an empty library, so the call does
            // nothing.
            setSong(song != null ? song : playlist().current());
        }
    }

    @Override
    public final void setSong(Song song) {
        if (song == null) {
            return;
        }
        this.song = song;
        // Cleared before loading, so after a failed load play retries instead of starting an
        // unprepared player.
        prepared = false;
        try {
            player.reset();
            player.setDataSource(song.url);
            // prepare blocks until the source is ready. On IOException the method returns without
            // telling clients.
            player.prepare();
        }
        catch (IOException e) {
            return;
        }
        prepared = true;
        tellClients(PlaybackState.CHANGED);
        start();
    }

    @Override
    public final Song getSong() {
        return song;
    }

    @Override
    public final void skipToNext() {
        setSong(playlist().nextSong());
    }

    @Override
    public final void skipToPrevious() {
        setSong(playlist().previousSong());
    }

    @Override
    public final void setOnCompletionListener(MediaPlayer.OnCompletionListener completionListener) {
        player.setOnCompletionListener(completionListener);
    }

    private void start() {
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        player.start();
        tellClients(PlaybackState.STARTED);
    }

    final void pausePlayback() {
        if (player.isPlaying()) {
            player.pause();
        }
        // STOPPED is sent even when nothing was playing.
        tellClients(PlaybackState.STOPPED);
    }

    private void tellClients(PlaybackState state) {
        Bundle data = new Bundle();
        // Only CHANGED carries the song's details and the current position in ms; other states
        // send an empty bundle.
        if (state == PlaybackState.CHANGED) {
            data.putInt("song_milis", player.getCurrentPosition());
            data.putString("song_name", song.name);
            data.putString("song_artist", song.artist);
            data.putString("song_url", song.url);
            data.putInt("song_duration", song.duration);
        }
        for (Messenger client : clients) {
            Message message = Message.obtain(null, state.ordinal());
            message.setData(data);
            try {
                client.send(message);
            }
            catch (RemoteException e) {
            }
        }
    }
}
