/*
 * Creates the CommunicationPreferencesCharonApi that ConsentModule builds from a
 * ServiceApiBuilder. An instance from create() or the constructor keeps the module and the builder
 * provider. get() calls provideWhatsappCommunicationPreferenceApi(), which resolves the builder
 * and passes both to the static overload. No result is cached, so each get() runs the module
 * method again.
 */
package com.daldadex.iti.features.consent.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.features.consent.data.preferences.CommunicationPreferencesCharonApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentModule_ProvidesWhatsappCommunicationPreferenceApiFactory implements Factory<CommunicationPreferencesCharonApi> {
  private ConsentModule module;

  private Provider<ServiceApiBuilder> builderProvider;

  public ConsentModule_ProvidesWhatsappCommunicationPreferenceApiFactory(ConsentModule module,
      Provider<ServiceApiBuilder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  /**
   * Same as calling the constructor; neither argument is checked until get() uses it.
   */
  public static ConsentModule_ProvidesWhatsappCommunicationPreferenceApiFactory create(
      ConsentModule module, Provider<ServiceApiBuilder> builderProvider) {
    return new ConsentModule_ProvidesWhatsappCommunicationPreferenceApiFactory(module, builderProvider);
  }

  @Override
  public CommunicationPreferencesCharonApi get() {
    return provideWhatsappCommunicationPreferenceApi();
  }

  public CommunicationPreferencesCharonApi provideWhatsappCommunicationPreferenceApi() {
    return provideWhatsappCommunicationPreferenceApi(module, builderProvider.get());
  }

  public static CommunicationPreferencesCharonApi provideWhatsappCommunicationPreferenceApi(
      ConsentModule instance, ServiceApiBuilder builder) {
    // A null from providesWhatsappCommunicationPreferenceApi throws here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(
        instance.providesWhatsappCommunicationPreferenceApi(builder));
  }
}
