package com.Zenletor.Game.util;

import com.Zenletor.Game.Extra.PlayerService.Command;

import java.util.LinkedList;

// The commands that wait for the player service, in the order they came.
public final class CommandQueue {
    private final LinkedList<Command> commands = new LinkedList<Command>();

    public final void add(Command command) {
        commands.add(command);
    }

    public final boolean isEmpty() {
        return commands.isEmpty();
    }

    public final Command poll() {
        return commands.poll();
    }
}
