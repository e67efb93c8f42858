/*
 * Supplies PossibilitiesMapper to Dagger by calling providePossibilitiesMapper on the
 * ProvidingModule, with no other dependency. get delegates through
 * providePossibilitiesResponseMapper to the static proxy, which null-checks the result, and
 * nothing is cached.
 */
package com.daldadex.iti.features.digitalwithdrawal.di;

import com.daldadex.iti.features.digitalwithdrawal.data.PossibilitiesMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DigitalWithdrawalModule_ProvidingModule_ProvidesPossibilitiesResponseMapperFactory implements Factory<PossibilitiesMapper> {
  private DigitalWithdrawalModule.ProvidingModule module;

  public DigitalWithdrawalModule_ProvidingModule_ProvidesPossibilitiesResponseMapperFactory(
      DigitalWithdrawalModule.ProvidingModule module) {
    this.module = module;
  }

  @Override
  public PossibilitiesMapper get() {
    return providePossibilitiesResponseMapper();
  }

  public PossibilitiesMapper providePossibilitiesResponseMapper() {
    return proxyProvidesPossibilitiesResponseMapper(module);
  }

  public static PossibilitiesMapper proxyProvidesPossibilitiesResponseMapper(
      DigitalWithdrawalModule.ProvidingModule instance) {
    // The factory and proxy names say ResponseMapper while the module method is
    // providePossibilitiesMapper; renaming either side must keep this call in step.
    return Preconditions.checkNotNullFromProvides(instance.providePossibilitiesMapper());
  }
}
