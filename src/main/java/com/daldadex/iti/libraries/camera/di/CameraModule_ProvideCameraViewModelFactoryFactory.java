/*
 * Wraps the camera view model in a DaggerViewModelFactory by giving the module's createFactory the
 * Provider<CameraViewModel> itself rather than a resolved view model. get() therefore never calls
 * viewModelProvider.get(), and when and how often a CameraViewModel is built is left to the
 * returned factory. A null from createFactory fails with a NullPointerException.
 */
package com.daldadex.iti.libraries.camera.di;

import com.daldadex.iti.core.di.DaggerViewModelFactory;
import com.daldadex.iti.libraries.camera.presentation.CameraViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraModule_ProvideCameraViewModelFactoryFactory implements Factory<DaggerViewModelFactory<CameraViewModel>> {
  private CameraModule module;

  private Provider<CameraViewModel> viewModelProvider;

  public CameraModule_ProvideCameraViewModelFactoryFactory(CameraModule module,
      Provider<CameraViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public DaggerViewModelFactory<CameraViewModel> get() {
    return proxyProvideCameraViewModelFactory(module, viewModelProvider);
  }

  public static CameraModule_ProvideCameraViewModelFactoryFactory create(CameraModule module,
      Provider<CameraViewModel> viewModelProvider) {
    return new CameraModule_ProvideCameraViewModelFactoryFactory(module, viewModelProvider);
  }

  public static DaggerViewModelFactory<CameraViewModel> proxyProvideCameraViewModelFactory(
      CameraModule instance, Provider<CameraViewModel> viewModel) {
    return Preconditions.checkNotNullFromProvides(instance.createFactory(viewModel));
  }
}
