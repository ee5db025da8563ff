// Stand-in for AndEngine (GLES2-AnchorCenter): a text sized by its font (width of the longest line x line height per line).
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.entity.text.exception.OutOfCharactersException;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class Text extends Shape {
	private final IFont mFont;
	private final int mCharactersMaximum;
	private CharSequence mText;
	private HorizontalAlign mHorizontalAlign;

	public Text(float pX, float pY, IFont pFont, CharSequence pText,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), new TextOptions(HorizontalAlign.LEFT));
	}

	public Text(float pX, float pY, IFont pFont, CharSequence pText, int pCharactersMaximum,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pCharactersMaximum, new TextOptions(HorizontalAlign.LEFT));
	}

	public Text(float pX, float pY, IFont pFont, CharSequence pText, TextOptions pTextOptions,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pTextOptions);
	}

	/**
	 * The public constructors drop the buffer manager, which AndEngine uses to build the text's
	 * vertex buffer; here the size comes from measuring the text with the font.
	 */
	private Text(float pX, float pY, IFont pFont, CharSequence pText, int pCharactersMaximum,
			TextOptions pTextOptions) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		mCharactersMaximum = pCharactersMaximum;
		mHorizontalAlign = pTextOptions.mHorizontalAlign;
		setText(pText);
	}

	/** @throws OutOfCharactersException when the text is longer than the maximum set at creation. */
	public void setText(CharSequence pText) {
		if (pText.length() > mCharactersMaximum) {
			throw new OutOfCharactersException("Characters: maximum: '" + mCharactersMaximum
					+ "' required: '" + pText.length() + "'.");
		}
		String text = pText.toString();
		mText = text;
		String[] lines = text.split("\n", -1);
		float width = 0;
		for (String line : lines) {
			width = Math.max(width, mFont.measureText(line));
		}
		setSize(width, lines.length * mFont.getLineHeight());
	}

	public CharSequence getText() { return mText; }

	/**
	 * The alignment is only stored; AndEngine also uses it to place each line.
	 */
	public void setHorizontalAlign(HorizontalAlign pHorizontalAlign) {
		mHorizontalAlign = pHorizontalAlign;
	}
}
