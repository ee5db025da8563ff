// Stand-in for the Facebook SDK's Sharer: the result type of a share.
package com.facebook.share;

public interface Sharer {
	/** A completed share (no post id is kept). */
	final class Result {}
}
