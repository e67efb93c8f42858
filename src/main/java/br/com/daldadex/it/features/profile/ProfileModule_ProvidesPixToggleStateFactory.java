/*
 * Supplies the Pix toggle as a Boolean binding by reading ProfileModule.pixToggleState each time
 * get is called.
 */
package br.com.daldadex.it.features.profile;

import dagger.internal.Factory;

public final class ProfileModule_ProvidesPixToggleStateFactory implements Factory<Boolean> {
  private final ProfileModule module;

  public ProfileModule_ProvidesPixToggleStateFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return providePixToggleState(module);
  }

  public static ProfileModule_ProvidesPixToggleStateFactory create(ProfileModule module) {
    return new ProfileModule_ProvidesPixToggleStateFactory(module);
  }

  /**
   * The primitive result is autoboxed by get, and because a primitive cannot be null no
   * checkNotNullFromProvides step is needed.
   */
  public static boolean providePixToggleState(ProfileModule module) {
    return module.pixToggleState();
  }
}
