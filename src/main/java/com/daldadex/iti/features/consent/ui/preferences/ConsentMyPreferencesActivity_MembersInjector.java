package com.daldadex.iti.features.consent.ui.preferences;

import com.daldadex.iti.core.di.DaggerViewModelFactory;
import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

import javax.inject.Named;

/**
 * Sets the router, the view model factory and four feature-toggle flags directly on the activity's
 * fields.
 */
public final class ConsentMyPreferencesActivity_MembersInjector implements MembersInjector<ConsentMyPreferencesActivity> {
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

  @Named("feat_my_preferences_communication_preferences_whatsapp")
  public static void injectWhatsappCommunicationPreferenceFeatureToggleIsEnable(
      ConsentMyPreferencesActivity instance,
      boolean whatsappCommunicationPreferenceFeatureToggleIsEnable) {
    instance.whatsappCommunicationPreferenceFeatureToggleIsEnable = whatsappCommunicationPreferenceFeatureToggleIsEnable;
  }
}
