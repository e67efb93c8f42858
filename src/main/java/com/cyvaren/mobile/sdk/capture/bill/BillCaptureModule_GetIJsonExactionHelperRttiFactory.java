/*
 * Exposes an RttiJsonExactionHelper as the IJsonExactionHelper interface by fetching it from
 * helperProvider and passing it through BillCaptureModule.provideRttiJsonExactionHelper. The
 * module may return the helper itself or another object, but never null, because both get and the
 * static proxy throw NullPointerException on a null result.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.RttiJsonExactionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillCaptureModule_GetIJsonExactionHelperRttiFactory implements Factory<IJsonExactionHelper> {
  private BillCaptureModule module;

  private Provider<RttiJsonExactionHelper> helperProvider;

  public BillCaptureModule_GetIJsonExactionHelperRttiFactory(BillCaptureModule module, Provider<RttiJsonExactionHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public IJsonExactionHelper get() {
    // A fresh provider lookup happens on every get, so helper reuse follows the provider's scope.
    return Preconditions.checkNotNull(module.provideRttiJsonExactionHelper(helperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the concrete helper directly, for use without a provider; the null rule is the same as
   * in get.
   */
  public static IJsonExactionHelper proxyProvideRttiJsonExactionHelper(BillCaptureModule instance, RttiJsonExactionHelper helper) {
    return Preconditions.checkNotNull(instance.provideRttiJsonExactionHelper(helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
