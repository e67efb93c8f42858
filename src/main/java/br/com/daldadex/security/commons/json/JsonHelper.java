package br.com.daldadex.security.commons.json;

import br.com.daldadex.security.commons.exception.BadCryptoDataException;
import br.com.daldadex.security.commons.exception.CommonSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads fields of a JSON object; text that is no JSON object is refused when read.
 */
public final class JsonHelper {

    private final JSONObject json;

    public JsonHelper(String json) {
        try {
            this.json = new JSONObject(json);
        } catch (JSONException e) {
            throw new BadCryptoDataException(e.getMessage(), e);
        }
    }

    /** The text of field {@code key}; a field that is absent is a {@link CommonSecurityException}. */
    public String getString(String key) {
        try {
            return json.getString(key);
        } catch (JSONException e) {
            throw new CommonSecurityException(e.getMessage(), e);
        }
    }
}
