// Stand-in for AndEngine (GLES2-AnchorCenter): maths helpers and the shared random source.
package org.andengine.util.math;

import java.util.Random;

public class MathUtils {
	public static final Random RANDOM = new Random();

	public static float atan2(float pDY, float pDX) { return (float) Math.atan2(pDY, pDX); }

	/** Inclusive of both ends. */
	public static int random(int pMin, int pMax) { return pMin + RANDOM.nextInt(pMax - pMin + 1); }

	public static float random(float pMin, float pMax) {
		return pMin + RANDOM.nextFloat() * (pMax - pMin);
	}
}
