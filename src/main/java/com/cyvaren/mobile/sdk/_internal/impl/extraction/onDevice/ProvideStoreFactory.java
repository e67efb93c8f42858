/*
 * Builds an ExtractionOutput by handing an IdAdapterStep to the module's provideIdAdapterStage.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extraction.ExtractionOutput;
import com.cyvaren.mobile.sdk.stage.IdAdapterStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideStoreFactory implements Factory {
  private IdExtractionModule module;

  private Provider<IdAdapterStep> firstProvider;

  @Override
  public Object get() {
    return provideStore();
  }

  public ExtractionOutput provideStore() {
    // Takes a step from the provider on each call. checkNotNull throws NullPointerException with
    // the message below if the module returns null.
    return Preconditions.checkNotNull(module.provideIdAdapterStage(firstProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractionOutput create(IdExtractionModule module, IdAdapterStep idAdapterStep) {
    return Preconditions.checkNotNull(module.provideIdAdapterStage(idAdapterStep), "Cannot return null from a non-@Nullable @Provides method");
  }
}
