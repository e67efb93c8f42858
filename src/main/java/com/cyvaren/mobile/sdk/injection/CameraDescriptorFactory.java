/*
 * Dagger factory that exposes a CameraController from the provider as a CameraDelegate by passing
 * it through InjectionModule.provideCameraDelegate; get() forwards to providesCameraDescriptor(),
 * which rejects a null result with NullPointerException.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.CameraController;
import com.cyvaren.mobile.sdk._internal.camera.CameraDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraDescriptorFactory implements Factory {
    private InjectionModule module;
    private Provider<CameraController> provider;

    @Override
    public Object get() {
        return providesCameraDescriptor();
    }

    public CameraDelegate providesCameraDescriptor() {
        return Preconditions.checkNotNull(module.provideCameraDelegate(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
