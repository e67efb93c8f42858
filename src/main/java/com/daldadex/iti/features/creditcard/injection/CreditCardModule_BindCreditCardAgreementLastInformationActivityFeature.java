/*
 * Registers an injector for CreditCardAgreementLastInformation in the class-keyed factory map that
 * dagger-android reads; the key is the class named in @ClassKey, and each injection creates a
 * subcomponent around the injected instance.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementLastInformation;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeAgreementLastInformation: the CreditCardAgreementLastInformation entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardAgreementLastInformationActivityFeature.CreditCardAgreementLastInformationSubcomponent.class)
public abstract class CreditCardModule_BindCreditCardAgreementLastInformationActivityFeature {
  /**
   * No instance or outside subclass can be made, so only the annotations matter.
   */
  private CreditCardModule_BindCreditCardAgreementLastInformationActivityFeature() {}

  /**
   * The key must equal the injected object's runtime class, and another binding for the same key
   * makes the build fail.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardAgreementLastInformation.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardAgreementLastInformationSubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface CreditCardAgreementLastInformationSubcomponent extends AndroidInjector<CreditCardAgreementLastInformation> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardAgreementLastInformation> {}
  }
}
