/*
 * Supplies a DataFieldMerger: each get() fetches a DocumentDataFieldMerger from its provider and
 * passes it to the module's provideFilterFieldsStage through the static provideIdDocument.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldMerger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdDocumentFactory implements Factory<DataFieldMerger> {
    private Provider<DocumentDataFieldMerger> inputProvider;

    private IdExtractionModule module;

    public IdDocumentFactory(IdExtractionModule module, Provider<DocumentDataFieldMerger> inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    @Override
    public DataFieldMerger get() {
        return provideIdDocument(module, inputProvider.get());
    }

    /**
     * The input is typed Object and cast to DocumentDataFieldMerger, so any other type throws
     * ClassCastException. A null input passes the cast, and a null module result throws
     * NullPointerException.
     */
    public static DataFieldMerger provideIdDocument(IdExtractionModule instance, Object input) {
        return Preconditions.checkNotNull(instance.provideFilterFieldsStage((DocumentDataFieldMerger) input),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
