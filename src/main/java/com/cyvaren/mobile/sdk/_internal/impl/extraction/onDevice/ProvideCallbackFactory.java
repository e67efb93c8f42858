/*
 * Wraps a ClearImagesStep into an ExtractionOutput through the module's provideClearImagesStage.
 * get() draws the step from a provider, while create takes it directly.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extraction.ExtractionOutput;
import com.cyvaren.mobile.sdk.processing.ClearImagesStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCallbackFactory implements Factory {
  private IdExtractionModule module;

  private Provider<ClearImagesStep> firstProvider;

  @Override
  public Object get() {
    return provideCallback();
  }

  public ExtractionOutput provideCallback() {
    return Preconditions.checkNotNull(module.provideClearImagesStage(firstProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Lets callers that already hold the module and step build the stage without providers. A null
   * from the module raises NullPointerException with the message shown.
   */
  public static ExtractionOutput create(IdExtractionModule module, ClearImagesStep clearImagesStep) {
    return Preconditions.checkNotNull(module.provideClearImagesStage(clearImagesStep), "Cannot return null from a non-@Nullable @Provides method");
  }
}
