/*
 * Injectable IUuidGenerator that returns a new random UUID string on each call.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import com.cyvaren.mobile.sdk._internal.IUuidGenerator;

import java.util.UUID;

import javax.inject.Inject;

/**
 * Generator of UUID strings.
 */
public class UuidGenerator implements IUuidGenerator {

    @Inject
    public UuidGenerator() {}

    @Override
    public String generate() {
        // UUID.toString gives the 36-character hyphenated form.
        return UUID.randomUUID().toString();
    }
}
