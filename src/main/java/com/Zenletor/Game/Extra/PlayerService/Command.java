/*
 * A single player operation applied to a MediaPlayerControl when executed.
 */
package com.Zenletor.Game.Extra.PlayerService;

public interface Command {
    public void execute(MediaPlayerControl controller);
}
