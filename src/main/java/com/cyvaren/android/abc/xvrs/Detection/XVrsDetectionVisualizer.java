/*
 * Declares static native calls that draw parts of a document onto an output image, both passed as
 * native handles.
 */
package com.cyvaren.android.abc.xvrs.Detection;

public class XVrsDetectionVisualizer {

	private static native void nativeAdornReferenceFeature(long document, long outputImage);
	private static native void nativeAdornProjectedBoundary(long document, long outputImage);
	private static native void nativeAdornBoundary(long document, long outputImage);
}
