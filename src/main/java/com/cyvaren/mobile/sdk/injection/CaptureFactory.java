/*
 * Supplies the CaptureSettings binding: provideCapture obtains a CaptureSettingsImpl from
 * sourceProvider, passes it to InjectionModule.provideCaptureSettings and throws
 * NullPointerException if that returns null.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.capture.CaptureSettings;
import com.cyvaren.mobile.sdk.capturing.CaptureSettingsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CaptureFactory implements Factory {
  private InjectionModule module;

  private Provider<CaptureSettingsImpl> sourceProvider;

  @Override
  public Object get() {
    return provideCapture();
  }

  public  CaptureSettings provideCapture() {
    return Preconditions.checkNotNull(module.provideCaptureSettings(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
