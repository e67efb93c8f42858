/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.check;

import com.cyvaren.mobile.sdk.capture.IImageStorage;
import com.cyvaren.mobile.sdk.capture.parameter.IParameters;

/** The check workflow (both sides captured, then extracted), its parameters and image store. */
public class CheckWorkflowActivity {
    IParameters parameters;
    IImageStorage imageStorage;
}
