/*
 * Supplies a ResultConverter that the module's provideResultConverter builds from a ConfigStore.
 * The module and the ConfigStore provider are fixed in final fields at construction, either
 * directly or via create(). Every get() resolves the store, calls the module and returns the
 * converter after a null check.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.result.ResultConverter;
import com.cyvaren.mobile.sdk.store.ConfigStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideResultConverterFactory implements Factory<ResultConverter> {
  private final IdExtractionModule module;
  private final Provider<ConfigStore> configStoreProvider;

  @Override
  public ResultConverter get() {
  return createResultConverter();
  }

  public ProvideResultConverterFactory(IdExtractionModule module, Provider<ConfigStore> configStoreProvider) {
  super();
    this.module = module;
    this.configStoreProvider = configStoreProvider;
  }

  public ResultConverter createResultConverter() {
    // Copying the provider into a local variable changes nothing, and the store is still resolved
    // on each call.
    Provider<ConfigStore> provider = configStoreProvider;
    ResultConverter object = module.provideResultConverter(provider.get());
    return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideResultConverterFactory create(
      IdExtractionModule module,
      Provider<ConfigStore> configStoreProvider) {
    return new ProvideResultConverterFactory(module, configStoreProvider);
  }
}
