/*
 * Dagger's factory for the Context binding. get takes the ItApplication from its provider and
 * passes it through AndroidModule.provideContext, which returns that same object typed as Context.
 */
package br.com.daldadex.it.di.module;

import android.content.Context;
import br.com.daldadex.it.ItApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Supplies the application Context from AndroidModule.provideContext. */
public final class AndroidModule_ProvideContextFactory implements Factory<Context> {
  private final AndroidModule module;

  /**
   * Provider of the application instance that the component's factory binds.
   */
  private final Provider<ItApplication> applicationProvider;

  public AndroidModule_ProvideContextFactory(AndroidModule module, Provider<ItApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static AndroidModule_ProvideContextFactory create(AndroidModule module, Provider<ItApplication> applicationProvider) {
    return new AndroidModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(AndroidModule instance, ItApplication application) {
    // checkNotNullFromProvides rejects a null result with a NullPointerException before it reaches
    // any consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
