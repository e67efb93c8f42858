/*
 * Holds the extracted Check and its ExceptionResponse by assigning both to inherited fields. It
 * adds no behaviour beyond that and is marked Serializable.
 */
package com.cyvaren.mobile.sdk.capture.check;

import com.cyvaren.mobile.sdk.capture.extraction.ExceptionResponse;
import com.cyvaren.mobile.sdk.capture.extraction.ExtractorResponse;
import com.cyvaren.mobile.sdk.capture.model.Check;

import java.io.Serializable;

public class CheckExtractorResponse extends ExtractorResponse<Check> implements Serializable {
    public CheckExtractorResponse(Check result, ExceptionResponse exceptionResponse) {
        super();
        this.result = result;
        this.exceptionResponse = exceptionResponse;
    }
}
