/*
 * Dagger factory that exposes an ImageCaptureView as a CameraCaptureView via
 * InjectionModule.provideCaptureView. get() resolves the view from the provider on each call, and
 * the static proxy applies the same module method to a view the caller already has.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.kmc.kui.uicontrols.ImageCaptureView;
import com.cyvaren.mobile.sdk._internal.camera.CameraCaptureView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CaptureViewFactory implements Factory {
    private InjectionModule module;
    private Provider<ImageCaptureView> provider;

    @Override
    public Object get() {
        return providesCaptureView();
    }

    public CameraCaptureView providesCaptureView() {
        // A null return from the module raises NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideCaptureView(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Proxies {@link InjectionModule#provideCaptureView(ImageCaptureView)}.
     */
    public static CameraCaptureView providesCaptureViewStatic(InjectionModule instance, ImageCaptureView captureView) {
        return Preconditions.checkNotNull(instance.provideCaptureView(captureView),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
