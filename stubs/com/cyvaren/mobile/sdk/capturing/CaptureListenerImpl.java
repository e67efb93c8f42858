/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capturing;

import com.cyvaren.mobile.sdk._internal.capture.CaptureListener;
public class CaptureListenerImpl extends CaptureListener {
}
