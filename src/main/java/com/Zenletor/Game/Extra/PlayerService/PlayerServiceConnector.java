/*
 * Client side of the player service link. Commands waiting in the inherited queue are run by
 * runWaiting against the service once a binder is set. Its Messenger receives the playback
 * messages that are passed on to the listeners.
 */
package com.Zenletor.Game.Extra.PlayerService;

import android.content.ContextWrapper;
import android.content.ServiceConnection;
import android.os.Messenger;

public final class PlayerServiceConnector extends MediaControllerBase {

    /**
     * Held while runWaiting checks the binder and drains the queue, so concurrent drains run one
     * at a time.
     */
    final Object lock = new Object();
    final ContextWrapper context;
    final Messenger messenger = new Messenger(
        new IncomingMessageHandler(this));
    PlayerServiceBinder binder = null;
    ServiceConnection connection = new PlayerServiceConnection(this);
   
    public PlayerServiceConnector(ContextWrapper context) {
        this.context = context;
    }
    
    
	@Override
    public final void runCommand(Command command) {
        new CommandTask(this, command).execute();
    }

    // Runs the commands that wait, in the order they came, once the service is bound.
    final void runWaiting() {
        synchronized (lock) {
            // Without a binder, the commands stay queued for a later call.
            if (binder == null) {
                return;
            }
            for (Command command = queue.poll(); command != null; command = queue.poll()) {
                command.execute(binder.getService());
            }
        }
    }
}
