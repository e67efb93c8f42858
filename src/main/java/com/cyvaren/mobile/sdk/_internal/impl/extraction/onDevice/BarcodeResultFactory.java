/*
 * Builds an ExtractionOutput for Dagger. Each get() call pulls a fresh BarcodeDecoder from its
 * provider and hands it, with the held module, to the static provideBarcodeResult, which returns
 * the module's providePostOcrStage result.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.output.ExtractionOutput;
import com.cyvaren.mobile.sdk.analysis.BarcodeDecoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BarcodeResultFactory implements Factory<ExtractionOutput> {
    private Provider<BarcodeDecoder> decoderProvider;

    private IdExtractionModule module;

    /**
     * Stores both references without null checks, so a null argument only fails once get() runs.
     */
    public BarcodeResultFactory(IdExtractionModule module, Provider<BarcodeDecoder> decoderProvider) {
        this.module = module;
        this.decoderProvider = decoderProvider;
    }

    @Override
    public ExtractionOutput get() {
        return provideBarcodeResult(module, decoderProvider.get());
    }

    /**
     * Can be called without a factory instance. A null from providePostOcrStage raises
     * NullPointerException with the fixed message instead of being returned.
     */
    public static ExtractionOutput provideBarcodeResult(IdExtractionModule instance, BarcodeDecoder decoder) {
        return Preconditions.checkNotNull(instance.providePostOcrStage(decoder),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
