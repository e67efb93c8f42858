/*
 * Supplies an ExtractionOutput by passing a BackQuickAdjustStep to the module's
 * provideBackQuickAdjustStage.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extraction.ExtractionOutput;
import com.cyvaren.mobile.sdk.stage.BackQuickAdjustStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideValidatorFactory implements Factory {
  private IdExtractionModule module;

  private Provider<BackQuickAdjustStep> firstProvider;

  @Override
  public Object get() {
    return provideValidator();
  }

  public ExtractionOutput provideValidator() {
    // Draws the step from its provider on each call and turns a null module result into
    // NullPointerException carrying the message shown.
    return Preconditions.checkNotNull(module.provideBackQuickAdjustStage(firstProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractionOutput create(IdExtractionModule module, BackQuickAdjustStep backQuickAdjustStep) {
    return Preconditions.checkNotNull(module.provideBackQuickAdjustStage(backQuickAdjustStep), "Cannot return null from a non-@Nullable @Provides method");
  }
}
