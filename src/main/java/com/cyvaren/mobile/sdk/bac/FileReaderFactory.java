/*
 * Builds a FileReaderImpl and sets its CardCommands and ApduCodec from two providers through
 * FileReaderInjector; each get call returns a new reader.
 */
package com.cyvaren.mobile.sdk.bac;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.cyvaren.mobile.sdk.nfc.ApduCodec;
import com.cyvaren.mobile.sdk.nfc.CardCommands;

public final class FileReaderFactory implements Factory {

    private Provider<CardCommands> commandsProvider;

    private Provider<ApduCodec> tlvDecoderProvider;

    /**
     * Returns a reader whose injected fields are still null.
     */
    public static FileReaderImpl create() {
        return new FileReaderImpl();
    }

    public FileReaderImpl createInjected() {
        FileReaderImpl instance = create();
        FileReaderInjector.injectCommands(instance, commandsProvider.get());
        FileReaderInjector.injectTlvDecoder(instance, tlvDecoderProvider.get());
        return instance;
    }

    @Override
    public Object get() {
        return createInjected();
    }
}
