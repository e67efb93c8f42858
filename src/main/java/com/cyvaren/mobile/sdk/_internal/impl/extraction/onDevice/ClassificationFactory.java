/*
 * Supplies an ExtractionOutput: each get() fetches a ClassifierConfig from its provider and passes
 * it, with the module, to provideProcessImageStage through the static provideClassification.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.output.ExtractionOutput;
import com.cyvaren.mobile.sdk.config.ClassifierConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClassificationFactory implements Factory<ExtractionOutput> {
    private Provider<ClassifierConfig> classifierProvider;

    private IdExtractionModule module;

    @Override
    public ExtractionOutput get() {
        return provideClassification(module, classifierProvider.get());
    }

    /**
     * Preconditions.checkNotNull rejects a null result from the module call, throwing
     * NullPointerException that carries the message below.
     */
    public static ExtractionOutput provideClassification(IdExtractionModule instance, ClassifierConfig classifier) {
        return Preconditions.checkNotNull(instance.provideProcessImageStage(classifier),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
