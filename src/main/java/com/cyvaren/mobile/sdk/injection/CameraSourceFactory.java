/*
 * Dagger factory for the CameraController binding: it holds the module plus three providers and,
 * on each get(), resolves all three and passes them to
 * InjectionModule.provideVideoCameraController, which picks between the plain and the video-backed
 * controller. create() is the static route to build the factory from the same four arguments.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.CameraController;
import com.cyvaren.mobile.sdk._internal.camera.IVideoResourceProvider;
import com.cyvaren.mobile.sdk._internal.impl.camera.CameraControllerProvider;
import com.cyvaren.mobile.sdk._internal.impl.camera.VideoCameraControllerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraSourceFactory implements Factory {
    private final InjectionModule module;
    private final Provider<CameraControllerProvider> cameraProvider;
    /**
     * This provider supplies the VideoCameraControllerProvider that becomes the second argument of
     * provideVideoCameraController.
     */
    private final Provider<VideoCameraControllerProvider> focusProvider;
    private final Provider<IVideoResourceProvider> videoResourceProvider;

    public CameraSourceFactory(InjectionModule module,
                               Provider<CameraControllerProvider> cameraProvider,
                               Provider<VideoCameraControllerProvider> focusProvider, Provider<IVideoResourceProvider> videoResourceProvider) {
        this.module = module;
        this.cameraProvider = cameraProvider;
        this.focusProvider = focusProvider;
        this.videoResourceProvider = videoResourceProvider;
    }

    @Override
    public Object get() {
        return provideCameraSource();
    }

    public CameraController provideCameraSource() {
        // All three providers are resolved, left to right, before the module is called, even
        // though the module takes getController() from only one of the two controller providers. A
        // null controller from the module throws NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideVideoCameraController(cameraProvider.get(),
                        focusProvider.get(), videoResourceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CameraSourceFactory create(InjectionModule module,
                                             Provider<CameraControllerProvider> cameraProvider,
                                             Provider<VideoCameraControllerProvider> focusProvider, Provider<IVideoResourceProvider> videoResourceProvider) {
        return new CameraSourceFactory(module, cameraProvider, focusProvider, videoResourceProvider);
    }
}
