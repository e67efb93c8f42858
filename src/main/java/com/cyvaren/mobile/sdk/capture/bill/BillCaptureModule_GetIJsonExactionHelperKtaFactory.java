/*
 * Exposes a KtaJsonExactionHelper as the IJsonExactionHelper interface by fetching it from
 * helperProvider and passing it through BillCaptureModule.provideKtaJsonExactionHelper. The module
 * may return the helper itself or another object, but never null, because both get and the static
 * proxy throw NullPointerException on a null result.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.KtaJsonExactionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillCaptureModule_GetIJsonExactionHelperKtaFactory implements Factory<IJsonExactionHelper> {
  private BillCaptureModule module;

  private Provider<KtaJsonExactionHelper> helperProvider;

  public BillCaptureModule_GetIJsonExactionHelperKtaFactory(BillCaptureModule module, Provider<KtaJsonExactionHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public IJsonExactionHelper get() {
    // A fresh provider lookup happens on every get, so helper reuse follows the provider's scope.
    return Preconditions.checkNotNull(module.provideKtaJsonExactionHelper(helperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the concrete helper directly, for use without a provider; the null rule is the same as
   * in get.
   */
  public static IJsonExactionHelper proxyProvideKtaJsonExactionHelper(BillCaptureModule instance, KtaJsonExactionHelper helper) {
    return Preconditions.checkNotNull(instance.provideKtaJsonExactionHelper(helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
