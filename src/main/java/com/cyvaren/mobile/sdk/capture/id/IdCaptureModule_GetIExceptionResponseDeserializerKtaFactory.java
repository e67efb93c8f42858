/*
 * Dagger-style factory for the KTA exception response deserializer binding. get takes a
 * KtaExceptionResponseDeserializer from the provider and passes it through the module's KTA
 * provider method. It rejects a null result with a NullPointerException carrying the given
 * message. The static proxy performs the same null-checked call on an explicitly given module
 * instance.
 */
package com.cyvaren.mobile.sdk.capture.id;

import com.cyvaren.mobile.sdk._internal.extraction.IExceptionResponseDeserializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdCaptureModule_GetIExceptionResponseDeserializerKtaFactory implements Factory {
    private IdCaptureModule module;
    private Provider<IdCaptureModule.KtaExceptionResponseDeserializer> deserializerProvider;

    @Override
    public Object get() {
        return getKtaExceptionResponseDeserializer();
    }

    public IExceptionResponseDeserializer getKtaExceptionResponseDeserializer() {
        return Preconditions.checkNotNull(
                module.provideKtaExceptionResponseDeserializer(deserializerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The argument is cast to KtaExceptionResponseDeserializer, so passing any other type throws
     * ClassCastException before the module method runs.
     */
    public static IExceptionResponseDeserializer proxyKtaExceptionResponseDeserializer(IdCaptureModule instance, Object deserializer) {
        return Preconditions.checkNotNull(
                instance.provideKtaExceptionResponseDeserializer((IdCaptureModule.KtaExceptionResponseDeserializer)deserializer),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
