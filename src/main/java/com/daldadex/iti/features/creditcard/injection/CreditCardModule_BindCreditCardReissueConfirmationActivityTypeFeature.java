/*
 * Makes CreditCardReissueConfirmationActivity injectable through dagger.android. The module
 * declares the activity's subcomponent, and the binding puts its factory into the class-keyed
 * injector map, from which each instance gets its own subcomponent.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.reissue.CreditCardReissueConfirmationActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeReissueConfirmationActivity: the CreditCardReissueConfirmationActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardReissueConfirmationActivityTypeFeature.CreditCardReissueConfirmationActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardReissueConfirmationActivityTypeFeature {
  private CreditCardModule_BindCreditCardReissueConfirmationActivityTypeFeature() {}

  /**
   * The annotations alone create the entry, keyed on the exact class. Because the return type is
   * the wildcard factory, this binding sits in the same map as those of the other activities.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardReissueConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardReissueConfirmationActivitySubcomponent.Factory builder);

  /**
   * Feature-scoped objects are shared within one subcomponent only.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardReissueConfirmationActivitySubcomponent extends AndroidInjector<CreditCardReissueConfirmationActivity> {
    /**
     * create accepts the activity instance and returns its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardReissueConfirmationActivity> {}
  }
}
