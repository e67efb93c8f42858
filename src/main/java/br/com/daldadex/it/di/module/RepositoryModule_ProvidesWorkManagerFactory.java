/*
 * Supplies WorkManager by asking the held RepositoryModule for it. No other inputs are needed, and
 * a null result throws NullPointerException.
 */
package br.com.daldadex.it.di.module;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesWorkManagerFactory implements Factory<WorkManager> {
  private RepositoryModule module;

  @Override
  public WorkManager get() {
    return createWorkManager();
  }

  public WorkManager createWorkManager() {
    return provideWorkManager(module);
  }

  public static WorkManager provideWorkManager(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManager());
  }
}
