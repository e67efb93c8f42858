/*
 * Supplies DeviceInfo built by RepositoryModule from a Context. create stores the module and a
 * Context provider, and each get resolves the Context and calls the module method.
 */
package br.com.daldadex.it.di.module;

import android.content.Context;

import br.com.daldadex.it.model.repositories.local.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesDeviceInfoFactory implements Factory<DeviceInfo> {
  private final RepositoryModule module;

  /**
   * Kept as a provider rather than a Context, so the Context is looked up at each get call and not
   * when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesDeviceInfoFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfo get() {
    return createDeviceInfo();
  }

  public DeviceInfo createDeviceInfo() {
    return provideDeviceInfo(module, contextProvider.get());
  }

  public static RepositoryModule_ProvidesDeviceInfoFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidesDeviceInfoFactory(module, contextProvider);
  }

  /**
   * Rejects a null result with NullPointerException.
   */
  public static DeviceInfo provideDeviceInfo(RepositoryModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfo(context));
  }
}
