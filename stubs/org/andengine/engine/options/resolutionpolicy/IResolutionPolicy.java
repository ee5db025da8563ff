// Stand-in for AndEngine (GLES2-AnchorCenter): how the surface would be sized; nothing is measured here.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
