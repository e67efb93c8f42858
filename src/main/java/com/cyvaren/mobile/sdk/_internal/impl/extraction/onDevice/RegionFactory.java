/*
 * Supplies an ExtractionOutput: each get() fetches a RegionSelector from its provider and passes
 * it to the module's provideStripRfcFieldStage through the static provideRegion.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.output.ExtractionOutput;
import com.cyvaren.mobile.sdk.filter.RegionSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegionFactory implements Factory<ExtractionOutput> {
    private Provider<RegionSelector> regionProvider;

    private IdExtractionModule module;

    @Override
    public ExtractionOutput get() {
        return provideRegion(module, regionProvider.get());
    }

    /**
     * Throws NullPointerException with the message below if the module returns null.
     */
    public static ExtractionOutput provideRegion(IdExtractionModule instance, RegionSelector region) {
        return Preconditions.checkNotNull(instance.provideStripRfcFieldStage(region),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
