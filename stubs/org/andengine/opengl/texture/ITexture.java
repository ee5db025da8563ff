// Stand-in for AndEngine (GLES2-AnchorCenter): a texture: only its pixel size is known.
package org.andengine.opengl.texture;

public interface ITexture {
	int getWidth();
	int getHeight();
	void load();
}
