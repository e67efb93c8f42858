/*
 * Supplies a VrsDocumentProvider by wrapping the DocumentExtractor and ImageSource providers in
 * Lazy handles and passing them to the module's provideIdExtractorBinding through the static
 * provideDocumentSet.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.VrsDocumentProvider;
import com.cyvaren.mobile.sdk.source.ImageSource;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdDocumentSetFactory implements Factory<VrsDocumentProvider> {
    private Provider<DocumentExtractor> extractorProvider;

    private Provider<ImageSource> imageSourceProvider;

    private IdExtractionModule module;

    @Override
    public VrsDocumentProvider get() {
        // DoubleCheck.lazy defers each dependency until its Lazy.get() is called and then caches
        // that value, so the module's binding can postpone or skip creating them. Each get() call
        // makes a new pair of Lazy wrappers.
        return provideDocumentSet(module, DoubleCheck.lazy(extractorProvider), DoubleCheck.lazy(imageSourceProvider));
    }

    public static VrsDocumentProvider provideDocumentSet(IdExtractionModule instance,
                                                         Lazy<DocumentExtractor> extractor, Lazy<ImageSource> imageSource) {
        return Preconditions.checkNotNull(instance.provideIdExtractorBinding(extractor, imageSource),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
