/*
 * Supplies an ExtractionOutput: each get() fetches a NoiseFilter from its provider and passes it
 * to the module's provideStripIdNumberStage through the static provideNoiseFilter.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.output.ExtractionOutput;
import com.cyvaren.mobile.sdk.filter.NoiseFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoiseFilterFactory implements Factory<ExtractionOutput> {
    private Provider<NoiseFilter> noiseProvider;

    private IdExtractionModule module;

    @Override
    public ExtractionOutput get() {
        return provideNoiseFilter(module, noiseProvider.get());
    }

    /**
     * Throws NullPointerException with the message below when provideStripIdNumberStage returns
     * null, so callers never see null.
     */
    public static ExtractionOutput provideNoiseFilter(IdExtractionModule instance, NoiseFilter noise) {
        return Preconditions.checkNotNull(instance.provideStripIdNumberStage(noise),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
