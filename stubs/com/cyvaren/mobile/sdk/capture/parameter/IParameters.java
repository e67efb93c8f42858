/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.parameter;

import java.io.Serializable;

/** The parameters a capture screen is started with (carried in its Intent). */
public interface IParameters extends Serializable {
    ProcessingParameters getProcessingParameters();
    ExtractionParameters getExtractionParameters();
    LookAndFeelParameters getLookAndFeelParameters();
}
