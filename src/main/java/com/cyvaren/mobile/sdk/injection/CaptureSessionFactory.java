/*
 * Supplies the AccessibilityHelper binding: an AccessibilityHelperImpl from sessionProvider goes
 * through InjectionModule.provideCaptureCallbacks, and a null return throws NullPointerException
 * with the fixed message.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.capture.AccessibilityHelper;
import com.cyvaren.mobile.sdk.captureimpl.AccessibilityHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CaptureSessionFactory implements Factory {
  private InjectionModule module;

  private Provider<AccessibilityHelperImpl> sessionProvider;

  @Override
  public Object get() {
    return provideCaptureSession();
  }

  public  AccessibilityHelper provideCaptureSession() {
    return Preconditions.checkNotNull(module.provideCaptureCallbacks(sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static overload that takes the module and helper directly, bypassing the provider fields but
   * keeping the same non-null rule.
   */
  public static AccessibilityHelper provideCaptureSession(InjectionModule instance, AccessibilityHelperImpl session) {
    return Preconditions.checkNotNull(instance.provideCaptureCallbacks(session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
