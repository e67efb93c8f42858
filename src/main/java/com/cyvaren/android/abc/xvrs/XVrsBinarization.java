/*
 * Holds a native image processor created by the constructor, with its address kept in handle. Its
 * setup, processing and result calls are private native declarations.
 */
package com.cyvaren.android.abc.xvrs;

public class XVrsBinarization {

	// Methods
	private static native boolean nativeStaticInitializer();

	public XVrsBinarization() {
		handle = nativeCreate();
	}

	// Native methods
	private native long nativeCreate();
	private native void nativeInitializeFromFile (String config, String options);
	private native void nativeInitializeFromString (String config, String options);
	private native void nativeProcess (long imageHandle);
	private native XVrsImage nativeGetProcessedImage ();
	private native void nativeDispose();

	// Members
	private long handle;

	// Static initializer
	static {
		// This block runs before the constructor can be reached, so a false result prevents any
		// instance.
		if (!nativeStaticInitializer()) {
			throw new RuntimeException("com.cyvaren.android.abc.xvrs.XVrsBinarization: Static initializer failed.");
		}
	}
}
