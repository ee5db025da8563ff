// Stand-in for AndEngine (GLES2-AnchorCenter): base of the entity modifiers: listeners and started/finished state.
package org.andengine.entity.modifier;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	/** Seconds used so far; subclasses advance it and set mFinished in onManagedUpdate. */
	protected float mSecondsElapsed;
	protected boolean mFinished;
	private boolean mStarted;
	private final ArrayList<IModifierListener<IEntity>> mModifierListeners = new ArrayList<>();

	protected EntityModifier(IEntityModifierListener pEntityModifierListener) {
		if (pEntityModifierListener != null) {
			mModifierListeners.add(pEntityModifierListener);
		}
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			for (IModifierListener<IEntity> listener : new ArrayList<>(mModifierListeners)) {
				listener.onModifierStarted(this, pItem);
			}
		}
		float secondsBefore = mSecondsElapsed;
		onManagedUpdate(pSecondsElapsed, pItem);
		if (!mFinished) {
			return pSecondsElapsed;
		}
		for (IModifierListener<IEntity> listener : new ArrayList<>(mModifierListeners)) {
			listener.onModifierFinished(this, pItem);
		}
		return mSecondsElapsed - secondsBefore;
	}

	protected abstract void onManagedUpdate(float pSecondsElapsed, IEntity pItem);

	@Override
	public boolean isFinished() { return mFinished; }

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}

	@Override
	public void addModifierListener(IModifierListener<IEntity> pModifierListener) {
		mModifierListeners.add(pModifierListener);
	}
}
