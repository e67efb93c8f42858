/*
 * Declares a native rotation from one native handle into another by theta.
 */
package com.cyvaren.android.abc.xvrs;

public class XVrsOperations {

    private static native void nativeRotateImage(long src, long dst, int theta);
}
