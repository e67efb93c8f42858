package com.cyvaren.android.abc.xvrs;

public class XVrsAutoOrientation
{
    // Invokes static initializer that needs to be called before any other methods can be used.
    private static native boolean nativeStaticInitializer();

    static {
        // Runs once at class initialization; a false result aborts loading, so every later use of
        // this class fails instead of reaching native code.
        if (!nativeStaticInitializer()) {
            throw new RuntimeException("com.cyvaren.android.abc.xvrs.XVrsAutoOrientation: Static initializer failed.");
        }
    }

	public XVrsAutoOrientation() {
		handle = nativeCreate();
	}

	// Member variables
	private long handle;

    // Native methods
    private native void nativeInitializeFromFile (String fileName, String options);
    private native void nativeInitializeFromString (String configuration, String options);
    private native void nativeProcess (long handle);
    private native XVrsImage nativeGetProcessedImage ();

    private native long nativeCreate();
    private native void nativeDispose();
}
