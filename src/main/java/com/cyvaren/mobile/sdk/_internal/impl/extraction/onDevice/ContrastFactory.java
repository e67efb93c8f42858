/*
 * Supplies an ExtractionOutput: each get() fetches a ContrastFilter from its provider and gives it
 * to the module's provideStripCpfFieldStage through the static provideContrast.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.output.ExtractionOutput;
import com.cyvaren.mobile.sdk.filter.ContrastFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContrastFactory implements Factory<ExtractionOutput> {
    private Provider<ContrastFilter> contrastProvider;

    private IdExtractionModule module;

    @Override
    public ExtractionOutput get() {
        return provideContrast(module, contrastProvider.get());
    }

    /**
     * A null from the module becomes a NullPointerException with the message below rather than a
     * null result.
     */
    public static ExtractionOutput provideContrast(IdExtractionModule instance, ContrastFilter contrast) {
        return Preconditions.checkNotNull(instance.provideStripCpfFieldStage(contrast),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
