// Stand-in for AndEngine (GLES2-AnchorCenter): runs modifiers one after another, passing on left-over time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mEntityModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(IEntityModifier... pEntityModifiers) {
		this((IEntityModifierListener) null, pEntityModifiers);
	}

	public SequenceEntityModifier(IEntityModifierListener pEntityModifierListener,
			IEntityModifier... pEntityModifiers) {
		super(pEntityModifierListener);
		// Unlike AndEngine, which rejects an empty list when the sequence is built, this stub
		// accepts one and throws at its first update.
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		float secondsLeft = pSecondsElapsed;
		while (!mFinished) {
			IEntityModifier modifier = mEntityModifiers[mCurrentIndex];
			secondsLeft -= modifier.onUpdate(secondsLeft, pItem);
			if (!modifier.isFinished()) {
				break;
			}
			mFinished = ++mCurrentIndex == mEntityModifiers.length;
		}
		mSecondsElapsed += pSecondsElapsed - secondsLeft;
	}

	@Override
	public void reset() {
		super.reset();
		mCurrentIndex = 0;
		for (IEntityModifier modifier : mEntityModifiers) {
			modifier.reset();
		}
	}
}
