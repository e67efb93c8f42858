/*
 * Callback through which an extraction response is delivered.
 */
package com.cyvaren.mobile.sdk.capture.extraction;

public interface IExtractorListener<T extends ExtractorResponse> {
    void onResponse(T response);
}
