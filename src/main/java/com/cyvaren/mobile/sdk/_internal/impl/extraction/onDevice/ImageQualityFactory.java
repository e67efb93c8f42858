/*
 * Supplies an ExtractionOutput: each get() fetches an ImageQualityChecker and a DataFieldFinder
 * and passes both to the module's provideSetBackImageFieldsStage through the static
 * provideQuality.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldFinder;
import com.cyvaren.mobile.sdk.output.ExtractionOutput;
import com.cyvaren.mobile.sdk.analysis.ImageQualityChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageQualityFactory implements Factory<ExtractionOutput> {
    private Provider<ImageQualityChecker> checkerProvider;

    private Provider<DataFieldFinder> fieldProvider;

    private IdExtractionModule module;

    @Override
    public ExtractionOutput get() {
        // Providers are queried checker first, then field finder, following Java's left-to-right
        // argument evaluation.
        return provideQuality(module, checkerProvider.get(), fieldProvider.get());
    }

    /**
     * Can be called without a factory instance. A null from the module throws NullPointerException
     * with the message below.
     */
    public static ExtractionOutput provideQuality(IdExtractionModule instance,
                                                  ImageQualityChecker checker, DataFieldFinder field) {
        return Preconditions.checkNotNull(instance.provideSetBackImageFieldsStage(checker, field),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
