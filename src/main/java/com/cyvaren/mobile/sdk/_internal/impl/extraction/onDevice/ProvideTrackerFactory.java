/*
 * Produces an ExtractionOutput by passing an ImageCheckTask and a BackQuickExtractStep to the
 * module's provideBackQuickExtractStage.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.ImageCheckTask;
import com.cyvaren.mobile.sdk.extraction.ExtractionOutput;
import com.cyvaren.mobile.sdk.stage.BackQuickExtractStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideTrackerFactory implements Factory {
  private IdExtractionModule module;

  private Provider<ImageCheckTask> firstProvider;

  private Provider<BackQuickExtractStep> secondProvider;

  @Override
  public Object get() {
    return provideTracker();
  }

  public ExtractionOutput provideTracker() {
    // Reads the task provider before the step provider, following Java's left-to-right argument
    // order. It throws NullPointerException on a null module result.
    return Preconditions.checkNotNull(module.provideBackQuickExtractStage(firstProvider.get(), secondProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This provider-free path applies the same null check.
   */
  public static ExtractionOutput create(IdExtractionModule module, ImageCheckTask imageCheckTask, BackQuickExtractStep backQuickExtractStep) {
    return Preconditions.checkNotNull(module.provideBackQuickExtractStage(imageCheckTask, backQuickExtractStep), "Cannot return null from a non-@Nullable @Provides method");
  }
}
