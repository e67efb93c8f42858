/*
 * Static helpers for parsing JSON text and reading Gson elements; the readers return false or null
 * when an element is missing or has another shape.
 */
package br.com.daldadex.sdk.android.core;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.Objects;

public class GsonUtils {

    private static final Gson gson;

    static {
        gson = SDKUtils.GSON;
    }

    private GsonUtils() {
    }

    /**
     * Malformed input makes Gson's parser throw, and the exception is not caught here.
     */
    public static JsonElement parseJsonElement(String str) {
        return new JsonParser().parse(str);
    }

    /**
     * Needs a non-null element; a JsonNull or an object gives false.
     */
    public static boolean isNotEmptyJsonArray(JsonElement jsonElement) {
        return jsonElement.isJsonArray() && jsonElement.getAsJsonArray().size() > 0;
    }

    public static boolean isNotNullJsonObject(JsonElement jsonElement) {
        return jsonElement != null && !jsonElement.isJsonNull() && jsonElement.isJsonObject();
    }

    public static JsonObject getJsonObject(JsonElement jsonElement) {
        JsonObject jsonObject = null;
        if (isNotNullJsonObject(jsonElement)) {
            jsonObject = jsonElement.getAsJsonObject();
        }

        return jsonObject;
    }

    /**
     * Returns null for a null object, a missing key or a failed read; only JsonParseException is
     * caught, so other exceptions from getAsString reach the caller.
     */
    public static String getStringValue(JsonObject jsonObject, String key) {
        String result = null;
        if (jsonObject != null && jsonObject.has(key)) {
            JsonElement element = jsonObject.get(key);
            if (element != null) {
                try {
                    result = element.getAsString();
                } catch (JsonParseException exception) {
                    SDKLog.e(exception, Objects.requireNonNull(exception.getMessage()));
                }
            }
        }

        return result;
    }

}
