/*
 * Wraps a native detector whose address is kept in handle. The constructor creates it, callers
 * configure it from a string, feed each image to process and read the outcome through getDocument.
 * reset and dispose act on that same native object.
 */
package com.cyvaren.android.abc.xvrs.Detection;

import com.cyvaren.android.abc.xvrs.XVrsDocument;
import com.cyvaren.android.abc.xvrs.XVrsImage;

public class XVrsFARDetector {

	// Methods
	private static native boolean nativeStaticInitializer();

	private native long nativeCreate();

	private native void nativeInitializeFromFile (String root, String options);

	private native void nativeInitializeFromString (String config, String options);

	private native XVrsDocument nativeGetDocument ();

	private native XVrsImage nativeGetProcessedImage ();

	private native void nativeProcess (long inputImage);

	private native void nativeReset ();

	private native void nativeDispose();

	public XVrsFARDetector() {
		handle = nativeCreate();
	}

	public void initializeFromString(String config, String reserved) {nativeInitializeFromString (config, reserved);  }

	public void reset() {nativeReset ();}

	/**
	 * Zeroes handle once the native object is freed, so the field no longer holds its address.
	 */
	public void dispose() { nativeDispose (); handle = 0;}
	
	/**
	 * Only the image's native handle crosses to native code, so a null input throws
	 * NullPointerException first.
	 */
	public void process(final XVrsImage input) {nativeProcess (input.getHandle ());}

	public XVrsDocument getDocument() {return nativeGetDocument ();}

	// Members
	private long handle;

	static {
		// A false result aborts class loading, so no instance can exist without native setup.
		if (!nativeStaticInitializer()) {
			throw new RuntimeException("com.cyvaren.android.abc.xvrs.Detection.XVrsFARDetector: Static initializer failed.");
		}
	}
}
