/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;
import com.cyvaren.mobile.sdk.capture.parameter.IParameters;
import com.cyvaren.mobile.sdk.capture.parameter.LookAndFeelParameters;
import com.cyvaren.mobile.sdk.capture.parameter.ProcessingParameters;

/** The parameters of the passport screen. */
public class PassportParameters implements IParameters {
    private final ExtractionParameters extractionParameters;
    private final ProcessingParameters processingParameters = new ProcessingParameters();
    private final LookAndFeelParameters lookAndFeelParameters = new LookAndFeelParameters();

    public PassportParameters(ExtractionParameters extractionParameters) {
        this.extractionParameters = extractionParameters;
    }

    @Override
    public ProcessingParameters getProcessingParameters() {
        return processingParameters;
    }

    @Override
    public ExtractionParameters getExtractionParameters() {
        return extractionParameters;
    }

    @Override
    public LookAndFeelParameters getLookAndFeelParameters() {
        return lookAndFeelParameters;
    }
}
