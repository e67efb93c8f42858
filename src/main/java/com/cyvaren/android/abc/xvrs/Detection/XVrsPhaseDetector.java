/*
 * Holds a native detector for phase image maps, created in the constructor with its address kept
 * in handle. Configuration, processing and result access exist only as private native
 * declarations.
 */
package com.cyvaren.android.abc.xvrs.Detection;

import com.cyvaren.android.abc.xvrs.XVrsDocument;
import com.cyvaren.android.abc.xvrs.XVrsImage;

public class XVrsPhaseDetector {

	private static native boolean nativeStaticInitializer();

	static {
		// Runs once, when the class is first used; a false result throws and leaves the class
		// uninitialized.
		if (!nativeStaticInitializer()) {
			throw new RuntimeException("com.cyvaren.android.abc.xvrs.Detection.XVrsPhaseDetector: Static initializer failed.");
		}
	}


	// Methods
	private native void nativeInitializeFromFile (String root, String options);

	private native void nativeInitializeFromString (String config, String options);

	private native XVrsDocument nativeGetDocument ();

	private native XVrsImage nativeGetImage ();

	private native void nativeProcess (long phaseImageMap);

	private native void nativeReset ();

	private native long nativeCreate();

	private native void nativeDispose();

	public XVrsPhaseDetector() {
		handle = nativeCreate();
	}

	// Members
	private long handle;

}
