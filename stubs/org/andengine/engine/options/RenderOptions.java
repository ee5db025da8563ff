// Stand-in for AndEngine (GLES2-AnchorCenter): holds render settings that nothing draws with.
package org.andengine.engine.options;

public class RenderOptions {
	private boolean mDithering;

	public RenderOptions setDithering(boolean pDithering) {
		mDithering = pDithering;
		return this;
	}
}
