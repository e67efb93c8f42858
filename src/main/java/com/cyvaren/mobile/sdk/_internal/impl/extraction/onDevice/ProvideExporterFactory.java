/*
 * Builds an ExtractionOutput by passing a FilterFieldsStep to the module's
 * provideFilterFieldsStage. get() draws the step from a provider.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extraction.ExtractionOutput;
import com.cyvaren.mobile.sdk.processing.FilterFieldsStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideExporterFactory implements Factory {
  private IdExtractionModule module;

  private Provider<FilterFieldsStep> firstProvider;

  @Override
  public Object get() {
    return provideExporter();
  }

  public ExtractionOutput provideExporter() {
    return Preconditions.checkNotNull(module.provideFilterFieldsStage(firstProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same construction and null check as provideExporter, but for callers that hold the
   * module and step directly.
   */
  public static ExtractionOutput create(IdExtractionModule module, FilterFieldsStep filterFieldsStep) {
    return Preconditions.checkNotNull(module.provideFilterFieldsStage(filterFieldsStep), "Cannot return null from a non-@Nullable @Provides method");
  }
}
