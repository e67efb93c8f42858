/*
 * Supplies an ExtractionOutput: each get() takes a BinarizeFilter from its provider and passes it
 * to the module's provideSvkMrzFieldStage through the static provideBinarize.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.output.ExtractionOutput;
import com.cyvaren.mobile.sdk.filter.BinarizeFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BinarizeFactory implements Factory<ExtractionOutput> {
    private Provider<BinarizeFilter> binarizeProvider;

    private IdExtractionModule module;

    @Override
    public ExtractionOutput get() {
        return provideBinarize(module, binarizeProvider.get());
    }

    /**
     * Throws NullPointerException with the fixed message when the module returns null, so callers
     * never receive null.
     */
    public static ExtractionOutput provideBinarize(IdExtractionModule instance, BinarizeFilter binarize) {
        return Preconditions.checkNotNull(instance.provideSvkMrzFieldStage(binarize),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
