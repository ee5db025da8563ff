// Stand-in for AndEngine (GLES2-AnchorCenter): a texture cut into equal tiles.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITexture mTexture;
	private final float mTileWidth, mTileHeight;
	private final int mTileCount;

	/**
	 * No current tile is kept, unlike AndEngine's tiled regions; every tile has the one size.
	 */
	TiledTextureRegion(ITexture pTexture, float pTileWidth, float pTileHeight, int pTileCount) {
		mTexture = pTexture;
		mTileWidth = pTileWidth;
		mTileHeight = pTileHeight;
		mTileCount = pTileCount;
	}

	@Override
	public float getWidth() { return mTileWidth; }
	@Override
	public float getHeight() { return mTileHeight; }
	@Override
	public float getWidth(int pTileIndex) { return mTileWidth; }
	@Override
	public float getHeight(int pTileIndex) { return mTileHeight; }
	@Override
	public int getTileCount() { return mTileCount; }

	@Override
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(mTexture, mTileWidth, mTileHeight, mTileCount);
	}

	@Override
	public ITexture getTexture() { return mTexture; }
}
