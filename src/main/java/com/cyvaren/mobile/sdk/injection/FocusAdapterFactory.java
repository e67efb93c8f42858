/*
 * Dagger factory for the FocusController built by FocusModule.provideAutoFocus. The constructor or
 * create() stores the module and two providers, and each get() resolves an AutoFocus and a
 * FocusController from them and passes both, in that order, to the module.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.FocusController;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.AutoFocus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FocusAdapterFactory implements Factory {
    private final FocusModule module;
    private final Provider<AutoFocus> focusAProvider;
    private final Provider<FocusController> cameraProvider;

    public FocusAdapterFactory(FocusModule module, Provider<AutoFocus> focusAProvider, Provider<FocusController> cameraProvider) {
        this.module = module;
        this.focusAProvider = focusAProvider;
        this.cameraProvider = cameraProvider;
    }

    @Override
    public Object get() {
        return provideCameraSource();
    }

    public FocusController provideCameraSource() {
        // The two providers are resolved left to right, AutoFocus before FocusController, and a
        // null result from the module throws NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideAutoFocus(focusAProvider.get(), cameraProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FocusAdapterFactory create(FocusModule module, Provider<AutoFocus> focusAProvider,
                                             Provider<FocusController> cameraProvider) {
        return new FocusAdapterFactory(module, focusAProvider, cameraProvider);
    }
}
