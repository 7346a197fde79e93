/*
 * Registers the connector's messenger as a client, publishes the binder under the connector's
 * lock, then runs the queued commands. Disconnection clears the binder again.
 */
package com.Zenletor.Game.Extra.PlayerService;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class PlayerServiceConnection implements ServiceConnection {

    final PlayerServiceConnector connector;

    PlayerServiceConnection(PlayerServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // The cast holds for an in-process service whose onBind returns a PlayerServiceBinder, as
        // PlayerService does.
        PlayerServiceBinder binder = (PlayerServiceBinder) service;
        binder.addClient(connector.messenger);
        synchronized (connector.lock) {
            connector.binder = binder;
        }
        connector.runWaiting();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (connector.lock) {
            connector.binder = null;
        }
    }
}
