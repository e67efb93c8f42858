/*
 * Two static helpers turn exceptions into ExtractionError values with code 0. Their JSON body
 * holds the exception's class name under Type and a message under Message. Instances instead wrap
 * a JSON string given to the constructor and parse it at once. The parsed object is transient, so
 * only the string survives serialization.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.kta;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.extraction.ExtractionError;
import com.cyvaren.mobile.sdk._internal.extraction.ExtractionException;
import com.cyvaren.mobile.sdk.capture.extraction.ExceptionResponse;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class KtaExceptionResponse implements ExceptionResponse, Serializable {
    private transient JSONObject jsonObject;
    private String json;

    public KtaExceptionResponse(String json) {
        if (json == null) {
            throw new IllegalArgumentException("json cannot be null");
        }
        this.json = json;
        // Parsing here makes malformed JSON fail during construction with a deserialize error,
        // rather than later.
        parseJson();
    }

    private KtaExceptionResponse() {
    }

    public static ExtractionError fromException(Exception e) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", e.getClass().getName());
            // If the message is null, toString is used instead, so Message is always present; for
            // a plain exception that is just the class name.
            if (e.getMessage() != null) {
                jsonObject.put("Message", e.getMessage());
            }
            else {
                jsonObject.put("Message", e.toString());
            }
        } catch (JSONException e1) {
            // A put failure is only printed; the error is still returned with whatever keys were
            // already set.
            e1.printStackTrace();
        }

        return new ExtractionError(0, jsonObject.toString());
    }

    public static ExtractionError fromExtractionException(ExtractionException e) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", e.getClass().getName());
            // Takes the message from the wrapped ExtractionError rather than from the exception's
            // own getMessage.
            jsonObject.put("Message", e.error.message);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        return new ExtractionError(0, jsonObject.toString());
    }

    private void parseJson() {
        // The null check skips parsing when the object already exists.
        if (jsonObject == null)
            try {
                this.jsonObject = new JSONObject(this.json);
            }
            catch (JSONException ex) {
                throw new KmcRuntimeException(ErrorInfo.KMC_GN_DESERIALIZE_OBJECT_ERROR, ex);
            }
    }
}
