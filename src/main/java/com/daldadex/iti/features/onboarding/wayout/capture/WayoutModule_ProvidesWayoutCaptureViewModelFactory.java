/*
 * Supplies WayoutViewModel by calling a method on a WayoutModule instance, not by calling a
 * constructor directly. The factory holds the module and three providers, for local tips, AWS tips
 * and the AWS toggles facade. get() reads each provider once and routes the values through the
 * static proxy method, which calls the module and rejects a null result.
 */
package com.daldadex.iti.features.onboarding.wayout.capture;

import com.daldadex.iti.common.domain.onboard.usecase.tips.FetchAWSTipsUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.tips.GetLocalTipsUseCase;
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WayoutModule_ProvidesWayoutCaptureViewModelFactory implements Factory<WayoutViewModel> {
  private final WayoutModule module;

  private final Provider<GetLocalTipsUseCase> localTipsProvider;

  private final Provider<FetchAWSTipsUseCase> awsTipsProvider;

  private final Provider<AwsTogglesFacade> togglesProvider;

  /**
   * The parameters provider, provider2 and provider3 are stored as the local-tips, AWS-tips and
   * toggles providers, in that order.
   */
  public WayoutModule_ProvidesWayoutCaptureViewModelFactory(WayoutModule module,
      Provider<GetLocalTipsUseCase> provider, Provider<FetchAWSTipsUseCase> provider2,
      Provider<AwsTogglesFacade> provider3) {
    this.module = module;
    this.localTipsProvider = provider;
    this.awsTipsProvider = provider2;
    this.togglesProvider = provider3;
  }

  /**
   * Reads all three providers on every call, so any caching is left to the providers and the
   * module.
   */
  @Override public WayoutViewModel get() {
    return proxyProvidesWayoutCaptureViewModel(
        module, localTipsProvider.get(), awsTipsProvider.get(), togglesProvider.get());
  }

  /**
   * Takes the module and providers in the same order as the constructor and only forwards them.
   */
  public static WayoutModule_ProvidesWayoutCaptureViewModelFactory create(WayoutModule module,
      Provider<GetLocalTipsUseCase> provider, Provider<FetchAWSTipsUseCase> provider2,
      Provider<AwsTogglesFacade> provider3) {
    return new WayoutModule_ProvidesWayoutCaptureViewModelFactory(module, provider, provider2, provider3);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws NullPointerException if the module method
   * returns null, so a caller never receives a null view model from this path.
   */
  public static WayoutViewModel proxyProvidesWayoutCaptureViewModel(WayoutModule instance, GetLocalTipsUseCase gltuc, FetchAWSTipsUseCase fawstuc, AwsTogglesFacade atf) {
    return Preconditions.checkNotNullFromProvides(instance.providesWayoutCaptureViewModel(gltuc, fawstuc, atf));
  }
}
