/*
 * Accepts Commands that an implementation runs against the player.
 */
package com.Zenletor.Game.Extra.PlayerService;

public interface CommandSink {
    public void runCommand(Command command);
}
