/*
 * Supplies a FieldMapper for Dagger. Each get() pulls a FieldMapperInput, an ImagePerfecter and an
 * ExtractionContext from three providers and passes them, in that order, to the module's
 * provideBackImageStage through the static provideFieldMapper.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.ExtractionContext;
import com.cyvaren.mobile.sdk._internal.extraction.id.ImagePerfecter;
import com.cyvaren.mobile.sdk.filter.FieldMapper;
import com.cyvaren.mobile.sdk.analysis.FieldMapperInput;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FieldMapperFactory implements Factory<FieldMapper> {
    private Provider<FieldMapperInput> inputProvider;

    private Provider<ImagePerfecter> regionProvider;

    private Provider<ExtractionContext> contextProvider;

    private IdExtractionModule module;

    @Override
    public FieldMapper get() {
        // Java evaluates arguments left to right, so the three providers are queried in argument
        // order and any side effects of their get() calls happen in that sequence.
        return provideFieldMapper(module, inputProvider.get(), regionProvider.get(), contextProvider.get());
    }

    /**
     * Throws NullPointerException with the message below if provideBackImageStage returns null.
     */
    public static FieldMapper provideFieldMapper(IdExtractionModule instance,
                                                 FieldMapperInput input, ImagePerfecter region, ExtractionContext context) {
        return Preconditions.checkNotNull(instance.provideBackImageStage(input, region, context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
