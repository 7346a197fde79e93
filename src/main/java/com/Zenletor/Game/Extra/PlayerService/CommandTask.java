package com.Zenletor.Game.Extra.PlayerService;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

// Queues a command for the player service; binds the service when the first command waits
// for it, and otherwise runs what waits on the main thread.
final class CommandTask extends AsyncTask<Void, Void, Boolean> {

    final PlayerServiceConnector connector;
    private final Command command;

    CommandTask(PlayerServiceConnector connector, Command command) {
        this.connector = connector;
        this.command = command;
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        synchronized (connector.lock) {
            boolean bind = connector.binder == null && connector.queue.isEmpty();
            connector.queue.add(command);
            return bind;
        }
    }

    @Override
    protected final void onPostExecute(Boolean bind) {
        if (bind) {
            connector.context.bindService(new Intent(connector.context, PlayerService.class),
                connector.connection, Context.BIND_AUTO_CREATE);
        }
        else {
            connector.runWaiting();
        }
    }
}
