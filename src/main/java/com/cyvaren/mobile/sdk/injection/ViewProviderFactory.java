/*
 * Supplies ViewState by passing a ViewStateImpl from viewProvider through
 * InjectionModule.provideViewState and throwing NullPointerException on a null result.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.impl.view.ViewStateImpl;
import com.cyvaren.mobile.sdk._internal.view.ViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewProviderFactory implements Factory {
  private InjectionModule module;

  private Provider<ViewStateImpl> viewProvider;

  @Override
  public Object get() {
    return provideView();
  }

  public  ViewState provideView() {
    return Preconditions.checkNotNull(module.provideViewState(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static overload for a given module and state object; it skips the provider lookup and keeps
   * the same null check.
   */
  public static ViewState provideView(InjectionModule instance, ViewStateImpl view) {
    return Preconditions.checkNotNull(instance.provideViewState(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
