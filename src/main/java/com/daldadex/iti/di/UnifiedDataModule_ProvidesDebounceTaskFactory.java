/*
 * Provides a DebounceTask that the module builds with no inputs. Each get() calls the module
 * again, so whether tasks are shared depends on the module method. The factory itself is a single
 * instance obtained from create().
 */
package com.daldadex.iti.di;

import com.daldadex.iti.features.openbankinguserconsent.ui.components.timertask.DebounceTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnifiedDataModule_ProvidesDebounceTaskFactory implements Factory<DebounceTask> {
  @Override
  public DebounceTask get() {
    return createDebounceTask();
  }

  public DebounceTask createDebounceTask() {
    return proxyProvidesDebounceTask();
  }

  public static UnifiedDataModule_ProvidesDebounceTaskFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebounceTask proxyProvidesDebounceTask() {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideDebounceTask());
  }

  /**
   * Initialized by the JVM on first use, so exactly one factory exists.
   */
  static final class InstanceHolder {
    private static final UnifiedDataModule_ProvidesDebounceTaskFactory INSTANCE = new UnifiedDataModule_ProvidesDebounceTaskFactory();

    private InstanceHolder() {}
  }
}
