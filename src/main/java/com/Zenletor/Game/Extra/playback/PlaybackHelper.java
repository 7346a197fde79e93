/*
 * Registration happens in the constructor, so creating one helper from the Player application is
 * enough to route the buttons.
 */
package com.Zenletor.Game.Extra.playback;

import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;

import com.Zenletor.Game.Extra.PlayerService.AudioPlayerBroadcastReceiver;
import com.Zenletor.Game.Extra.PlayerService.Player;

// Makes AudioPlayerBroadcastReceiver the receiver of the media buttons.
public final class PlaybackHelper {

    final Player player;

    public PlaybackHelper(Player application) {
        this.player = application;
        AudioManager audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
        // The receiver is named by component, so the system delivers button events to it and not
        // to this object.
        audioManager.registerMediaButtonEventReceiver(new ComponentName(application, AudioPlayerBroadcastReceiver.class));
    }
}
