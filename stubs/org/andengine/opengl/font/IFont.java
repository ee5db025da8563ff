// Stand-in for AndEngine (GLES2-AnchorCenter): a font that measures text.
package org.andengine.opengl.font;

public interface IFont {
	void load();
	float getLineHeight();
	float measureText(CharSequence pText);
}
