/*
 * Dagger factory that turns a VideoPlayerFocus from its provider into a FocusController using
 * FocusModule.provideVideoPlayerFocus. create() and the constructor store the module and provider,
 * and get() repeats the provider lookup on each call.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.FocusController;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.VideoPlayerFocus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FocusPreviewFactory implements Factory {
    private final FocusModule module;
    private final Provider<VideoPlayerFocus> focusPProvider;

    public FocusPreviewFactory(FocusModule module, Provider<VideoPlayerFocus> focusPProvider) {
        this.module = module;
        this.focusPProvider = focusPProvider;
    }

    @Override
    public Object get() {
        return provideCamera();
    }

    public FocusController provideCamera() {
        // The module's result is null-checked here, so a null FocusController fails with
        // NullPointerException carrying the message below.
        return Preconditions.checkNotNull(module.provideVideoPlayerFocus(focusPProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FocusPreviewFactory create (FocusModule module, Provider<VideoPlayerFocus> focusPProvider) {
        return new FocusPreviewFactory(module, focusPProvider);
    }
}
