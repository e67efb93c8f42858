package com.cyvaren.mobile.sdk._internal.impl;

/**
 * A decoder of base64 encoded string images.
 */
public interface IBase64ImageDecoder {
}
