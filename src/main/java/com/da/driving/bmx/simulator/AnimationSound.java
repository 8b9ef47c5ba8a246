package com.da.driving.bmx.simulator;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one raw sound of a car screen: prepared when it is made, started by startsound and
 * stopped by stopsound.
 */
public class AnimationSound {
	MediaPlayer player;

	public AnimationSound(Context context, int rawId) {
		// MediaPlayer.create returns the player already prepared.
		player = MediaPlayer.create(context, rawId);
	}

	public void startsound() {
		player.start();
	}

	public void stopsound() {
		// After stop, MediaPlayer must be prepared again before start can play; startsound alone
		// cannot restart it.
		player.stop();
	}
}
