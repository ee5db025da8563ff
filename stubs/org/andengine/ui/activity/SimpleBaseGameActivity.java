// Stand-in for AndEngine (GLES2-AnchorCenter): creates resources and the scene when the surface first appears.
package org.andengine.ui.activity;

import java.io.IOException;

import org.andengine.entity.scene.Scene;

public abstract class SimpleBaseGameActivity extends BaseGameActivity {
	private boolean mResourcesCreated;

	protected abstract void onCreateResources() throws IOException;

	protected abstract Scene onCreateScene();

	@Override
	public void onSurfaceCreated() {
		if (!mResourcesCreated) {
			mResourcesCreated = true;
			try {
				onCreateResources();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			mEngine.setScene(onCreateScene());
		}
		super.onSurfaceCreated();
	}
}
