// Stand-in for Google Play services' GoogleApiClient: no network; holds the player's Play Games state in memory.
package com.google.android.gms.common.api;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public class GoogleApiClient {
	/** Steps counted per achievement; its keys are the achievements the game defines (its achievement_* strings). */
	public final Map<String, Integer> steps = new ConcurrentSkipListMap<>();
	/** Ids of the unlocked achievements. */
	public final Set<String> unlocked = ConcurrentHashMap.newKeySet();
	/** Best score per leaderboard id. */
	public final Map<String, Long> scores = new ConcurrentHashMap<>();
	/** True while the player is signed in; loading needs it. */
	public volatile boolean connected;

	public GoogleApiClient(Context context) {
		try {
			for (Field field : Class.forName(context.getPackageName() + ".R$string").getFields())
				if (field.getName().startsWith("achievement_"))
					steps.put(context.getString(field.getInt(null)), 0);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("no R.string in " + context.getPackageName(), e);
		}
	}
}
