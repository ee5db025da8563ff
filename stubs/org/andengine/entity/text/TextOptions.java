// Stand-in for AndEngine (GLES2-AnchorCenter): options of a Text (its horizontal alignment).
package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

public class TextOptions {
	final HorizontalAlign mHorizontalAlign;

	public TextOptions(HorizontalAlign pHorizontalAlign) { mHorizontalAlign = pHorizontalAlign; }
}
