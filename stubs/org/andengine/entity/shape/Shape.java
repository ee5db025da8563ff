// Stand-in for AndEngine (GLES2-AnchorCenter): a sized entity that can be a touch area; no rendering.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements ITouchArea {
	private int mBlendFunctionSource, mBlendFunctionDestination;

	protected Shape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		setSize(pWidth, pHeight);
	}

	/**
	 * The values are only stored here; AndEngine uses them for GL blending when drawing.
	 */
	public void setBlendFunction(int pBlendFunctionSource, int pBlendFunctionDestination) {
		mBlendFunctionSource = pBlendFunctionSource;
		mBlendFunctionDestination = pBlendFunctionDestination;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
