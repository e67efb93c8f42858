/*
 * Dagger factory for the ViewAnimationController binding: the constructor stores the module and a
 * ViewAnimationControllerImpl provider, and get() fetches an implementation and passes it through
 * InjectionModule.provideViewAnimator. The static proxy applies the same module method to an
 * instance the caller already built.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.impl.view.ViewAnimationControllerImpl;
import com.cyvaren.mobile.sdk._internal.view.ViewAnimationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewFactory implements Factory {
    private InjectionModule module;
    private Provider<ViewAnimationControllerImpl> provider;

    public ViewFactory(InjectionModule module, Provider<ViewAnimationControllerImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return providesView();
    }

    public ViewAnimationController providesView() {
        // Preconditions makes a null result from the module fail with NullPointerException
        // carrying the message below, so callers get either a controller or an exception.
        return Preconditions.checkNotNull(module.provideViewAnimator(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /** Proxies {@link InjectionModule#provideViewAnimator(ViewAnimationControllerImpl)}. */
    public static ViewAnimationController providesViewStatic(InjectionModule instance, ViewAnimationControllerImpl viewAnimator) {
        return Preconditions.checkNotNull(instance.provideViewAnimator(viewAnimator),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
