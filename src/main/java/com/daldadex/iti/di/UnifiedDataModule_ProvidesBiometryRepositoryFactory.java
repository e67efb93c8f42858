/*
 * Supplies a BiometryRepository that the module builds with no arguments. The factory is therefore
 * stateless, and create() hands out a single shared instance.
 */
package com.daldadex.iti.di;

import com.daldadex.iti.domain.biometry.BiometryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnifiedDataModule_ProvidesBiometryRepositoryFactory implements Factory<BiometryRepository> {
  @Override
  public BiometryRepository get() {
    return createBiometryRepository();
  }

  public BiometryRepository createBiometryRepository() {
    return proxyProvidesBiometryRepository();
  }

  public static UnifiedDataModule_ProvidesBiometryRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BiometryRepository proxyProvidesBiometryRepository() {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideBiometryRepository());
  }

  /**
   * Lazy holder: INSTANCE is created when this class is first touched, which is the first create()
   * call.
   */
  static final class InstanceHolder {
    private static final UnifiedDataModule_ProvidesBiometryRepositoryFactory INSTANCE = new UnifiedDataModule_ProvidesBiometryRepositoryFactory();

    private InstanceHolder() {}
  }
}
