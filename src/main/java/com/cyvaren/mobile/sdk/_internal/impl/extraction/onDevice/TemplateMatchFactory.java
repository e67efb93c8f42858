/*
 * Supplies an ExtractionOutput: each get() draws a TemplateMatcher, an ImagePerfecter and an
 * ExtractionContext from their providers and hands them to the module's
 * provideReProcessBackImageStage through the static provideTemplateMatch.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.ExtractionContext;
import com.cyvaren.mobile.sdk._internal.extraction.id.ImagePerfecter;
import com.cyvaren.mobile.sdk.output.ExtractionOutput;
import com.cyvaren.mobile.sdk.analysis.TemplateMatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TemplateMatchFactory implements Factory<ExtractionOutput> {
    private Provider<TemplateMatcher> matcherProvider;

    private Provider<ImagePerfecter> regionProvider;

    private Provider<ExtractionContext> contextProvider;

    private IdExtractionModule module;

    @Override
    public ExtractionOutput get() {
        // Providers are queried in argument order (matcher, region, then context), with fresh
        // values on every call.
        return provideTemplateMatch(module, matcherProvider.get(), regionProvider.get(), contextProvider.get());
    }

    /**
     * Throws NullPointerException with the message below if the module returns null.
     */
    public static ExtractionOutput provideTemplateMatch(IdExtractionModule instance,
                                                        TemplateMatcher matcher, ImagePerfecter region, ExtractionContext context) {
        return Preconditions.checkNotNull(instance.provideReProcessBackImageStage(matcher, region, context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
