/*
 * Holds a native detector created by the constructor, with its address kept in handle. Every other
 * operation is a private native declaration, so only creation is reachable from Java.
 */
package com.cyvaren.android.abc.xvrs.Detection;

import com.cyvaren.android.abc.xvrs.XVrsDocument;
import com.cyvaren.android.abc.xvrs.XVrsImage;

public class XVrsLABDetector {

	private static native boolean nativeStaticInitializer();

	static {
		// Failure here throws during class initialization, so later uses of the class fail too.
		if (!nativeStaticInitializer()) {
			throw new RuntimeException("com.cyvaren.android.abc.xvrs.Detection.XVrsLABDetector: Static initializer failed.");
		}
	}

	private native long nativeCreate();

	// Methods
	private native void nativeInitializeFromFile (String root, String options);
	private native void nativeInitializeFromString (String config, String options);

	private native void nativeReset ();
	private native void nativeProcess (long inputImage);

	private native XVrsDocument nativeGetDocument ();
	private native XVrsImage nativeGetProcessedImage ();

	private native void nativeDispose();

	public XVrsLABDetector() {
		handle = nativeCreate();
	}

	// Members
	private long handle;
}
