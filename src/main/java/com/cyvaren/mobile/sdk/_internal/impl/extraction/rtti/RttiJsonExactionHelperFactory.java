/*
 * Factory whose get returns a new RttiJsonExactionHelper on every call; no dependencies are
 * supplied.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.rtti;

import dagger.internal.Factory;

public final class RttiJsonExactionHelperFactory implements Factory {
    @Override
    public Object get() {
        return newJsonHelper();
    }

    public RttiJsonExactionHelper newJsonHelper() {
        return new RttiJsonExactionHelper();
    }

    private static final RttiJsonExactionHelperFactory instance =
            new RttiJsonExactionHelperFactory();
}
