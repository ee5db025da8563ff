// Stand-in for AndEngine (GLES2-AnchorCenter): a sound that counts its plays but makes no sound.
package org.andengine.audio.sound;

public class Sound {
	private boolean mPlaying;
	private int mPlayCount;

	Sound(SoundManager pSoundManager) {
		pSoundManager.add(this);
	}

	public void play() {
		mPlaying = true;
		mPlayCount++;
	}

	public void stop() { mPlaying = false; }
}
