/*
 * Dagger factory that turns a DefaultFocus from its provider into a FocusController using
 * FocusModule.provideDefaultFocusMode. create() and the constructor take the module and provider,
 * and get() repeats the provider lookup on every call.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.FocusController;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.DefaultFocus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FocusDetectorFactory implements Factory {
    private final FocusModule module;
    private final Provider<DefaultFocus> focusDProvider;

    public FocusDetectorFactory(FocusModule module, Provider<DefaultFocus> focusDProvider) {
        this.module = module;
        this.focusDProvider = focusDProvider;
    }

    @Override
    public Object get() {
        return provideCamera();
    }

    public FocusController provideCamera() {
        // A null FocusController from the module is rejected with NullPointerException rather than
        // returned.
        return Preconditions.checkNotNull(module.provideDefaultFocusMode(focusDProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FocusDetectorFactory create(FocusModule module, Provider<DefaultFocus> focusDProvider) {
        return new FocusDetectorFactory(module, focusDProvider);
    }
}
