/*
 * Exposes TimelineModule's pagination toggle as a Boolean binding. get() calls the static method,
 * which asks the module for a primitive boolean on every call, and the result is autoboxed to
 * Boolean.
 */
package br.com.daldadex.it.features.timeline.di;

import dagger.internal.Factory;

public final class TimelineModule_ProvidesPaginationToggleStateFactory implements Factory<Boolean> {
  private final TimelineModule module;

  public TimelineModule_ProvidesPaginationToggleStateFactory(TimelineModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return providePaginationToggleState(module);
  }

  public static TimelineModule_ProvidesPaginationToggleStateFactory create(TimelineModule module) {
    return new TimelineModule_ProvidesPaginationToggleStateFactory(module);
  }

  /**
   * A primitive return cannot be null, so no checkNotNullFromProvides is applied here.
   */
  public static boolean providePaginationToggleState(TimelineModule instance) {
    return instance.providePaginationToggleState();
  }
}
