/*
 * Adapts PrepaidModule.ProvidingModule.providesSessionProvider to Dagger's Factory interface. The
 * instance holds the module, and both get and the static helper call that method.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.domain.account.SessionProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrepaidModule_ProvidingModule_ProvidesSessionProviderFactory implements Factory<SessionProvider> {
  private final PrepaidModule.ProvidingModule module;

  public PrepaidModule_ProvidingModule_ProvidesSessionProviderFactory(PrepaidModule.ProvidingModule module) {
    this.module = module;
  }

  @Override
  public SessionProvider get() {
    // There is no caching: every get calls the module method again.
    return providesSessionProvider(module);
  }

  public static PrepaidModule_ProvidingModule_ProvidesSessionProviderFactory create(PrepaidModule.ProvidingModule module) {
    return new PrepaidModule_ProvidingModule_ProvidesSessionProviderFactory(module);
  }

  public static SessionProvider providesSessionProvider(PrepaidModule.ProvidingModule instance) {
    // Throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesSessionProvider());
  }
}
