/*
 * Injects six members into a ConsentMyPreferencesActivity for Dagger: a router, a view-model
 * factory and four feature-toggle flags. injectMembers reads every provider once and writes the
 * values in a fixed order, router first and the WhatsApp toggle last. Each value goes through its
 * own static method, which assigns the activity field directly. The four flags come from Boolean
 * providers and are unboxed into primitive boolean parameters.
 */
package com.daldadex.iti.features.consent.ui.preferences;

import com.daldadex.iti.core.di.DaggerViewModelFactory;
import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ConsentMyPreferencesActivity_MembersInjector implements MembersInjector<ConsentMyPreferencesActivity> {
  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<DaggerViewModelFactory<ConsentMyPreferencesViewModel>> viewModelFactoryProvider;

  /**
   * All four toggle providers share the type Provider<Boolean>, so only their positions in the
   * constructor tell them apart. Swapping two arguments still compiles but sets the wrong flag.
   */
  private final Provider<Boolean> consentToggleIsEnableProvider;

  private final Provider<Boolean> positiveRegistryToggleIsEnableProvider;

  private final Provider<Boolean> communicationPreferencesFeatureToggleIsEnableProvider;

  private final Provider<Boolean> whatsappCommunicationPreferenceFeatureToggleIsEnableProvider;

  public ConsentMyPreferencesActivity_MembersInjector(Provider<ModularizationRouter> routerProvider, Provider<DaggerViewModelFactory<ConsentMyPreferencesViewModel>> viewModelFactoryProvider, Provider<Boolean> consentToggleIsEnableProvider, Provider<Boolean> positiveRegistryToggleIsEnableProvider, Provider<Boolean> communicationPreferencesFeatureToggleIsEnableProvider, Provider<Boolean> whatsappCommunicationPreferenceFeatureToggleIsEnableProvider) {
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.consentToggleIsEnableProvider = consentToggleIsEnableProvider;
    this.positiveRegistryToggleIsEnableProvider = positiveRegistryToggleIsEnableProvider;
    this.communicationPreferencesFeatureToggleIsEnableProvider = communicationPreferencesFeatureToggleIsEnableProvider;
    this.whatsappCommunicationPreferenceFeatureToggleIsEnableProvider = whatsappCommunicationPreferenceFeatureToggleIsEnableProvider;
  }

  @Override
  public void injectMembers(ConsentMyPreferencesActivity instance) {
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Unboxing happens here. If a toggle provider returns null, passing it to the boolean
    // parameter throws NullPointerException before any later field is set, and the earlier fields
    // stay assigned.
    injectConsentToggleIsEnable(instance, consentToggleIsEnableProvider.get());
    injectPositiveRegistryToggleIsEnable(instance, positiveRegistryToggleIsEnableProvider.get());
    injectCommunicationPreferencesFeatureToggleIsEnable(instance, communicationPreferencesFeatureToggleIsEnableProvider.get());
    injectWhatsappCommunicationPreferenceFeatureToggleIsEnable(instance, whatsappCommunicationPreferenceFeatureToggleIsEnableProvider.get());
  }

  public static void injectRouter(ConsentMyPreferencesActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectViewModelFactory(ConsentMyPreferencesActivity instance,
      DaggerViewModelFactory<ConsentMyPreferencesViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Named("feat_geolocation_consent")
  public static void injectConsentToggleIsEnable(ConsentMyPreferencesActivity instance,
      boolean consentToggleIsEnable) {
    instance.consentToggleIsEnable = consentToggleIsEnable;
  }

  @Named("feat_consent_cadastro_positivo")
  public static void injectPositiveRegistryToggleIsEnable(ConsentMyPreferencesActivity instance,
      boolean positiveRegistryToggleIsEnable) {
    instance.positiveRegistryToggleIsEnable = positiveRegistryToggleIsEnable;
  }

  @Named("feat_my_preferences_communication_preferences")
  public static void injectCommunicationPreferencesFeatureToggleIsEnable(
      ConsentMyPreferencesActivity instance, boolean communicationPreferencesFeatureToggleIsEnable) {
    instance.communicationPreferencesFeatureToggleIsEnable = communicationPreferencesFeatureToggleIsEnable;
  }

  /**
   * The WhatsApp flag goes to its own field, separate from the general communication-preferences
   * flag, and this code does not tie the two values together.
   */
  @Named("feat_my_preferences_communication_preferences_whatsapp")
  public static void injectWhatsappCommunicationPreferenceFeatureToggleIsEnable(
      ConsentMyPreferencesActivity instance,
      boolean whatsappCommunicationPreferenceFeatureToggleIsEnable) {
    instance.whatsappCommunicationPreferenceFeatureToggleIsEnable = whatsappCommunicationPreferenceFeatureToggleIsEnable;
  }
}
