/*
 * Supplies a TimelineViewMapper from TimelineModule with no dependencies. Each get() asks the
 * module again through the static method. checkNotNullFromProvides throws NullPointerException if
 * the module returns null.
 */
package br.com.daldadex.it.features.timeline.di;

import br.com.daldadex.it.features.timeline.TimelineViewMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimelineModule_ProvidesTimelineViewMapperFactory implements Factory<TimelineViewMapper> {
  private final TimelineModule module;

  public TimelineModule_ProvidesTimelineViewMapperFactory(TimelineModule module) {
    this.module = module;
  }

  @Override
  public TimelineViewMapper get() {
    return provideTimelineViewMapper(module);
  }

  /**
   * Only stores the module; the mapper is created on demand by get().
   */
  public static TimelineModule_ProvidesTimelineViewMapperFactory create(TimelineModule module) {
    return new TimelineModule_ProvidesTimelineViewMapperFactory(module);
  }

  public static TimelineViewMapper provideTimelineViewMapper(TimelineModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimelineViewMapper());
  }
}
