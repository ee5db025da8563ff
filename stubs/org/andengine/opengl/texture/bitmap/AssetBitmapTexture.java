// Stand-in for AndEngine (GLES2-AnchorCenter): an asset image; reads only its size (BitmapFactory, bounds only).
package org.andengine.opengl.texture.bitmap;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class AssetBitmapTexture implements ITexture {
	private final TextureManager mTextureManager;
	private final int mWidth, mHeight;

	public AssetBitmapTexture(TextureManager pTextureManager, AssetManager pAssetManager, String pAssetPath)
			throws IOException {
		this(pTextureManager, pAssetManager, pAssetPath, TextureOptions.DEFAULT);
	}

	/**
	 * The options are ignored and only the image bounds are read; AndEngine keeps the options and
	 * decodes the pixels when the texture is loaded.
	 */
	public AssetBitmapTexture(TextureManager pTextureManager, AssetManager pAssetManager, String pAssetPath,
			TextureOptions pTextureOptions) throws IOException {
		mTextureManager = pTextureManager;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		}
		mWidth = options.outWidth;
		mHeight = options.outHeight;
	}

	@Override
	public int getWidth() { return mWidth; }
	@Override
	public int getHeight() { return mHeight; }
	@Override
	public void load() { mTextureManager.loadTexture(this); }
}
