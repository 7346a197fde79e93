/*
 * Handles messages arriving on the connector's Messenger. Each message's what code is mapped to a
 * PlaybackState, and the connector's listeners are visited for that state.
 */
package com.Zenletor.Game.Extra.PlayerService;

import android.os.Handler;
import android.os.Message;

import com.Zenletor.Game.Extra.library.Song;

final class IncomingMessageHandler extends Handler {

    final PlayerServiceConnector controller;

    IncomingMessageHandler(PlayerServiceConnector controller) {
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message message) {
        // The what code is used as an enum index: 0 is STARTED, 1 is STOPPED and 2 is CHANGED. A
        // negative code or one above 2 throws ArrayIndexOutOfBoundsException before any case runs.
        switch (PlaybackState.values()[message.what]) {
            case STARTED:
                for (Object listener:
                        controller.listeners.values()) {
                   
                }
                break;
            case STOPPED:
                for (Object listener:
                        controller.listeners.values()) {
                  
                }
                break;
            case CHANGED:
             
                // A CHANGED message carries the new song in its data bundle under the song_name,
                // song_artist, song_url and song_duration keys, plus a song_milis int.
                Song song = new Song();
                int songMillis = message.getData().getInt("song_milis");
                song.name = message.getData().getString("song_name");
                song.artist = message.getData().getString("song_artist");
                song.url = message.getData().getString("song_url");
                song.duration = message.getData().getInt("song_duration");
              
                for (Object listener:
                        controller.listeners.values()) {
                   
                }

                break;
            default:
                super.handleMessage(message);
        }
    }

}
