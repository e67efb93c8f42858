/*
 * Registers CreditCardReferralExplanationActivity for class-keyed injection. The module lists the
 * activity's subcomponent, and the abstract binding places that subcomponent's factory in the
 * injector map, where it creates a fresh subcomponent for every instance injected.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.referral.CreditCardReferralExplanationActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeReferralExplanationActivity: the CreditCardReferralExplanationActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardReferralExplanationActivity.CreditCardReferralExplanationActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardReferralExplanationActivity {
  private CreditCardModule_BindCreditCardReferralExplanationActivity() {}

  /**
   * The map value is the factory, not the activity, so nothing is built until injection is
   * requested. The key must equal the instance's runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardReferralExplanationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardReferralExplanationActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings here are shared only within one subcomponent, which is one activity instance.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardReferralExplanationActivitySubcomponent extends AndroidInjector<CreditCardReferralExplanationActivity> {
    /**
     * Dagger implements create for this factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardReferralExplanationActivity> {}
  }
}
