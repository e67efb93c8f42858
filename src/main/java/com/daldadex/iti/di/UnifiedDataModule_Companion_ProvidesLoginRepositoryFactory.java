/*
 * Creates a LoginRepository from five inputs: a ServiceApiBuilder, a PreMenuDataSource, an
 * SdkAuthAdobeTracker, a ModularizationRouter and a Context. get() calls create(), which reads
 * every provider once per call and passes the values to the static provideLoginRepository. That
 * method forwards them to UnifiedDataModule.Companion and throws a NullPointerException if it
 * returns null.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.data.analytics.sdktracker.SdkAuthAdobeTracker;
import com.daldadex.iti.data.session.PreMenuDataSource;
import com.daldadex.iti.domain.login.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesLoginRepositoryFactory implements Factory<LoginRepository> {
  private Provider<ServiceApiBuilder> apiBuilderProvider;

  private Provider<PreMenuDataSource> preMenuDataSourceProvider;

  /**
   * Its type, SdkAuthAdobeTracker, is what ProvidesAuthenticationAdobeTrackerFactory supplies.
   */
  private Provider<SdkAuthAdobeTracker> trackerProvider;

  private Provider<ModularizationRouter> routerProvider;

  private Provider<Context> contextProvider;

  public UnifiedDataModule_Companion_ProvidesLoginRepositoryFactory(
      Provider<ServiceApiBuilder> apiBuilderProvider,
      Provider<PreMenuDataSource> preMenuDataSourceProvider,
      Provider<SdkAuthAdobeTracker> trackerProvider,
      Provider<ModularizationRouter> routerProvider,
      Provider<Context> contextProvider) {
    this.apiBuilderProvider = apiBuilderProvider;
    this.preMenuDataSourceProvider = preMenuDataSourceProvider;
    this.trackerProvider = trackerProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginRepository get() {
    return create();
  }

  public LoginRepository create() {
    // The providers are read left to right, in the same order as the parameters of
    // provideLoginRepository; the five parameter types all differ, so a mix-up fails to compile.
    return provideLoginRepository(apiBuilderProvider.get(), preMenuDataSourceProvider.get(), trackerProvider.get(), routerProvider.get(), contextProvider.get());
  }

  public static LoginRepository provideLoginRepository(ServiceApiBuilder apiBuilder,
      PreMenuDataSource preMenuDataSource, SdkAuthAdobeTracker tracker,
      ModularizationRouter router, Context context) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideLoginRepository(apiBuilder, preMenuDataSource, tracker, router, context));
  }
}
