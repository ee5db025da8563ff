// Stand-in for AndEngine (GLES2-AnchorCenter): waits for its duration, changing nothing.
package org.andengine.entity.modifier;

public class DelayModifier extends DurationEntityModifier {
	public DelayModifier(float pDuration) { this(pDuration, null); }

	public DelayModifier(float pDuration, IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pEntityModifierListener);
	}
}
