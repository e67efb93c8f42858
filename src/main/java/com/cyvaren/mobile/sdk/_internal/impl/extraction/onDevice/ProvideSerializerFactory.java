/*
 * Wraps an ExtractionAdapter into an ExtractionOutput through the module's
 * provideExtractionAdapterStage, reached via get() or the static create.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extraction.ExtractionOutput;
import com.cyvaren.mobile.sdk.model.ExtractionAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSerializerFactory implements Factory {
  private IdExtractionModule module;

  private Provider<ExtractionAdapter> firstProvider;

  @Override
  public Object get() {
    return provideSerializer();
  }

  public ExtractionOutput provideSerializer() {
    // Reads the adapter from its provider on every call and rejects a null module result with
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideExtractionAdapterStage(firstProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractionOutput create(IdExtractionModule module, ExtractionAdapter extractionAdapter) {
    return Preconditions.checkNotNull(module.provideExtractionAdapterStage(extractionAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
