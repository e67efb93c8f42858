/*
 * Dagger factory that passes a DelayedFocus from its provider through
 * FocusModule.provideDelayedFocusMode and returns it as a FocusController. The constructor or
 * create() fixes the module and provider, and each get() resolves the provider again.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.FocusController;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.DelayedFocus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FocusTrackerFactory implements Factory {
    private final FocusModule module;
    private final Provider<DelayedFocus> focusFProvider;

    public FocusTrackerFactory(FocusModule module, Provider<DelayedFocus> focusFProvider) {
        this.module = module;
        this.focusFProvider = focusFProvider;
    }

    @Override
    public Object get() {
        return provideCamera();
    }

    public FocusController provideCamera() {
        // A null from the module becomes a NullPointerException with the message below instead of
        // a null binding.
        return Preconditions.checkNotNull(module.provideDelayedFocusMode(focusFProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FocusTrackerFactory create(FocusModule module, Provider<DelayedFocus> focusFProvider) {
        return new FocusTrackerFactory(module, focusFProvider);
    }
}
