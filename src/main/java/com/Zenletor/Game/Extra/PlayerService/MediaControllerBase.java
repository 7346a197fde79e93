/*
 * Base for command sinks; it gives each subclass a CommandQueue and a raw map of listeners.
 */
package com.Zenletor.Game.Extra.PlayerService;

import java.util.HashMap;

import com.Zenletor.Game.util.CommandQueue;

public abstract class MediaControllerBase implements CommandSink {
 	
 	protected CommandQueue queue = new CommandQueue();
 	
 	HashMap listeners = new HashMap();
 }
