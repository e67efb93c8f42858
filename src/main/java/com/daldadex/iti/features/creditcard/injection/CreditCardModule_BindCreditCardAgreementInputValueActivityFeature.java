/*
 * Lets dagger-android inject CreditCardAgreementInputValueActivity by mapping its class to this
 * subcomponent's Factory; at injection time the Factory is looked up and creates a subcomponent
 * that holds the activity, and that subcomponent injects the activity's members.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementInputValueActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeAgreementInputValueActivity: the CreditCardAgreementInputValueActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardAgreementInputValueActivityFeature.CreditCardAgreementInputValueActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardAgreementInputValueActivityFeature {
  /**
   * Private on an abstract class, so the module is used only through its annotations.
   */
  private CreditCardModule_BindCreditCardAgreementInputValueActivityFeature() {}

  @Binds
  @IntoMap
  @ClassKey(CreditCardAgreementInputValueActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardAgreementInputValueActivitySubcomponent.Factory builder);

  /**
   * Each injection creates a new subcomponent, so FeatureScope objects are shared within one
   * activity instance but not across instances.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardAgreementInputValueActivitySubcomponent extends AndroidInjector<CreditCardAgreementInputValueActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardAgreementInputValueActivity> {}
  }
}
