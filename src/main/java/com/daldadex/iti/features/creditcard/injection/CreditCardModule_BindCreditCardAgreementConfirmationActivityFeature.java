/*
 * Registers the injector for CreditCardAgreementConfirmationActivity: the subcomponent's Factory
 * is bound into the map that dagger-android searches by activity class, and each injection builds
 * a fresh subcomponent around the activity instance.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementConfirmationActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeAgreementConfirmationActivity: the CreditCardAgreementConfirmationActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardAgreementConfirmationActivityFeature.CreditCardAgreementConfirmationActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardAgreementConfirmationActivityFeature {
  private CreditCardModule_BindCreditCardAgreementConfirmationActivityFeature() {}

  /**
   * A second binding for this class key makes the build fail with a duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardAgreementConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardAgreementConfirmationActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface CreditCardAgreementConfirmationActivitySubcomponent extends AndroidInjector<CreditCardAgreementConfirmationActivity> {
    /**
     * create receives the activity instance and binds it, so objects in this subcomponent can ask
     * for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardAgreementConfirmationActivity> {}
  }
}
