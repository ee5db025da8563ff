// Stand-in for AndEngine (GLES2-AnchorCenter): something that changes an item over time.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Advances by up to the given seconds; returns the seconds used (less once it finishes). */
	float onUpdate(float pSecondsElapsed, T pItem);
	boolean isFinished();
	void reset();
	void addModifierListener(IModifierListener<T> pModifierListener);

	interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);
		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
