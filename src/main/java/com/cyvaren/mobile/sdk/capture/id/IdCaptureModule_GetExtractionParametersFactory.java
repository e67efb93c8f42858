/*
 * Dagger-style factory for the ID ExtractionParameters binding. get pulls a value from the
 * provider, passes it through IdCaptureModule.provideIdExtractionParameters and rejects a null
 * result with a NullPointerException carrying the given message. The static proxy does the same
 * with an explicit module and value and needs no provider.
 */
package com.cyvaren.mobile.sdk.capture.id;

import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdCaptureModule_GetExtractionParametersFactory implements Factory {
    private IdCaptureModule module;
    private Provider<ExtractionParameters> parameterProvider;

    @Override
    public Object get() {
        return getExtractionParameters();
    }

    public ExtractionParameters getExtractionParameters() {
        return Preconditions.checkNotNull(
            module.provideIdExtractionParameters(parameterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ExtractionParameters proxyExtractionParameters(IdCaptureModule instance, ExtractionParameters idExtractionParameters) {
        return Preconditions.checkNotNull(
                instance.provideIdExtractionParameters(idExtractionParameters),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
