// Stand-in for AndEngine (GLES2-AnchorCenter): something updated once per frame.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
	void reset();
}
