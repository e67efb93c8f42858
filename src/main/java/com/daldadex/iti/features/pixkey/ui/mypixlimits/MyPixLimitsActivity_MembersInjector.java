/*
 * Dagger members injector for MyPixLimitsActivity: its one provider is asked for an
 * AdjustLimitsViewModel on each injectMembers call, and the result is written into the activity's
 * viewModel field.
 */
package com.daldadex.iti.features.pixkey.ui.mypixlimits;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyPixLimitsActivity_MembersInjector implements MembersInjector<MyPixLimitsActivity> {
  private final Provider<AdjustLimitsViewModel> viewModelProvider;

  /**
   * Keeps the provider without calling it, so the view model is not obtained until injection.
   */
  public MyPixLimitsActivity_MembersInjector(Provider<AdjustLimitsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MyPixLimitsActivity> create(Provider<AdjustLimitsViewModel> viewModelProvider) {
    return new MyPixLimitsActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MyPixLimitsActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MyPixLimitsActivity instance, AdjustLimitsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
