// Stand-in for AndEngine (GLES2-AnchorCenter): a rectangle of a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
	private final ITexture mTexture;
	private final float mWidth, mHeight;

	/**
	 * This region holds no x or y in the texture, unlike AndEngine regions.
	 */
	TextureRegion(ITexture pTexture, float pWidth, float pHeight) {
		mTexture = pTexture;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float getWidth() { return mWidth; }
	@Override
	public float getHeight() { return mHeight; }
	@Override
	public TextureRegion deepCopy() { return new TextureRegion(mTexture, mWidth, mHeight); }
	@Override
	public ITexture getTexture() { return mTexture; }
}
