/*
 * Exposes MultiExtractionEngineFactoryImpl under the MultiExtractionEngineFactory type through the
 * module's provideMultiExtractionEngineFactory. Construction, either directly or through create(),
 * fixes the module and the implementation provider in final fields. Each get() then resolves the
 * implementation, calls the module and returns its result only if it is not null.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.MultiExtractionEngineFactory;
import com.cyvaren.mobile.sdk._internal.impl.extraction.MultiExtractionEngineFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMultiExtractionEngineFactoryFactory implements Factory<MultiExtractionEngineFactory> {
  private final IdExtractionModule module;
  private final Provider<MultiExtractionEngineFactoryImpl> engineFactoryProvider;

  @Override
  public MultiExtractionEngineFactory get() {
  return createMultiExtractionEngineFactory();
  }

  public ProvideMultiExtractionEngineFactoryFactory(
    IdExtractionModule module,
    Provider<MultiExtractionEngineFactoryImpl> engineFactoryProvider) {
  super();
    this.module = module;
    this.engineFactoryProvider = engineFactoryProvider;
  }

  public MultiExtractionEngineFactory createMultiExtractionEngineFactory() {
  MultiExtractionEngineFactory object = module.provideMultiExtractionEngineFactory(engineFactoryProvider.get());
    // Dagger's Preconditions throws NullPointerException with this message if the module returns
    // null.
    return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that only calls the constructor.
   */
  public static ProvideMultiExtractionEngineFactoryFactory create(
      IdExtractionModule module,
      Provider<MultiExtractionEngineFactoryImpl> engineFactoryProvider) {
      return new ProvideMultiExtractionEngineFactoryFactory(module, engineFactoryProvider);
  }
}
