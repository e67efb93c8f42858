package com.cyvaren.mobile.sdk._internal.extraction;

import java.io.Serializable;

/**
 * Interface representing json operations.
 */

public interface IJsonExactionHelper extends Serializable {
    /**
     * Reads fields from json result.
     * @param jsonResult json result to read fields from
     */
    void parseJson(String jsonResult);
}
