/*
 * Supplies an ExtractionOutput: each get() fetches a MetadataReader from its provider and passes
 * it to the module's provideRemoveAadharCityStage through the static provideMetadata.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.output.ExtractionOutput;
import com.cyvaren.mobile.sdk.filter.MetadataReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetadataFactory implements Factory<ExtractionOutput> {
    private Provider<MetadataReader> readerProvider;

    private IdExtractionModule module;

    @Override
    public ExtractionOutput get() {
        return provideMetadata(module, readerProvider.get());
    }

    /**
     * A null from the module is turned into a NullPointerException carrying the message below.
     */
    public static ExtractionOutput provideMetadata(IdExtractionModule instance, MetadataReader reader) {
        return Preconditions.checkNotNull(instance.provideRemoveAadharCityStage(reader),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
