package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extraction.ExtractionOutput;
import com.cyvaren.mobile.sdk.stage.FrontQuickAdjustStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the front quick adjust stage. It wraps a FrontQuickAdjustStep through
 * IdExtractionModule.
 */
public final class ProvideLimiterFactory implements Factory {
  private IdExtractionModule module;

  private Provider<FrontQuickAdjustStep> firstProvider;

  @Override
  public Object get() {
    return provideLimiter();
  }

  public ExtractionOutput provideLimiter() {
    // A new step is requested from firstProvider on each call. If the module yields null,
    // NullPointerException is thrown with the @Provides message.
    return Preconditions.checkNotNull(module.provideFrontQuickAdjustStage(firstProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form for an existing FrontQuickAdjustStep, with the same null check.
   */
  public static ExtractionOutput create(IdExtractionModule module, FrontQuickAdjustStep frontQuickAdjustStep) {
    return Preconditions.checkNotNull(module.provideFrontQuickAdjustStage(frontQuickAdjustStep), "Cannot return null from a non-@Nullable @Provides method");
  }
}
