/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.extraction;

import com.cyvaren.mobile.sdk.capture.model.Check;
import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;
import com.cyvaren.mobile.sdk.capture.model.Bill;
public class Extractor<T> {
    public ExtractorResponse<Bill> createExtractorResponse(Bill result, ExceptionResponse exception) {
        // FIXME body (overridden in BillExtractor.java)
        return null;
    }
    public void setExtractionParameters(ExtractionParameters extractionParameters) {
        // FIXME body (overridden in BillExtractor.java)
        
    }
    public String getUri(ExtractionParameters.ExtractionType extractionType) {
        // FIXME body (overridden in BillExtractor.java)
        return null;
    }
    public ExtractorResponse<Check> createResponse(Check check, ExceptionResponse exceptionResponse) {
        // FIXME body (overridden in CheckExtractor.java)
        return null;
    }
    public String getUri(ExtractionParameters.ExtractionType extractionType) {
        // FIXME body (overridden in CheckExtractor.java)
        return null;
    }
}
