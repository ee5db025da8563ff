// Stand-in for AndEngine (GLES2-AnchorCenter): moves x from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveXModifier extends DurationEntityModifier {
	private final float mFrom, mTo;

	public MoveXModifier(float pDuration, float pFrom, float pTo) { this(pDuration, pFrom, pTo, null); }

	public MoveXModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pEntityModifierListener);
		mFrom = pFrom;
		mTo = pTo;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentageDone) {
		pItem.setX(mFrom + (mTo - mFrom) * pPercentageDone);
	}
}
