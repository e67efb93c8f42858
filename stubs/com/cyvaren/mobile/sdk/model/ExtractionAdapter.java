/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.model;

import com.cyvaren.mobile.sdk.pipeline.Stage;

/** The step adapting an extraction to its model. */
public class ExtractionAdapter extends Stage {
}
