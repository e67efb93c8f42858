/*
 * Dagger factory that takes an AutoFocus and a FocusController from providers on every get() and
 * combines them into the FocusController returned by FocusModule.provideFocus. It fails with
 * NullPointerException if the module returns null.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.FocusController;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.AutoFocus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComposedCameraFactory implements Factory {
    private FocusModule  module;
    private Provider<AutoFocus>            focusAProvider;
    private Provider<FocusController>        cameraProvider;

    @Override
    public Object get() {
        return provideCamera();
    }

    public FocusController provideCamera() {
        // The providers are resolved left to right, AutoFocus first.
        return Preconditions.checkNotNull(module.provideFocus(focusAProvider.get(), cameraProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
