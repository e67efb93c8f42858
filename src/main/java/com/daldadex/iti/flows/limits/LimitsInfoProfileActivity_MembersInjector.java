/*
 * Fills a LimitsInfoProfileActivity's viewModelFactory field. create wraps a provider of
 * DaggerViewModelFactory. injectMembers pulls one factory from that provider on each call and
 * assigns it through the static injectViewModelFactory. Until injectMembers runs, the field keeps
 * whatever value it had.
 */
package com.daldadex.iti.flows.limits;

import com.daldadex.iti.core.di.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LimitsInfoProfileActivity_MembersInjector implements MembersInjector<LimitsInfoProfileActivity> {
  private final Provider<DaggerViewModelFactory<LimitsInfoProfileViewModel>> viewModelFactoryProvider;

  public LimitsInfoProfileActivity_MembersInjector(
      Provider<DaggerViewModelFactory<LimitsInfoProfileViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LimitsInfoProfileActivity> create(
      Provider<DaggerViewModelFactory<LimitsInfoProfileViewModel>> viewModelFactoryProvider) {
    return new LimitsInfoProfileActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LimitsInfoProfileActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      LimitsInfoProfileActivity instance, DaggerViewModelFactory<LimitsInfoProfileViewModel> viewModelFactory) {
    // The field is written directly, so viewModelFactory must not be private in
    // LimitsInfoProfileActivity.
    instance.viewModelFactory = viewModelFactory;
  }
}
