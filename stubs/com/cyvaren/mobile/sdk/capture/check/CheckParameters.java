/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.check;

import com.cyvaren.kmc.ken.engines.data.CheckSide;
import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;
import com.cyvaren.mobile.sdk.capture.parameter.IParameters;
import com.cyvaren.mobile.sdk.capture.parameter.LookAndFeelParameters;
import com.cyvaren.mobile.sdk.capture.parameter.ProcessingParameters;

import java.io.Serializable;

/** The parameters of the check screen: the country, the side captured and the other side, if any. */
public class CheckParameters implements IParameters {
    public enum CheckCountry { NOT_SPECIFIED, UNITED_STATES, CANADA, SINGAPORE, HONG_KONG, AUSTRALIA, UNITED_KINGDOM }

    /** The other side of the check, captured before and stored in a file. */
    public static class OtherSide implements Serializable {
        public String otherSideImagePath;
    }

    public CheckCountry country = CheckCountry.NOT_SPECIFIED;
    public CheckSide side = CheckSide.FRONT;
    public OtherSide otherSide;
    ExtractionParameters extractionParameters;
    LookAndFeelParameters lookAndFeelParameters;
    ProcessingParameters processingParameters;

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
