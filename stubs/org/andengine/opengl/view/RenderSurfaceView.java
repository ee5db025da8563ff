// Stand-in for AndEngine (GLES2-AnchorCenter): a plain View; its surface "appears" once attached, and it hands touches to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	private Engine mEngine;
	private IRendererListener mRendererListener;

	public RenderSurfaceView(Context pContext) { super(pContext); }

	public void setRenderer(Engine pEngine, IRendererListener pRendererListener) {
		mEngine = pEngine;
		mRendererListener = pRendererListener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		post(new Runnable() {
			@Override
			public void run() { mRendererListener.onSurfaceCreated(); }
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) { return mEngine.onTouch(this, pEvent); }
}
