// Stand-in for AndEngine (GLES2-AnchorCenter): told when the (imaginary) drawing surface has been created.
package org.andengine.opengl.view;

public interface IRendererListener {
	void onSurfaceCreated();
}
