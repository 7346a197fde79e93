/*
 * Reacts to audio focus changes for a PlayerService; only a permanent loss acts, while gain,
 * transient loss and any other code leave playback as it is.
 */
package com.Zenletor.Game.Extra.PlayerService;

import android.media.AudioManager;

final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    final PlayerService service;

    AudioFocusListener(PlayerService service) {
        this.service = service;
    }

    @Override
    public final void onAudioFocusChange(final int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
      
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
               // On permanent loss, playback is paused first, then focus is released through the
               // service's own registered listener, which also stops further focus callbacks to
               // it.
               service.pausePlayback();
   				service.audioManager.abandonAudioFocus(service.focusListener);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                break;
            default:
                break;
        }
    }
    
    
}
