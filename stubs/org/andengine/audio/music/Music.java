// Stand-in for AndEngine (GLES2-AnchorCenter): music that keeps its playing state but makes no sound.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying, mPaused, mLooping, mReleased;
	private int mPosition, mPlayCount;

	Music(MusicManager pMusicManager) {
		pMusicManager.add(this);
	}

	public void play() {
		mPlaying = true;
		mPaused = false;
		mPlayCount++;
	}

	public void pause() {
		if (mPlaying) {
			mPlaying = false;
			mPaused = true;
		}
	}

	public void resume() {
		if (mPaused) {
			mPlaying = true;
			mPaused = false;
		}
	}

	public void stop() {
		mPlaying = false;
		mPaused = false;
		mPosition = 0;
	}

	public void seekTo(int pMilliseconds) { mPosition = pMilliseconds; }
	public boolean isPlaying() { return mPlaying; }
	public void setLooping(boolean pLooping) { mLooping = pLooping; }

	/**
	 * Nothing checks mReleased, so calls after release still work here, unlike AndEngine, which
	 * throws once the music is released.
	 */
	public void release() {
		stop();
		mReleased = true;
	}
}
