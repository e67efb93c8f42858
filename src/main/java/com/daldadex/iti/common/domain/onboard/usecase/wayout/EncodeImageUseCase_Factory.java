/*
 * Hands Dagger a new EncodeImageUseCase on every get(); the use case takes no dependencies, so the
 * factory holds no state.
 */
package com.daldadex.iti.common.domain.onboard.usecase.wayout;

import dagger.internal.Factory;

public final class EncodeImageUseCase_Factory implements Factory<EncodeImageUseCase> {
  public EncodeImageUseCase_Factory() {
  }

  @Override
  public EncodeImageUseCase get() {
    return newInstance();
  }

  /**
   * Each create() returns a new, stateless factory.
   */
  public static EncodeImageUseCase_Factory create() {
    return new EncodeImageUseCase_Factory();
  }

  public static EncodeImageUseCase newInstance() {
    return new EncodeImageUseCase();
  }
}
