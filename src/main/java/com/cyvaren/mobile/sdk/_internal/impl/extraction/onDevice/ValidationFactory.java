/*
 * Supplies an ExtractionOutput: each get() fetches a ValidatorConfig from its provider and passes
 * it to the module's provideQuickExtractImageStage through the static provideValidation.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.output.ExtractionOutput;
import com.cyvaren.mobile.sdk.config.ValidatorConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValidationFactory implements Factory<ExtractionOutput> {
    private Provider<ValidatorConfig> validatorProvider;

    private IdExtractionModule module;

    @Override
    public ExtractionOutput get() {
        return provideValidation(module, validatorProvider.get());
    }

    /**
     * Can be called without a factory instance. A null module result throws NullPointerException
     * carrying the message below.
     */
    public static ExtractionOutput provideValidation(IdExtractionModule instance, ValidatorConfig validator) {
        return Preconditions.checkNotNull(instance.provideQuickExtractImageStage(validator),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
