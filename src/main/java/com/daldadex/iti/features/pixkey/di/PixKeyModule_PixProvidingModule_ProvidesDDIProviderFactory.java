/*
 * Supplies the DDIProvider binding: get reads a Context from its provider and passes it with the
 * stored PixProvidingModule to providesDDIProvider, which calls the module and throws
 * NullPointerException on a null result.
 */
package com.daldadex.iti.features.pixkey.di;

import android.content.Context;
import com.daldadex.iti.features.pixkey.presenter.DDIProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PixKeyModule_PixProvidingModule_ProvidesDDIProviderFactory implements Factory<DDIProvider> {
  private final PixKeyModule.PixProvidingModule module;

  /**
   * Which Context arrives depends on the graph's Context binding; the provider is read on each
   * get.
   */
  private final Provider<Context> contextProvider;

  public PixKeyModule_PixProvidingModule_ProvidesDDIProviderFactory(PixKeyModule.PixProvidingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DDIProvider get() {
    return providesDDIProvider(module, contextProvider.get());
  }

  public static PixKeyModule_PixProvidingModule_ProvidesDDIProviderFactory create(PixKeyModule.PixProvidingModule module, Provider<Context> contextProvider) {
    return new PixKeyModule_PixProvidingModule_ProvidesDDIProviderFactory(module, contextProvider);
  }

  /**
   * Calls the module directly, so it can be used once a Context is at hand.
   */
  public static DDIProvider providesDDIProvider(PixKeyModule.PixProvidingModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesDDIProvider(context));
  }
}
