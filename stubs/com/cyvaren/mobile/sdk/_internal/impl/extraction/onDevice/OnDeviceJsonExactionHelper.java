/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the JSON the on-device extraction gives. */
public class OnDeviceJsonExactionHelper implements IJsonExactionHelper {
    private JSONObject json;

    @Override
    public void parseJson(String jsonResult) {
        try {
            json = new JSONObject(jsonResult);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public JSONObject getJson() {
        return json;
    }
}
