// Stand-in for AndEngine (GLES2-AnchorCenter): holds the second (magnifying) camera and whether it is shown.
package org.andengine.engine.splitscreen;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;

/**
 * Holds the second camera only; AndEngine also renders the scene through it.
 */
public class SingleSceneSplitScreenEngine extends Engine {
	private final Camera mSecondCamera;
	private boolean mViewSecondCamera;

	public SingleSceneSplitScreenEngine(EngineOptions pEngineOptions, Camera pSecondCamera) {
		super(pEngineOptions);
		mSecondCamera = pSecondCamera;
	}

	public Camera getSecondCamera() { return mSecondCamera; }

	public void setViewSecondCamera(boolean pViewSecondCamera) {
		mViewSecondCamera = pViewSecondCamera;
	}

	public boolean isViewSecondCamera() { return mViewSecondCamera; }
}
