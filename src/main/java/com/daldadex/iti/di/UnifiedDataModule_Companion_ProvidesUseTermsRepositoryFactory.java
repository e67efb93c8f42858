/*
 * Produces a UseTermsRepository for injection by taking a ServiceApiBuilder and a Context from
 * their providers. It forwards them, in that order, to the companion module method through the
 * static proxy.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.domain.useterms.UseTermsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesUseTermsRepositoryFactory implements Factory<UseTermsRepository> {
  private Provider<ServiceApiBuilder> builderProvider;

  private Provider<Context> contextProvider;

  public UnifiedDataModule_Companion_ProvidesUseTermsRepositoryFactory(
      Provider<ServiceApiBuilder> builderProvider,
      Provider<Context> contextProvider) {
    this.builderProvider = builderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UseTermsRepository get() {
    return createUseTermsRepository();
  }

  public UseTermsRepository createUseTermsRepository() {
    return proxyProvideUseTermsRepository(builderProvider.get(), contextProvider.get());
  }

  /**
   * Can be called directly with already-resolved arguments; it returns the module's result
   * unchanged unless it is null, in which case checkNotNullFromProvides throws.
   */
  public static UseTermsRepository proxyProvideUseTermsRepository(ServiceApiBuilder builder,
      Context context) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideUseTermsRepository(builder, context));
  }
}
