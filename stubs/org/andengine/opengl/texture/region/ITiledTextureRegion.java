// Stand-in for AndEngine (GLES2-AnchorCenter): a texture region cut into equal tiles; getWidth()/getHeight() give one tile's size.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	float getWidth(int pTileIndex);
	float getHeight(int pTileIndex);
	int getTileCount();

	@Override
	ITiledTextureRegion deepCopy();
}
