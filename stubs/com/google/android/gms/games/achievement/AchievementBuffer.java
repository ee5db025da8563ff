// Stand-in for Google Play Games' AchievementBuffer: the achievements one load handed over.
package com.google.android.gms.games.achievement;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class AchievementBuffer implements Iterable<Achievement> {
	private List<Achievement> achievements;

	public AchievementBuffer(List<Achievement> achievements) {
		this.achievements = achievements;
	}

	@Override
	public Iterator<Achievement> iterator() {
		return achievements.iterator();
	}

	/** Releases the achievements; the buffer is empty afterwards. */
	public void close() {
		achievements = Collections.emptyList();
	}
}
