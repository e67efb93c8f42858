/*
 * Provides the DaggerViewModelFactory for LimitsInfoProfileViewModel by handing the module a
 * Provider of the view model rather than a built instance. This factory never calls get on
 * viewModelProvider itself, so when and how often the view model is built is left to the module
 * and the factory it returns. The result is checked for null before it is returned.
 */
package com.daldadex.iti.flows.limits.di;

import com.daldadex.iti.core.di.DaggerViewModelFactory;
import com.daldadex.iti.flows.limits.LimitsInfoProfileViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LimitsInfoProfileModule_ProvidesLimitsViewModelFactoryFactory implements Factory<DaggerViewModelFactory<LimitsInfoProfileViewModel>> {
  private final LimitsInfoProfileModule module;

  /**
   * Kept as a Provider, not resolved, and passed through unchanged.
   */
  private final Provider<LimitsInfoProfileViewModel> viewModelProvider;

  public LimitsInfoProfileModule_ProvidesLimitsViewModelFactoryFactory(
      LimitsInfoProfileModule module,
      Provider<LimitsInfoProfileViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public DaggerViewModelFactory<LimitsInfoProfileViewModel> get() {
    return provideLimitsViewModelFactory();
  }

  public DaggerViewModelFactory<LimitsInfoProfileViewModel> provideLimitsViewModelFactory() {
    return provideLimitsViewModelFactory(module, viewModelProvider);
  }

  public static LimitsInfoProfileModule_ProvidesLimitsViewModelFactoryFactory create(
      LimitsInfoProfileModule module, Provider<LimitsInfoProfileViewModel> viewModelProvider) {
    return new LimitsInfoProfileModule_ProvidesLimitsViewModelFactoryFactory(
        module, viewModelProvider);
  }

  public static DaggerViewModelFactory<LimitsInfoProfileViewModel> provideLimitsViewModelFactory(
      LimitsInfoProfileModule module, Provider<LimitsInfoProfileViewModel> viewModelProvider) {
    // A null from the module's provideViewModelFactory throws NullPointerException here.
    return Preconditions.checkNotNull(module.provideViewModelFactory(viewModelProvider));
  }
}
