/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.processor;

import com.cyvaren.mobile.sdk.api.CameraProcessor;
public class DefaultCameraProcessor extends CameraProcessor {
}
