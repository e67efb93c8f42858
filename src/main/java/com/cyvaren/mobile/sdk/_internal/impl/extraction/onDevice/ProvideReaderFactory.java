/*
 * Provides an ExtractionOutput by passing a DataFieldSimilarity and a DocumentConfidenceStep to
 * the module's provideDocumentConfidenceStage.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldSimilarity;
import com.cyvaren.mobile.sdk.extraction.ExtractionOutput;
import com.cyvaren.mobile.sdk.stage.DocumentConfidenceStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideReaderFactory implements Factory {
  private IdExtractionModule module;

  /**
   * The similarity component is given to the module as its first argument.
   */
  private Provider<DataFieldSimilarity> firstProvider;

  private Provider<DocumentConfidenceStep> secondProvider;

  @Override
  public Object get() {
    return provideReader();
  }

  public ExtractionOutput provideReader() {
    // Both providers are read on every call, similarity first. A null module result raises
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideDocumentConfidenceStage(firstProvider.get(), secondProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractionOutput create(IdExtractionModule module, DataFieldSimilarity similarity, DocumentConfidenceStep documentConfidenceStep) {
    return Preconditions.checkNotNull(module.provideDocumentConfidenceStage(similarity, documentConfidenceStep), "Cannot return null from a non-@Nullable @Provides method");
  }
}
