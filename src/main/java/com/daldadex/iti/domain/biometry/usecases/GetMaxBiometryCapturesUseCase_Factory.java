/*
 * A Dagger factory for GetMaxBiometryCapturesUseCase, which needs no dependencies, so each get
 * call returns a new instance through newInstance.
 */
package com.daldadex.iti.domain.biometry.usecases;

import dagger.internal.Factory;

public final class GetMaxBiometryCapturesUseCase_Factory implements Factory<GetMaxBiometryCapturesUseCase> {
  public GetMaxBiometryCapturesUseCase_Factory() {
  }

  @Override
  public GetMaxBiometryCapturesUseCase get() {
    return newInstance();
  }

  public static GetMaxBiometryCapturesUseCase_Factory create() {
    return new GetMaxBiometryCapturesUseCase_Factory();
  }

  public static GetMaxBiometryCapturesUseCase newInstance() {
    return new GetMaxBiometryCapturesUseCase();
  }
}
