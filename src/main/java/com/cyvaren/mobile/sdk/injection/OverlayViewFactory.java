/*
 * Supplies the OverlayPresenter binding by running an OverlayPresenterImpl from viewProvider
 * through InjectionModule.provideOverlayRenderer, with a null result turned into
 * NullPointerException.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.impl.view.OverlayPresenterImpl;
import com.cyvaren.mobile.sdk._internal.view.OverlayPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OverlayViewFactory implements Factory {
  private InjectionModule module;

  private Provider<OverlayPresenterImpl> viewProvider;

  @Override
  public Object get() {
    return provideOverlayView();
  }

  public  OverlayPresenter provideOverlayView() {
    return Preconditions.checkNotNull(module.provideOverlayRenderer(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static overload for callers that hold the module and presenter; it applies the same null rule
   * without a provider lookup.
   */
  public static OverlayPresenter provideOverlayView(InjectionModule instance, OverlayPresenterImpl overlay) {
    return Preconditions.checkNotNull(instance.provideOverlayRenderer(overlay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
