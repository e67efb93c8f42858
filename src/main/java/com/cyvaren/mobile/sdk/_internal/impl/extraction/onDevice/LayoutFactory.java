/*
 * Supplies an ExtractionOutput: each get() draws a LayoutAnalyzer, an ImagePerfecter and an
 * ExtractionContext from their providers and hands them to the module's
 * provideReProcessFrontImageStage through the static provideLayout.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.ExtractionContext;
import com.cyvaren.mobile.sdk._internal.extraction.id.ImagePerfecter;
import com.cyvaren.mobile.sdk.output.ExtractionOutput;
import com.cyvaren.mobile.sdk.analysis.LayoutAnalyzer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutFactory implements Factory<ExtractionOutput> {
    private Provider<LayoutAnalyzer> analyzerProvider;

    private Provider<ImagePerfecter> regionProvider;

    private Provider<ExtractionContext> contextProvider;

    private IdExtractionModule module;

    @Override
    public ExtractionOutput get() {
        // No value is cached between calls, so repeated get() calls yield whatever the three
        // providers return at that time.
        return provideLayout(module, analyzerProvider.get(), regionProvider.get(), contextProvider.get());
    }

    /**
     * Throws NullPointerException with the message below if the module returns null.
     */
    public static ExtractionOutput provideLayout(IdExtractionModule instance,
                                                 LayoutAnalyzer analyzer, ImagePerfecter region, ExtractionContext context) {
        return Preconditions.checkNotNull(instance.provideReProcessFrontImageStage(analyzer, region, context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
