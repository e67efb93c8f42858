/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.wrappers;

import com.cyvaren.mobile.sdk.services.ExtractionService;

/** The extraction service the pipeline receives, around the unwrapped one. */
public class ExtractionServiceWrapper extends ExtractionService {
}
