/*
 * Playback events whose ordinals serve as the what codes of incoming service messages.
 */
package com.Zenletor.Game.Extra.PlayerService;

public enum PlaybackState {
    STARTED,
    STOPPED,
    CHANGED
}
