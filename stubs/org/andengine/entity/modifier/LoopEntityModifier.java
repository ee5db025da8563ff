// Stand-in for AndEngine (GLES2-AnchorCenter): runs a modifier a number of times, restarting it after each run.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier mEntityModifier;
	private final int mLoopCount;
	private int mLoop;

	public LoopEntityModifier(IEntityModifier pEntityModifier, int pLoopCount) {
		this(pEntityModifier, pLoopCount, null);
	}

	public LoopEntityModifier(IEntityModifier pEntityModifier, int pLoopCount,
			IEntityModifierListener pEntityModifierListener) {
		super(pEntityModifierListener);
		mEntityModifier = pEntityModifier;
		mLoopCount = pLoopCount;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		float secondsLeft = pSecondsElapsed;
		while (!mFinished) {
			secondsLeft -= mEntityModifier.onUpdate(secondsLeft, pItem);
			if (!mEntityModifier.isFinished()) {
				break;
			}
			// A loop count of -1 ends after one run here; AndEngine reads -1 as LOOP_CONTINUOUS
			// and loops forever.
			mFinished = ++mLoop >= mLoopCount;
			if (!mFinished) {
				mEntityModifier.reset();
			}
		}
		mSecondsElapsed += pSecondsElapsed - secondsLeft;
	}

	@Override
	public void reset() {
		super.reset();
		mLoop = 0;
		mEntityModifier.reset();
	}
}
