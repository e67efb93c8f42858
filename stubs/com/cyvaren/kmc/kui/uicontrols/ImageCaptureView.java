/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols;

import com.cyvaren.mobile.sdk._internal.camera.CameraCaptureView;
public class ImageCaptureView extends CameraCaptureView {
}
