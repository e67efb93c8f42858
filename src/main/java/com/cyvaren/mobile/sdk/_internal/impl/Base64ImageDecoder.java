/*
 * Injectable, serializable IBase64ImageDecoder with a no-argument constructor and no state or
 * methods of its own.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import java.io.Serializable;

import javax.inject.Inject;

/**
 * A base64 image decoder.
 */
public class Base64ImageDecoder implements IBase64ImageDecoder, Serializable {

    @Inject
    public Base64ImageDecoder() { }
}
