// Stand-in for AndEngine (GLES2-AnchorCenter): what would be drawn behind a scene.
package org.andengine.entity.scene.background;

public interface IBackground {
}
