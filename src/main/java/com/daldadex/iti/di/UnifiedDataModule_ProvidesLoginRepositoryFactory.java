/*
 * Builds a LoginRepository from five dependencies: a ServiceApiBuilder, a PreMenuDataSource, an
 * SdkAuthAdobeTracker, a ModularizationRouter and a Context, all forwarded to
 * UnifiedDataModule.provideLoginRepository. The constructor and create only store the five
 * providers. Get resolves each one and calls the module method, building a new result each time
 * with nothing cached here.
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

public final class UnifiedDataModule_ProvidesLoginRepositoryFactory implements Factory<LoginRepository> {
  private final Provider<ServiceApiBuilder> builderProvider;

  private final Provider<PreMenuDataSource> preMenuDataSourceProvider;

  private final Provider<SdkAuthAdobeTracker> trackerProvider;

  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Parameter order must match create and the static helper; each parameter has a different type,
   * so a swap fails to compile rather than mixing up dependencies.
   */
  public UnifiedDataModule_ProvidesLoginRepositoryFactory(
      Provider<ServiceApiBuilder> builderProvider,
      Provider<PreMenuDataSource> preMenuDataSourceProvider,
      Provider<SdkAuthAdobeTracker> trackerProvider, Provider<ModularizationRouter> routerProvider,
      Provider<Context> contextProvider) {
    this.builderProvider = builderProvider;
    this.preMenuDataSourceProvider = preMenuDataSourceProvider;
    this.trackerProvider = trackerProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginRepository get() {
    // Providers are queried left to right (builder, pre-menu data source, tracker, router,
    // context), so an exception in an earlier one stops the later ones from being resolved.
    return provideLoginRepository(builderProvider.get(), preMenuDataSourceProvider.get(), trackerProvider.get(), routerProvider.get(), contextProvider.get());
  }

  public static UnifiedDataModule_ProvidesLoginRepositoryFactory create(
      Provider<ServiceApiBuilder> builderProvider,
      Provider<PreMenuDataSource> preMenuDataSourceProvider,
      Provider<SdkAuthAdobeTracker> trackerProvider, Provider<ModularizationRouter> routerProvider,
      Provider<Context> contextProvider) {
    return new UnifiedDataModule_ProvidesLoginRepositoryFactory(builderProvider, preMenuDataSourceProvider, trackerProvider, routerProvider, contextProvider);
  }

  public static LoginRepository provideLoginRepository(ServiceApiBuilder builder,
      PreMenuDataSource preMenuDataSource, SdkAuthAdobeTracker tracker,
      ModularizationRouter router, Context context) {
    // A null from the module method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideLoginRepository(builder, preMenuDataSource, tracker, router, context));
  }
}
