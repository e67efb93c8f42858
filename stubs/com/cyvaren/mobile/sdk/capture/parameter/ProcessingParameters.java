/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.parameter;

import java.io.Serializable;

/** Whether captured images are processed (cropped, deskewed) before extraction. */
public class ProcessingParameters implements Serializable {
    public boolean processingEnabled;
}
