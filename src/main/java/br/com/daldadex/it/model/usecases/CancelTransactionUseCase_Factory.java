/*
 * Dagger factory for a use case with no dependencies.
 */
package br.com.daldadex.it.model.usecases;

import dagger.internal.Factory;

public final class CancelTransactionUseCase_Factory implements Factory<CancelTransactionUseCase> {
  @Override
  public CancelTransactionUseCase get() {
    // Builds a new use case on every call.
    return newInstance();
  }

  public static CancelTransactionUseCase_Factory create() {
    // Every caller gets the one factory held by InstanceHolder, created when that holder class is
    // first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static CancelTransactionUseCase newInstance() {
    return new CancelTransactionUseCase();
  }

  private static final class InstanceHolder {
    private static final CancelTransactionUseCase_Factory INSTANCE = new CancelTransactionUseCase_Factory();
  }
}
