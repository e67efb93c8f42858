/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.pipeline;

/** A step of the extraction pipeline; its result is the pipeline's output. */
public class Stage implements com.cyvaren.mobile.sdk.extraction.ExtractionOutput, com.cyvaren.mobile.sdk.output.ExtractionOutput {
}
