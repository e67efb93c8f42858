/*
 * Supplies IVideoResourceProvider by passing a DefaultVideoResourceProvider through
 * CameraModule2.provideVideoResourceProvider, which returns it unchanged; a null result throws
 * NullPointerException. Callers build the factory with create and then call get() each time an
 * instance is needed.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.IVideoResourceProvider;
import com.cyvaren.mobile.sdk._internal.impl.camera.DefaultVideoResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoResourceProviderFactory implements Factory {
  private final CameraModule2 module;

  private final Provider<DefaultVideoResourceProvider> provider;

  @Override
  public Object get() {
    return provideVideoResourceProvider();
  }

  /**
   * Only stores its arguments; the provider is not queried until provideVideoResourceProvider
   * runs.
   */
  public VideoResourceProviderFactory(CameraModule2 module,
      Provider<DefaultVideoResourceProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  public IVideoResourceProvider provideVideoResourceProvider() {
    return Preconditions.checkNotNull(module.provideVideoResourceProvider(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoResourceProviderFactory create(CameraModule2 module,
      Provider<DefaultVideoResourceProvider> provider) {
    return new VideoResourceProviderFactory(module, provider);
  }

  /**
   * Static overload that takes the module and implementation directly for code that needs no
   * provider; its null check matches the instance method.
   */
  public static IVideoResourceProvider provideVideoResourceProvider(CameraModule2 instance,
      DefaultVideoResourceProvider provider) {
    return Preconditions.checkNotNull(instance.provideVideoResourceProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
