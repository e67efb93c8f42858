/*
 * Supplies ExtractionSettings by feeding a ResultStore from its provider into the module's
 * provideExtractionSettings. The module and the provider are fixed when the factory is built,
 * through the constructor or create(). After that, get() resolves the store and null-checks the
 * module's result on every call, and provideExtractionSettings offers the same path for a
 * ResultStore already in hand.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.result.ExtractionSettings;
import com.cyvaren.mobile.sdk.store.ResultStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideExtractionSettingsFactory implements Factory<ExtractionSettings> {
  private final IdExtractionModule module;
  private final Provider<ResultStore> resultStoreProvider;

  @Override
  public ExtractionSettings get() {
  return createExtractionSettings();
  }

  /**
   * Both fields are final, so a factory keeps the same module and store provider for its whole
   * life.
   */
  public ProvideExtractionSettingsFactory(
     IdExtractionModule module, Provider<ResultStore> resultStoreProvider) {
  super();
    this.module = module;
    this.resultStoreProvider = resultStoreProvider;
  }

  public ExtractionSettings createExtractionSettings() {
  ExtractionSettings object = module.provideExtractionSettings(resultStoreProvider.get());
    return Preconditions.checkNotNull( object,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that is equivalent to calling the constructor.
   */
  public static ProvideExtractionSettingsFactory create(
     IdExtractionModule module,
     Provider<ResultStore> resultStoreProvider) {
    return new ProvideExtractionSettingsFactory(module, resultStoreProvider);
  }

  public static ExtractionSettings provideExtractionSettings( IdExtractionModule module,
    ResultStore resultStore) {
    ExtractionSettings object = module.provideExtractionSettings(resultStore);
    return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
