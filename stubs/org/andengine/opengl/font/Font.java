// Stand-in for AndEngine (GLES2-AnchorCenter): a typeface at a size and colour, measured with android.graphics.Paint.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font implements IFont {
	private final FontManager mFontManager;
	private final Typeface mTypeface;
	private final float mSize;
	private final int mColor;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/** Whether Paint really measures (Robolectric's legacy Paint reports no font metrics). */
	private final boolean mPaintMeasures;
	private final float mLineHeight;

	Font(FontManager pFontManager, Typeface pTypeface, float pSize, int pColor) {
		mFontManager = pFontManager;
		mTypeface = pTypeface;
		mSize = pSize;
		mColor = pColor;
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		Paint.FontMetrics metrics = mPaint.getFontMetrics();
		mPaintMeasures = metrics.descent - metrics.ascent > 0;
		mLineHeight = mPaintMeasures ? metrics.descent - metrics.ascent : pSize;
	}

	@Override
	public void load() { mFontManager.loadFont(this); }
	@Override
	public float getLineHeight() { return mLineHeight; }

	/** Paint's width, or 0.6 x size per character where Paint cannot measure. */
	@Override
	public float measureText(CharSequence pText) {
		return mPaintMeasures ? mPaint.measureText(pText, 0, pText.length()) : 0.6f * mSize * pText.length();
	}
}
