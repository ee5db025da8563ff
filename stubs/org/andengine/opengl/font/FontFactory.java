// Stand-in for AndEngine (GLES2-AnchorCenter): makes fonts (no texture is filled).
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public class FontFactory {
	public static Font create(FontManager pFontManager, TextureManager pTextureManager, int pTextureWidth,
			int pTextureHeight, Typeface pTypeface, float pSize, int pColor) {
		return new Font(pFontManager, pTypeface, pSize, pColor);
	}
}
