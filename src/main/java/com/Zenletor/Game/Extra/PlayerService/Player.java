/*
 * Application that wires the player together. It owns the connector that takes commands, the music
 * library and the preferences store, and at startup it registers completion handling.
 */
package com.Zenletor.Game.Extra.PlayerService;

import android.app.Application;

import com.Zenletor.Game.Extra.library.MusicLibrary;
import com.Zenletor.Game.Extra.playback.PlaybackHelper;
import com.Zenletor.Game.Extra.prefs.PrefStore;

public class Player extends Application {

    private static Player instance = null;

    public final MediaControllerBase playerController =
        new PlayerServiceConnector(this);

    public PlaybackHelper playbackHelper;
    public MusicLibrary contentStore;
    public PrefStore stateTracker = new PrefStore(this);

    public Player() {
        super();
    }

    @Override
    public void onCreate() {
        instance = this;
        contentStore = new MusicLibrary(getContentResolver());
        // contentStore is assigned before this line because the completion listener this command
        // installs reads the playlist from it.
        playerController.runCommand(new CompletionCommand(this));
        playbackHelper = new PlaybackHelper(this);
       }
}
