// Stand-in for AndEngine (GLES2-AnchorCenter): an immutable RGBA colour (0..1 floats), equal by value.
package org.andengine.util.adt.color;

public class Color {
	public static final Color WHITE = new Color(1, 1, 1);
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color RED = new Color(1, 0, 0);
	public static final Color GREEN = new Color(0, 1, 0);
	public static final Color BLUE = new Color(0, 0, 1);
	public static final Color YELLOW = new Color(1, 1, 0);
	public static final Color TRANSPARENT = new Color(0, 0, 0, 0);

	/**
	 * These fields are final, unlike AndEngine's Color, whose components can be changed with
	 * setters.
	 */
	private final float mRed, mGreen, mBlue, mAlpha;

	public Color(float pRed, float pGreen, float pBlue) { this(pRed, pGreen, pBlue, 1); }

	public Color(float pRed, float pGreen, float pBlue, float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

	public float getRed() { return mRed; }
	public float getGreen() { return mGreen; }
	public float getBlue() { return mBlue; }
	public float getAlpha() { return mAlpha; }

	@Override
	public boolean equals(Object pOther) {
		if (!(pOther instanceof Color)) {
			return false;
		}
		Color other = (Color) pOther;
		return Float.compare(mRed, other.mRed) == 0 && Float.compare(mGreen, other.mGreen) == 0
				&& Float.compare(mBlue, other.mBlue) == 0 && Float.compare(mAlpha, other.mAlpha) == 0;
	}

	@Override
	public int hashCode() {
		return java.util.Arrays.hashCode(new float[] { mRed, mGreen, mBlue, mAlpha });
	}
}
