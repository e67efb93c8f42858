/*
 * Dagger factory for the FocusMode binding of FocusModule. create() or the constructor captures
 * the module and a FocusModeImpl provider, and every get() asks the provider for a FocusModeImpl
 * and lets the module turn it into the FocusMode it returns.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.FocusMode;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.FocusModeImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraProviderFactory implements Factory {
    private final FocusModule module;
    private final Provider<FocusModeImpl> focusProvider;

    public CameraProviderFactory(FocusModule module, Provider<FocusModeImpl> focusProvider) {
        this.module = module;
        this.focusProvider = focusProvider;
    }

    @Override
    public Object get() {
        return provideCamera();
    }

    public FocusMode provideCamera() {
        // The module's result is null-checked, so a null FocusMode fails here with
        // NullPointerException instead of reaching the consumer.
        return Preconditions.checkNotNull(module.provideFocusMode(focusProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CameraProviderFactory create(FocusModule module, Provider<FocusModeImpl> focusProvider) {
        return new CameraProviderFactory(module, focusProvider);
    }
}
