/*
 * Produces the ExtractionCallback binding from an ImageProvider. The provider is resolved, the
 * module's provideExtractionCallback builds the callback, and Dagger's Preconditions rejects a
 * null result. The static method repeats that path for an ImageProvider the caller supplies.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.callback.ExtractionCallback;
import com.cyvaren.mobile.sdk.image.ImageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideExtractionCallbackFactory implements Factory<ExtractionCallback> {
  private IdExtractionModule module;

  private Provider<ImageProvider> imageProviderProvider;

  @Override
  public ExtractionCallback get() {
    return createExtractionCallback();
  }

  public ExtractionCallback createExtractionCallback() {
    ExtractionCallback object = module.provideExtractionCallback(imageProviderProvider.get());
    // Throws NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractionCallback provideExtractionCallback(
        IdExtractionModule module,
        ImageProvider imageProvider) {
    ExtractionCallback object = module.provideExtractionCallback(imageProvider);
    return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
