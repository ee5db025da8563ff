/*
 * Loads the looping background music and every sound effect once, in the constructor, through the
 * activity's music and sound managers; callers then play the public fields directly. A failed load
 * is rethrown unchecked, so construction either yields all sounds or fails.
 */
package com.velnolin.game.roulette.manager;

import com.velnolin.game.roulette.Roulette;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

/**
 * Background music and sound effects, loaded from assets/mfx.
 */
public class AudioManager {
	public Music gameBgMusic;
	public Sound buttonClickSound, reloadChipsSound, putChipsSound, chipsLossSound, chipsWonSound;
	public Sound wheelSpinSound, ballRollSound;

	public AudioManager(Roulette roulette) {
		// The base path is static on each factory, so it also applies to any later load through
		// them.
		MusicFactory.setAssetBasePath("mfx/");
		SoundFactory.setAssetBasePath("mfx/");
		try {
			gameBgMusic = MusicFactory.createMusicFromAsset(roulette.getMusicManager(), roulette, "bg_music.wav");
			gameBgMusic.setLooping(true);
			buttonClickSound = sound(roulette, "button_click.wav");
			reloadChipsSound = sound(roulette, "reload_chips.wav");
			putChipsSound = sound(roulette, "put_chips.wav");
			chipsLossSound = sound(roulette, "chips_loss.wav");
			chipsWonSound = sound(roulette, "chips_won.wav");
			wheelSpinSound = sound(roulette, "wheel_spin.wav");
			ballRollSound = sound(roulette, "ball_roll.wav");
		} catch (IOException e) {
			// a missing asset is a build defect
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Every effect goes through the activity's sound manager.
	 */
	private static Sound sound(Roulette roulette, String name) throws IOException {
		return SoundFactory.createSoundFromAsset(roulette.getSoundManager(), roulette, name);
	}
}
