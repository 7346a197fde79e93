package com.Zenletor.Game.Extra.PlayerService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Each command's action is this prefix plus its name.
     */
    static final String ACTION = "com.Zenletor.Game.Extra.PlayerService.ACTION_";

    // MediaStore's music: two songs.
    public static class Songs extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Rows are title, artist, path and duration in ms; the selection and order arguments
            // are ignored.
            cursor.addRow(new Object[]{"First", "Moss", "/music/first.mp3", 60000});
            cursor.addRow(new Object[]{"Second", "Fern", "/music/second.mp3", 90000});
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    final Player app = (Player) RuntimeEnvironment.getApplication();
    PlayerServiceConnector connector;
    PlayerService service;

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The app starts again now that the music is there; commands then run as soon as they are sent.
    @Before
    public void start() throws InterruptedException {
        // Registered under the "media" authority, so the library query reaches these two songs.
        Robolectric.setupContentProvider(Songs.class, "media");
        // Gives the shadow player a duration for each path so it can load them.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/music/first.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/music/second.mp3"), new ShadowMediaPlayer.MediaInfo(90000, 0));
        // AsyncTasks run at once on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app.onCreate();
        connector = (PlayerServiceConnector) app.playerController;
        // Waits up to 500 × 10 ms = 5 s for the service to bind.
        for (int i = 0; i < 500 && connector.binder == null; i++) {
            Thread.sleep(10);
            idle();
        }
        service = connector.binder.getService();
    }

    void send(String action) {
        app.sendBroadcast(new Intent(ACTION + action));
        idle();
    }

    void press(int action, int keyCode) {
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, keyCode)));
        idle();
    }

    String playing() {
        // null when nothing is playing.
        return service.player.isPlaying() ? service.getSong().name : null;
    }

    @Test
    public void startReadsTheLibraryAndBindsThePlayer() {
        assertEquals(2, app.contentStore.playlist.songs.size());
        assertEquals("/music/second.mp3", app.contentStore.playlist.songs.get(1).url);
        assertTrue(shadowOf(service.player).getOnCompletionListener() instanceof CompletionListener);
    }

    @Test
    public void broadcastsToggleSkipAndGoBack() {
        send("TOGGLE");
        assertEquals("First", playing());
        // BACK from the first song wraps round to the last.
        send("BACK");
        assertEquals("Second", playing());
        // NEXT from the last song wraps round to the first.
        send("NEXT");
        assertEquals("First", playing());
        send("TOGGLE");
        assertNull(playing());
        send("TOGGLE");
        assertEquals("First", playing());
    }

    @Test
    public void emptyLibraryPlaysNothing() {
        // An empty library must leave no song set and nothing playing, with no error.
        app.contentStore.playlist.songs.clear();
        send("TOGGLE");
        send("NEXT");
        assertNull(service.getSong());
        assertFalse(service.player.isPlaying());
    }

    @Test
    public void mediaKeysPlaySkipAndGoBackOnKeyDownOnly() {
        press(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertEquals("First", playing());
        // Key-up events and non-media keys must change nothing.
        press(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        press(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals("First", playing());
        press(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals("Second", playing());
        press(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertEquals("First", playing());
    }

    @Test
    public void completionPlaysTheNextSongOrRepeats() {
        send("TOGGLE");
        shadowOf(service.player).invokeCompletionListener();
        assertEquals("Second", playing());
        // With repeatSong set, completion plays the same song again.
        app.contentStore.playlist.repeatSong = true;
        shadowOf(service.player).invokeCompletionListener();
        assertEquals("Second", playing());
    }

    @Test
    public void losingAudioFocusPausesAndGivesItUp() {
        send("TOGGLE");
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        assertSame(service.focusListener, shadowOf(audio).getLastAudioFocusRequest().listener);
        // Losing focus pauses playback and gives the focus up with the same listener.
        service.focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertNull(playing());
        assertSame(service.focusListener, shadowOf(audio).getLastAbandonedAudioFocusListener());
    }

    @Test
    public void clientsHearStartedStoppedAndChangedWithTheSong() {
        List<Integer> states = new ArrayList<Integer>();
        List<Bundle> data = new ArrayList<Bundle>();
        connector.binder.addClient(new Messenger(new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message message) {
                states.add(message.what);
                data.add(message.getData());
            }
        }));
        send("TOGGLE");
        send("TOGGLE");
        // The first toggle sends CHANGED then STARTED, and the second STOPPED; each message's what
        // is the state's ordinal.
        assertEquals(Arrays.asList(PlaybackState.CHANGED.ordinal(), PlaybackState.STARTED.ordinal(), PlaybackState.STOPPED.ordinal()), states);
        // The CHANGED message carries the song, with position 0 ms at the start.
        Bundle song = data.get(0);
        assertEquals("First", song.getString("song_name"));
        assertEquals("Moss", song.getString("song_artist"));
        assertEquals("/music/first.mp3", song.getString("song_url"));
        assertEquals(60000, song.getInt("song_duration"));
        assertEquals(0, song.getInt("song_milis"));
    }
}
