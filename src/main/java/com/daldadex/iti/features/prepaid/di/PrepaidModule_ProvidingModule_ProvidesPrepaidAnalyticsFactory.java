/*
 * Provides PrepaidAnalytics from the module's no-argument providesPrepaidAnalytics, so this
 * factory has no providers to resolve. get() passes through createPrepaidAnalytics() to the static
 * providePrepaidAnalytics. Because the module is called on each get(), whether the same analytics
 * object comes back depends on the module alone.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrepaidModule_ProvidingModule_ProvidesPrepaidAnalyticsFactory implements Factory {
  private PrepaidModule.ProvidingModule providingModule;

  public PrepaidModule_ProvidingModule_ProvidesPrepaidAnalyticsFactory(PrepaidModule.ProvidingModule providingModule) {
    this.providingModule = providingModule;
  }

  public static PrepaidModule_ProvidingModule_ProvidesPrepaidAnalyticsFactory create(
      PrepaidModule.ProvidingModule providingModule) {
    return new PrepaidModule_ProvidingModule_ProvidesPrepaidAnalyticsFactory(providingModule);
  }

  @Override
  public Object get() {
    return createPrepaidAnalytics();
  }

  public PrepaidAnalytics createPrepaidAnalytics() {
    return providePrepaidAnalytics(providingModule);
  }

  public static PrepaidAnalytics providePrepaidAnalytics(PrepaidModule.ProvidingModule providingModule) {
    // checkNotNull makes a null analytics object fail fast with NullPointerException.
    return Preconditions.checkNotNull(providingModule.providesPrepaidAnalytics());
  }
}
