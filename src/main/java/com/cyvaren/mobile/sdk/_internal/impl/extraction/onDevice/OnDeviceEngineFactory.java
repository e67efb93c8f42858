/*
 * Supplies an ExtractionOutput: each get() fetches an EngineConfig and a ModelConfig from their
 * providers and passes them to the module's provideOcrBarcodeImageStage through the static
 * provideEngine.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.output.ExtractionOutput;
import com.cyvaren.mobile.sdk.config.EngineConfig;
import com.cyvaren.mobile.sdk.config.ModelConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnDeviceEngineFactory implements Factory<ExtractionOutput> {
    private Provider<ModelConfig> modelProvider;

    private Provider<EngineConfig> configProvider;

    private IdExtractionModule module;

    @Override
    public ExtractionOutput get() {
        // The config provider is queried before the model provider, following provideEngine's
        // parameter order rather than the field order.
        return provideEngine(module, configProvider.get(), modelProvider.get());
    }

    public static ExtractionOutput provideEngine(IdExtractionModule instance,
                                                 EngineConfig config, ModelConfig model) {
        return Preconditions.checkNotNull(instance.provideOcrBarcodeImageStage(config, model),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
