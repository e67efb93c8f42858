package com.cyvaren.android.abc.xvrs;

public class XVrsBlur {

    // Native
    private native float nativeDetect (long imageHandle);

    // call detect method of blur detector
	public float measureBlur(XVrsImage image) {
         // A null image throws NullPointerException before any native call.
         return nativeDetect (image.getHandle ());
	}
}
