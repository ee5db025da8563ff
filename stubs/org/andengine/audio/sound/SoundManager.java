// Stand-in for AndEngine (GLES2-AnchorCenter): keeps the sounds that were created.
package org.andengine.audio.sound;

import java.util.ArrayList;

public class SoundManager {
	private final ArrayList<Sound> mSounds = new ArrayList<>();

	void add(Sound pSound) {
		mSounds.add(pSound);
	}
}
