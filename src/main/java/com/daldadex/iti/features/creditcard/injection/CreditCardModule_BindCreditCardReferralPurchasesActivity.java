/*
 * Adds CreditCardReferralPurchasesActivity to the class-keyed injector map. The subcomponent
 * factory stored there is what injection calls, and each call creates a new subcomponent bound to
 * the one activity instance it receives.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.referral.CreditCardReferralPurchasesActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeReferralPurchasesActivity: the CreditCardReferralPurchasesActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardReferralPurchasesActivity.CreditCardReferralPurchasesActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardReferralPurchasesActivity {
  /**
   * The constructor is private because the module is never instantiated.
   */
  private CreditCardModule_BindCreditCardReferralPurchasesActivity() {}

  /**
   * This abstract method is never called. If the same key were bound again in one component, the
   * build would fail with a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardReferralPurchasesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardReferralPurchasesActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is built per injection, so FeatureScope objects do not carry over between
   * instances of the activity.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardReferralPurchasesActivitySubcomponent extends AndroidInjector<CreditCardReferralPurchasesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardReferralPurchasesActivity> {}
  }
}
