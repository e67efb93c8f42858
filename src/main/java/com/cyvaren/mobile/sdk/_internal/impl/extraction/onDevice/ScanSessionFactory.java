/*
 * Supplies a ScanSession: each get() fetches ScannerSettings from its provider and passes them to
 * the module's provideAdapterAB through the static provideScanSession.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.session.ScanSession;
import com.cyvaren.mobile.sdk.settings.ScannerSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanSessionFactory implements Factory<ScanSession> {
    private Provider<ScannerSettings> settingsProvider;

    private IdExtractionModule module;

    @Override
    public ScanSession get() {
        return provideScanSession(module, settingsProvider.get());
    }

    /**
     * No session is cached here, so each call asks the module again. A null result throws
     * NullPointerException.
     */
    public static ScanSession provideScanSession(IdExtractionModule instance, ScannerSettings settings) {
        return Preconditions.checkNotNull(instance.provideAdapterAB(settings),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
