/*
 * Supplies the CreditCardAdobeTracker from the module's provideCreditCardAdobeTracker. get()
 * forwards to the static method, which rejects a null tracker.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditCardModule_ProvidingModule_ProvidesCreditCardAdobeTrackerFactory implements Factory<CreditCardAdobeTracker> {
  private CreditCardModule.ProvidingModule module;

  @Override
  public CreditCardAdobeTracker get() {
    return provideCreditCardAdobeTracker(module);
  }

  public static CreditCardAdobeTracker provideCreditCardAdobeTracker(CreditCardModule.ProvidingModule instance) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // passing null to the classes that receive the tracker.
    return Preconditions.checkNotNullFromProvides(instance.provideCreditCardAdobeTracker());
  }
}
