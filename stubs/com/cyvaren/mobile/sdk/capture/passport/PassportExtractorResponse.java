/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.mobile.sdk.capture.extraction.ExceptionResponse;
import com.cyvaren.mobile.sdk.capture.extraction.ExtractorResponse;
import com.cyvaren.mobile.sdk.capture.model.Id;

/** The passport read, or the error. */
public class PassportExtractorResponse extends ExtractorResponse<Id> {
    public PassportExtractorResponse(Id result, ExceptionResponse exceptionResponse) {
        this.result = result;
        this.exceptionResponse = exceptionResponse;
    }
}
