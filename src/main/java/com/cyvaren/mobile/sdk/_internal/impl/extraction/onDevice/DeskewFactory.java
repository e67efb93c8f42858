/*
 * Supplies an ExtractionOutput: each get() fetches a DeskewFilter from its provider and passes it
 * to the module's provideSetImageHolderStage through the static provideDeskew.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.output.ExtractionOutput;
import com.cyvaren.mobile.sdk.filter.DeskewFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeskewFactory implements Factory<ExtractionOutput> {
    private Provider<DeskewFilter> deskewProvider;

    private IdExtractionModule module;

    @Override
    public ExtractionOutput get() {
        return provideDeskew(module, deskewProvider.get());
    }

    /**
     * Nothing is cached, so each call asks the module again. A null from the module throws
     * NullPointerException.
     */
    public static ExtractionOutput provideDeskew(IdExtractionModule instance, DeskewFilter deskew) {
        return Preconditions.checkNotNull(instance.provideSetImageHolderStage(deskew),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
