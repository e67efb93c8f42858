/*
 * Supplies an ExtractionOutput: each get() fetches an EdgeDetector from its provider and passes it
 * to the module's provideStripLicenseFieldStage through the static provideEdges.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.output.ExtractionOutput;
import com.cyvaren.mobile.sdk.filter.EdgeDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdgeDetectorFactory implements Factory<ExtractionOutput> {
    private Provider<EdgeDetector> edgeProvider;

    private IdExtractionModule module;

    @Override
    public ExtractionOutput get() {
        return provideEdges(module, edgeProvider.get());
    }

    /**
     * Rejects a null module result by throwing NullPointerException with the message below.
     */
    public static ExtractionOutput provideEdges(IdExtractionModule instance, EdgeDetector edge) {
        return Preconditions.checkNotNull(instance.provideStripLicenseFieldStage(edge),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
