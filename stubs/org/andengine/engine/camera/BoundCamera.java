// Stand-in for AndEngine (GLES2-AnchorCenter): a camera whose centre is kept inside its bounds.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
	/**
	 * Fixed here, unlike AndEngine, whose setBounds changes them and setBoundsEnabled turns
	 * clamping off.
	 */
	private final float mBoundsXMin, mBoundsXMax, mBoundsYMin, mBoundsYMax;

	public BoundCamera(float pX, float pY, float pWidth, float pHeight, float pBoundsXMin,
			float pBoundsXMax, float pBoundsYMin, float pBoundsYMax) {
		super(pX, pY, pWidth, pHeight);
		mBoundsXMin = pBoundsXMin;
		mBoundsXMax = pBoundsXMax;
		mBoundsYMin = pBoundsYMin;
		mBoundsYMax = pBoundsYMax;
	}

	@Override
	public void setCenter(float pCenterX, float pCenterY) {
		super.setCenter(clamp(pCenterX, mBoundsXMin, mBoundsXMax, getWidth()),
				clamp(pCenterY, mBoundsYMin, mBoundsYMax, getHeight()));
	}

	private static float clamp(float pCenter, float pMin, float pMax, float pSize) {
		if (pMax - pMin < pSize) {
			return (pMin + pMax) * 0.5f;
		}
		return Math.max(pMin + pSize * 0.5f, Math.min(pMax - pSize * 0.5f, pCenter));
	}
}
