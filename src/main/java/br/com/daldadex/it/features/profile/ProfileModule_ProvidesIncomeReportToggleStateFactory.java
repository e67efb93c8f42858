/*
 * Supplies the income-report toggle as a Boolean binding by reading
 * ProfileModule.incomeReportToggleState on each get.
 */
package br.com.daldadex.it.features.profile;

import dagger.internal.Factory;

public final class ProfileModule_ProvidesIncomeReportToggleStateFactory implements Factory<Boolean> {
  private final ProfileModule module;

  public ProfileModule_ProvidesIncomeReportToggleStateFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideIncomeReportToggleState(module);
  }

  public static ProfileModule_ProvidesIncomeReportToggleStateFactory create(ProfileModule module) {
    return new ProfileModule_ProvidesIncomeReportToggleStateFactory(module);
  }

  /**
   * Returns a primitive boolean that get autoboxes; no null check applies here, unlike the object
   * factories, since a primitive cannot be null.
   */
  public static boolean provideIncomeReportToggleState(ProfileModule module) {
    return module.incomeReportToggleState();
  }
}
