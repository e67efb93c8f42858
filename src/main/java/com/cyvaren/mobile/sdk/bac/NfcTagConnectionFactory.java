/*
 * Provides a single shared factory through getInstance; each get or create call builds a new
 * NfcTagConnection.
 */
package com.cyvaren.mobile.sdk.bac;

import dagger.internal.Factory;

public final class NfcTagConnectionFactory implements Factory {
    @Override
    public Object get() {
        return create();
    }

    private static final NfcTagConnectionFactory INSTANCE = new NfcTagConnectionFactory();

    public NfcTagConnection create() {
        return new NfcTagConnection();
    }

    public static NfcTagConnectionFactory getInstance() {
        return INSTANCE;
    }
}
