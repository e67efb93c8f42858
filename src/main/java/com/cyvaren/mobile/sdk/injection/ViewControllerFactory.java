/*
 * Supplies ViewController: a ViewControllerImpl from viewProvider goes through
 * InjectionModule.provideViewController, and a null return throws NullPointerException with the
 * fixed message.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.impl.view.ViewControllerImpl;
import com.cyvaren.mobile.sdk._internal.view.ViewController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewControllerFactory implements Factory {
  private InjectionModule module;

  private Provider<ViewControllerImpl> viewProvider;

  @Override
  public Object get() {
    return provideController();
  }

  public  ViewController provideController() {
    return Preconditions.checkNotNull(module.provideViewController(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
