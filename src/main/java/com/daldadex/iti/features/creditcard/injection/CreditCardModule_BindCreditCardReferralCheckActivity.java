/*
 * Lets CreditCardReferralCheckActivity be injected: its subcomponent factory is bound into the
 * class-keyed injector map, and each injection builds one new subcomponent around the activity
 * instance being filled.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.referral.CreditCardReferralCheckActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeReferralCheckActivity: the CreditCardReferralCheckActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardReferralCheckActivity.CreditCardReferralCheckActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardReferralCheckActivity {
  /**
   * The constructor is private because the module carries only annotations and abstract
   * declarations.
   */
  private CreditCardModule_BindCreditCardReferralCheckActivity() {}

  /**
   * This is never invoked. The entry is matched on the exact class, and a duplicate key for the
   * same activity in one component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardReferralCheckActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardReferralCheckActivitySubcomponent.Factory builder);

  /**
   * FeatureScope objects belong to a single subcomponent, which means a single activity instance.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardReferralCheckActivitySubcomponent extends AndroidInjector<CreditCardReferralCheckActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardReferralCheckActivity> {}
  }
}
