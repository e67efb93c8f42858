/*
 * Exposes the module's biometry carousel toggle to Dagger as a Boolean. get boxes the primitive
 * returned by the static provideBiometryCarouselToggle.
 */
package br.com.daldadex.it.features.timeline.di;

import dagger.internal.Factory;

public final class TimelineModule_ProvidesBiometryCarouselToggleFactory implements Factory<Boolean> {
  private final TimelineModule module;

  public TimelineModule_ProvidesBiometryCarouselToggleFactory(TimelineModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideBiometryCarouselToggle(module);
  }

  public static TimelineModule_ProvidesBiometryCarouselToggleFactory create(TimelineModule module) {
    return new TimelineModule_ProvidesBiometryCarouselToggleFactory(module);
  }

  /**
   * The return type is a primitive boolean, so there is no null result to check, unlike the
   * factories that return objects.
   */
  public static boolean provideBiometryCarouselToggle(TimelineModule instance) {
    return instance.provideBiometryCarouselToggle();
  }
}
