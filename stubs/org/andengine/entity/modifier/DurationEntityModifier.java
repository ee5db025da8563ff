// Stand-in for AndEngine (GLES2-AnchorCenter): a modifier running for a fixed time, setting a value by linear progress.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class DurationEntityModifier extends EntityModifier {
	private final float mDuration;

	protected DurationEntityModifier(float pDuration, IEntityModifierListener pEntityModifierListener) {
		super(pEntityModifierListener);
		mDuration = pDuration;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		if (pSecondsElapsed >= mDuration - mSecondsElapsed) {
			mSecondsElapsed = mDuration;
			mFinished = true;
		} else {
			mSecondsElapsed += pSecondsElapsed;
		}
		onSetValue(pItem, mDuration == 0 ? 1 : mSecondsElapsed / mDuration);
	}

	/** Applies the progress (0..1) to the item. */
	protected void onSetValue(IEntity pItem, float pPercentageDone) {
	}
}
