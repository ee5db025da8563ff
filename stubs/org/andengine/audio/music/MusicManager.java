// Stand-in for AndEngine (GLES2-AnchorCenter): keeps the music that was created.
package org.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {
	private final ArrayList<Music> mMusics = new ArrayList<>();

	void add(Music pMusic) {
		mMusics.add(pMusic);
	}
}
