// Stand-in for AndEngine (GLES2-AnchorCenter): thrown when a Text gets more characters than it was made for.
package org.andengine.entity.text.exception;

public class OutOfCharactersException extends RuntimeException {
	public OutOfCharactersException(String pMessage) { super(pMessage); }
}
