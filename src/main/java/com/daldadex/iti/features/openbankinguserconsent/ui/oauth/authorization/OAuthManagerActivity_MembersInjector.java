/*
 * Fills two fields of OAuthManagerActivity from Dagger providers: the browser-intent helper and
 * the view model. Each provider is asked once for each injectMembers call.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization;

import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.createintent.CreateIntentForBrowserImpl;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OAuthManagerActivity_MembersInjector implements MembersInjector<OAuthManagerActivity> {
  private final Provider<CreateIntentForBrowserImpl> createIntentForBrowserProvider;

  private final Provider<OAuthManagerViewModel> viewModelProvider;

  public OAuthManagerActivity_MembersInjector(Provider<CreateIntentForBrowserImpl> createIntentForBrowserProvider, Provider<OAuthManagerViewModel> viewModelProvider) {
    this.createIntentForBrowserProvider = createIntentForBrowserProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Only wraps the two providers; nothing is fetched from them until injectMembers runs.
   */
  public static MembersInjector<OAuthManagerActivity> create(Provider<CreateIntentForBrowserImpl> createIntentForBrowserProvider, Provider<OAuthManagerViewModel> viewModelProvider) {
    return new OAuthManagerActivity_MembersInjector(createIntentForBrowserProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(OAuthManagerActivity instance) {
    // The browser helper is set first and then the view model, each taken fresh from its provider.
    injectCreateIntentForBrowser(instance, createIntentForBrowserProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The static setters write one public field directly, so a single field can be set without
   * building the injector.
   */
  public static void injectCreateIntentForBrowser(OAuthManagerActivity instance, CreateIntentForBrowserImpl createIntentForBrowser) {
    instance.createIntentForBrowser = createIntentForBrowser;
  }

  public static void injectViewModel(OAuthManagerActivity instance, OAuthManagerViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
