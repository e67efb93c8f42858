/*
 * Supplies an ExtractionOutput: each get() fetches an ImageProcessor2 from its provider and passes
 * it to the module's provideProcessFrontCallbackStage through the static provideProcessedImage.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.output.ExtractionOutput;
import com.cyvaren.mobile.sdk.analysis.ImageProcessor2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProcessedImageFactory implements Factory<ExtractionOutput> {
    private Provider<ImageProcessor2> processorProvider;

    private IdExtractionModule module;

    @Override
    public ExtractionOutput get() {
        return provideProcessedImage(module, processorProvider.get());
    }

    /**
     * Can be called without a factory instance. A null module result throws NullPointerException
     * with the message below.
     */
    public static ExtractionOutput provideProcessedImage(IdExtractionModule instance, ImageProcessor2 processor) {
        return Preconditions.checkNotNull(instance.provideProcessFrontCallbackStage(processor),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
