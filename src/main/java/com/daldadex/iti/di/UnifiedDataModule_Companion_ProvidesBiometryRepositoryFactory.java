/*
 * Supplies a BiometryRepository built by UnifiedDataModule.Companion with no dependencies, and
 * rejects a null result with a NullPointerException.
 */
package com.daldadex.iti.di;

import com.daldadex.iti.domain.biometry.BiometryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnifiedDataModule_Companion_ProvidesBiometryRepositoryFactory implements Factory<BiometryRepository> {
  @Override
  public BiometryRepository get() {
    return create();
  }

  public BiometryRepository create() {
    return provideBiometryRepository();
  }

  public static BiometryRepository provideBiometryRepository() {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideBiometryRepository());
  }

  /**
   * Holds one instance of this field-less factory, which the JVM builds on first access to the
   * nested class.
   */
  static final class InstanceHolder {
    private static final UnifiedDataModule_Companion_ProvidesBiometryRepositoryFactory INSTANCE = new UnifiedDataModule_Companion_ProvidesBiometryRepositoryFactory();

    private InstanceHolder() {}
  }
}
