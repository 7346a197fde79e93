/*
 * Binder handed to bound clients. It gives them direct access to the PlayerService and lets them
 * add or remove their Messenger in the service's clients collection.
 */
package com.Zenletor.Game.Extra.PlayerService;

import android.os.Binder;
import android.os.Messenger;

public final class PlayerServiceBinder extends Binder {

    final PlayerService service;

    public PlayerServiceBinder(PlayerService service) {
        super();
        this.service = service;
    }

    public final PlayerService getService() {
        return service;
    }

    public final void addClient(Messenger client) {
        service.clients.add(client);
    }

    public final void removeClient(Messenger client) {
        service.clients.remove(client);
    }

    
}
