/*
 * Sets FileReaderImpl's package-private fields directly through static methods; the instance
 * injectMembers does nothing, so injection happens only through these static calls, as
 * FileReaderFactory makes them.
 */
package com.cyvaren.mobile.sdk.bac;

import dagger.MembersInjector;

import com.cyvaren.mobile.sdk.nfc.ApduCodec;
import com.cyvaren.mobile.sdk.nfc.CardCommands;

public final class FileReaderInjector implements MembersInjector<FileReaderImpl> {

    public static void injectCommands(FileReaderImpl instance, CardCommands commands) {
        instance.commands = commands;
    }

    public static void injectTlvDecoder(FileReaderImpl instance, ApduCodec tlvDecoder) {
        instance.tlvDecoder = tlvDecoder;
    }

    @Override
    public void injectMembers(FileReaderImpl instance) {
        // members are set through the static inject methods
    }
}
