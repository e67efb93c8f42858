package com.cyvaren.mobile.sdk._internal.extraction;

public interface IDeserializer<T> {
    /**
     * Deserialize string representation to object of type T
     * @param rawResponse response from server side
     * @return deserialized response
     */
    T deserialize(String rawResponse);
}
