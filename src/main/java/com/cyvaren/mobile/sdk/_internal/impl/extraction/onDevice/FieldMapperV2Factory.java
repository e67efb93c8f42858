/*
 * Supplies a FieldMapper for Dagger from a FieldMapperV2Input, an ImagePerfecter and an
 * ExtractionContext. The constructor stores the module and three providers. Each get() draws fresh
 * values from the providers, and the static provideFieldMapperV2 passes them to the module's
 * provideFrontImageStage.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.ExtractionContext;
import com.cyvaren.mobile.sdk._internal.extraction.id.ImagePerfecter;
import com.cyvaren.mobile.sdk.filter.FieldMapper;
import com.cyvaren.mobile.sdk.analysis.FieldMapperV2Input;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FieldMapperV2Factory implements Factory<FieldMapper> {
    private Provider<FieldMapperV2Input> inputProvider;

    private Provider<ImagePerfecter> regionProvider;

    private Provider<ExtractionContext> contextProvider;

    private IdExtractionModule module;

    /**
     * Arguments are stored as given without null checks, so a null provider or module fails only
     * when get() is first called.
     */
    public FieldMapperV2Factory(IdExtractionModule module, Provider<FieldMapperV2Input> inputProvider,
                                Provider<ImagePerfecter> regionProvider, Provider<ExtractionContext> contextProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
        this.regionProvider = regionProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public FieldMapper get() {
        return provideFieldMapperV2(module, inputProvider.get(), regionProvider.get(), contextProvider.get());
    }

    public static FieldMapper provideFieldMapperV2(IdExtractionModule instance,
                                                   FieldMapperV2Input input, ImagePerfecter region, ExtractionContext context) {
        // A null from provideFrontImageStage throws NullPointerException with the message below
        // instead of being returned.
        return Preconditions.checkNotNull(instance.provideFrontImageStage(input, region, context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
