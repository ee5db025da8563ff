// Stand-in for AndEngine (GLES2-AnchorCenter): texture filtering choices (nothing is filtered).
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}
