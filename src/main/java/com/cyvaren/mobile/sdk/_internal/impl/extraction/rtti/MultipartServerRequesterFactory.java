/*
 * Factory whose get builds a fresh MultipartServerRequester on every call; it needs no injected
 * dependencies.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.rtti;

import dagger.internal.Factory;

public final class MultipartServerRequesterFactory implements Factory {
    @Override
    public Object get() {
        return newRequester();
    }

    public MultipartServerRequester newRequester() {
        return new MultipartServerRequester();
    }

    private static final MultipartServerRequesterFactory instance =
            new MultipartServerRequesterFactory();
}
