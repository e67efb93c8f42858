/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.wrappers;

import com.cyvaren.mobile.sdk._internal.extraction.id.ImageProcessor;

/** The image processor the extraction stages receive, around the on-device one. */
public class ImageProcessorWrapper implements ImageProcessor {
}
