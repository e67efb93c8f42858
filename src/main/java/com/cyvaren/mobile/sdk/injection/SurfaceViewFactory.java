/*
 * Supplies a SurfaceView derived from a CameraPreview: provideSurfaceView takes a CameraPreview
 * from cameraProvider, passes it to InjectionModule.provideSurfaceView and throws
 * NullPointerException if no view comes back.
 */
package com.cyvaren.mobile.sdk.injection;

import android.view.SurfaceView;

import com.cyvaren.mobile.sdk._internal.camera.CameraPreview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SurfaceViewFactory implements Factory {
  private final InjectionModule module;

  private final Provider<CameraPreview> cameraProvider;

  @Override
  public Object get() {
    return provideSurfaceView();
  }

  /**
   * Only keeps the module and provider, so each provideSurfaceView call fetches its CameraPreview
   * anew.
   */
  public SurfaceViewFactory(InjectionModule module, Provider<CameraPreview> cameraProvider) {
    this.module = module;
    this.cameraProvider = cameraProvider;
  }

  public SurfaceView provideSurfaceView() {
    return Preconditions.checkNotNull(module.provideSurfaceView(cameraProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SurfaceViewFactory create(InjectionModule module, Provider<CameraPreview> cameraProvider) {
    return new SurfaceViewFactory(module, cameraProvider);
  }

  /**
   * Static overload for a caller that already holds the module and a CameraPreview; it applies the
   * same null rule without a provider.
   */
  public static SurfaceView provideSurfaceView(InjectionModule instance, CameraPreview camera) {
    return Preconditions.checkNotNull(instance.provideSurfaceView(camera), "Cannot return null from a non-@Nullable @Provides method");
  }
}
