// Stand-in for AndEngine (GLES2-AnchorCenter): runs modifiers together; finished when all are.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
	private final IEntityModifier[] mEntityModifiers;

	public ParallelEntityModifier(IEntityModifier... pEntityModifiers) {
		this((IEntityModifierListener) null, pEntityModifiers);
	}

	public ParallelEntityModifier(IEntityModifierListener pEntityModifierListener,
			IEntityModifier... pEntityModifiers) {
		super(pEntityModifierListener);
		// An empty list is accepted here and finishes on the first update, whereas AndEngine
		// throws IllegalArgumentException.
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		float secondsUsed = 0;
		boolean allFinished = true;
		for (IEntityModifier modifier : mEntityModifiers) {
			secondsUsed = Math.max(secondsUsed, modifier.onUpdate(pSecondsElapsed, pItem));
			allFinished &= modifier.isFinished();
		}
		mSecondsElapsed += secondsUsed;
		mFinished = allFinished;
	}

	@Override
	public void reset() {
		super.reset();
		for (IEntityModifier modifier : mEntityModifiers) {
			modifier.reset();
		}
	}
}
