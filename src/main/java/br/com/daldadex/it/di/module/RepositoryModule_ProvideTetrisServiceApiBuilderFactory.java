/*
 * Supplies the ServiceApiBuilder from the held RepositoryModule instance. The module method takes
 * no other inputs, and it runs again on every get call.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideTetrisServiceApiBuilderFactory implements Factory<ServiceApiBuilder> {
  /**
   * Kept as a module instance instead of a static call, because the provide method is an instance
   * method of RepositoryModule.
   */
  private final RepositoryModule module;

  public RepositoryModule_ProvideTetrisServiceApiBuilderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public ServiceApiBuilder get() {
    return createTetrisServiceApiBuilder();
  }

  public ServiceApiBuilder createTetrisServiceApiBuilder() {
    return provideTetrisServiceApiBuilder(module);
  }

  public static RepositoryModule_ProvideTetrisServiceApiBuilderFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideTetrisServiceApiBuilderFactory(module);
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static ServiceApiBuilder provideTetrisServiceApiBuilder(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTetrisServiceApiBuilder());
  }
}
