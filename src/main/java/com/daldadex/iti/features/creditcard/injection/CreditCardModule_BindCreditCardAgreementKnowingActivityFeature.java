/*
 * Wires CreditCardAgreementKnowingActivity into dagger-android: its class keys this subcomponent's
 * Factory in the injector map, so injecting the activity builds a subcomponent for it and fills
 * its fields from the parent's bindings.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementKnowingActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeAgreementKnowingActivity: the CreditCardAgreementKnowingActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardAgreementKnowingActivityFeature.CreditCardAgreementKnowingActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardAgreementKnowingActivityFeature {
  private CreditCardModule_BindCreditCardAgreementKnowingActivityFeature() {}

  /**
   * The key is the activity's exact class, and the lookup uses the injected object's runtime
   * class, so a subclass would not match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardAgreementKnowingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardAgreementKnowingActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface CreditCardAgreementKnowingActivitySubcomponent extends AndroidInjector<CreditCardAgreementKnowingActivity> {
    /**
     * Its create method takes the activity and binds it into the subcomponent's graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardAgreementKnowingActivity> {}
  }
}
