/*
 * Holds a native processor created in the constructor, with its address kept in handle. The native
 * calls for configuring, processing and fetching the result are private, so only creation is
 * reachable from Java.
 */
package com.cyvaren.android.abc.xvrs;

public class XVrsAutoCrop {

    private static native boolean nativeStaticInitializer();

    static {
        // A false native result stops class initialization with an exception.
        if (!nativeStaticInitializer()) {
            throw new RuntimeException("com.cyvaren.android.abc.xvrs.XVrsAutoOrientation: Static initializer failed.");
        }
    }

    public XVrsAutoCrop() {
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
