/*
 * Wraps a native glare processor whose address is kept in handle. It is configured with
 * initializeFromString and can then measure glare inside a rectangle of an image, or remove glare
 * using given points into an output image and contour. Images cross to native code as handles,
 * while the document string, rectangle and point lists pass as Java objects. getError reads the
 * native side's message, reset clears its state, and finalize disposes the native object when the
 * wrapper is reclaimed.
 */
package com.cyvaren.android.abc.xvrs;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;

public class XVrsGlareRemover {

	// Native methods
	private native long nativeCreate();
    private native void nativeInitializeFromFile (String options);
    private native void nativeInitializeFromString (String options);
    private native float nativeGetGlareFraction (String document,
                                                   long inputImage,
                                                   Rect bounds);
    private native XVrsImage nativeRemoveGlareUsing (String document,
                                                       long inputImage,
                                                       ArrayList<Point> glarePoints,
                                                       long outputImage,
                                                       ArrayList<Point> glareContour);
    private native void nativeReset();
    private native String nativeGetError();
    private native void nativeDispose();
	private static native boolean nativeStaticInitializer();
	
	// Static Initializer
	static {
		if (!nativeStaticInitializer()) {
			throw new RuntimeException("com.cyvaren.android.abc.xvrs.XVrsGlareRemover: Static initializer failed.");
		}
	}
	
	// Methods
	public void initializeFromString(String options) {
		nativeInitializeFromString (options);
	}
	
    public float getGlareFraction(String document,
                                   XVrsImage inputImage,
                                   Rect bounds) {
        // Returns the native float as is; a null inputImage throws NullPointerException before the
        // native call.
        return nativeGetGlareFraction(document, inputImage.getHandle(), bounds);
    }

    public XVrsImage removeGlare(String document,
                                  final XVrsImage inputImage,
    							  ArrayList<Point> glarePoints,
                                  final XVrsImage outputImage,
                                  ArrayList<Point> glareContour) {
        // Both images must be non-null, since their handles are read before the call; the result
        // is whatever image native code returns.
        return nativeRemoveGlareUsing(document,
                                       inputImage.getHandle(),
                                       glarePoints,
                                       outputImage.getHandle(),
                                       glareContour);
    }

    public void reset() {
    	nativeReset();
    }

    public String getError() {
        return nativeGetError();
    }

	// Members
	private long handle;	
	
	// Constructor
	public XVrsGlareRemover() {
		handle = nativeCreate();
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			// The native call sits in try so super.finalize still runs if it throws.
			nativeDispose();
		} finally {
			super.finalize();
		}
	}
}
