/*
 * Supplies the ViewBuilder binding by passing a ViewBuilderImpl from viewProvider through
 * InjectionModule.provideViewBuilder and rejecting null with NullPointerException.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.impl.view.ViewBuilderImpl;
import com.cyvaren.mobile.sdk._internal.view.ViewBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenViewFactory implements Factory {
  private InjectionModule module;

  private Provider<ViewBuilderImpl> viewProvider;

  @Override
  public Object get() {
    return provideView();
  }

  public  ViewBuilder provideView() {
    return Preconditions.checkNotNull(module.provideViewBuilder(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static overload that uses a given module and builder; it bypasses the provider fields but
   * keeps the null check.
   */
  public static ViewBuilder provideView(InjectionModule instance, ViewBuilderImpl viewBuilder) {
    return Preconditions.checkNotNull(instance.provideViewBuilder(viewBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
