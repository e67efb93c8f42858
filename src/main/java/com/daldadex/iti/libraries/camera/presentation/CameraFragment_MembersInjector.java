/*
 * Dagger members injector for CameraFragment that assigns its viewModel field; injectMembers
 * passes null, so calling it clears the field rather than filling it.
 */
package com.daldadex.iti.libraries.camera.presentation;

import dagger.MembersInjector;

public final class CameraFragment_MembersInjector implements MembersInjector<CameraFragment> {
  @Override
  public void injectMembers(CameraFragment instance) {
    injectViewModel(instance, null);
  }

  public static void injectViewModel(CameraFragment instance, CameraViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
