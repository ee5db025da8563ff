// Stand-in for AndEngine (GLES2-AnchorCenter): a rectangle of the scene (origin bottom-left, y up).
package org.andengine.engine.camera;

public class Camera {
	private float mXMin, mYMin;
	private final float mWidth, mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mXMin = pX;
		mYMin = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getXMin() { return mXMin; }
	public float getXMax() { return mXMin + mWidth; }
	public float getYMin() { return mYMin; }
	public float getYMax() { return mYMin + mHeight; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public float getCenterX() { return mXMin + mWidth * 0.5f; }
	public float getCenterY() { return mYMin + mHeight * 0.5f; }

	public void setCenter(float pCenterX, float pCenterY) {
		mXMin = pCenterX - mWidth * 0.5f;
		mYMin = pCenterY - mHeight * 0.5f;
	}

	/** Nothing to chase or draw. */
	public void onUpdate(float pSecondsElapsed) {
	}
}
