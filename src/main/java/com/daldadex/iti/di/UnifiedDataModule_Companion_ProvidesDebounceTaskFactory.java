/*
 * Provides a DebounceTask from a no-argument module method. get() reruns that method on every
 * call, so whether tasks are shared is decided by UnifiedDataModule.Companion, not here.
 */
package com.daldadex.iti.di;

import com.daldadex.iti.features.openbankinguserconsent.ui.components.timertask.DebounceTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnifiedDataModule_Companion_ProvidesDebounceTaskFactory implements Factory<DebounceTask> {
  @Override
  public DebounceTask get() {
    return create();
  }

  public DebounceTask create() {
    return provideDebounceTask();
  }

  public static DebounceTask provideDebounceTask() {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideDebounceTask());
  }

  /**
   * Lazy holder for a single field-less factory instance.
   */
  static final class InstanceHolder {
    private static final UnifiedDataModule_Companion_ProvidesDebounceTaskFactory INSTANCE = new UnifiedDataModule_Companion_ProvidesDebounceTaskFactory();

    private InstanceHolder() {}
  }
}
