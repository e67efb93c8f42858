/*
 * Exposes OnboardUserDataModule.provideOnboardUserDataRepository to injection. The factory takes
 * no other dependencies, and get() and direct callers both use the static provideRepository.
 */
package com.daldadex.iti.flows.onboarduserdata.di;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardUserDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory implements Factory<OnboardUserDataRepository> {
  private final OnboardUserDataModule module;

  public OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory(
      OnboardUserDataModule module) {
    this.module = module;
  }

  @Override
  public OnboardUserDataRepository get() {
    return provideRepository(module);
  }

  public static OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory create(
      OnboardUserDataModule module) {
    return new OnboardUserDataModule_ProvidesOnboardUserDataRepositoryFactory(module);
  }

  public static OnboardUserDataRepository provideRepository(OnboardUserDataModule module) {
    // Throws NullPointerException if the module returns null, and asks the module again on every
    // call.
    return Preconditions.checkNotNullFromProvides(module.provideOnboardUserDataRepository());
  }
}
