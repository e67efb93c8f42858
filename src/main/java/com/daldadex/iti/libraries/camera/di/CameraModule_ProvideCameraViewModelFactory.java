/*
 * Builds a CameraViewModel from three collaborators, a view-state mapper, an action mapper and an
 * analytics tracker, each drawn from its own provider. get() resolves all three and hands them to
 * the module's createViewModel through the static proxy method. That method rejects a null result
 * with a NullPointerException.
 */
package com.daldadex.iti.libraries.camera.di;

import com.daldadex.iti.libraries.camera.analytics.CameraAdobeTracker;
import com.daldadex.iti.libraries.camera.presentation.CameraActionMapper;
import com.daldadex.iti.libraries.camera.presentation.CameraViewModel;
import com.daldadex.iti.libraries.camera.presentation.CameraViewStateMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraModule_ProvideCameraViewModelFactory implements Factory<CameraViewModel> {
  private final CameraModule module;

  private final Provider<CameraViewStateMapper> viewStateMapperProvider;

  private final Provider<CameraActionMapper> actionMapperProvider;

  private final Provider<CameraAdobeTracker> trackerProvider;

  public CameraModule_ProvideCameraViewModelFactory(CameraModule module,
      Provider<CameraViewStateMapper> viewStateMapperProvider,
      Provider<CameraActionMapper> actionMapperProvider,
      Provider<CameraAdobeTracker> trackerProvider) {
    this.module = module;
    this.viewStateMapperProvider = viewStateMapperProvider;
    this.actionMapperProvider = actionMapperProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public CameraViewModel get() {
    // Java evaluates arguments left to right, so viewStateMapperProvider is asked first. If it
    // throws, the other two providers are not asked and no view model is built.
    return proxyProvideCameraViewModel(module, viewStateMapperProvider.get(), actionMapperProvider.get(), trackerProvider.get());
  }

  public static CameraModule_ProvideCameraViewModelFactory create(CameraModule module,
      Provider<CameraViewStateMapper> viewStateMapperProvider,
      Provider<CameraActionMapper> actionMapperProvider,
      Provider<CameraAdobeTracker> trackerProvider) {
    return new CameraModule_ProvideCameraViewModelFactory(module, viewStateMapperProvider, actionMapperProvider, trackerProvider);
  }

  /**
   * This method takes collaborators that are already resolved, so it can build a view model
   * without any providers.
   */
  public static CameraViewModel proxyProvideCameraViewModel(CameraModule instance,
      CameraViewStateMapper viewStateMapper, CameraActionMapper actionMapper,
      CameraAdobeTracker tracker) {
    return Preconditions.checkNotNullFromProvides(instance.createViewModel(viewStateMapper, actionMapper, tracker));
  }
}
