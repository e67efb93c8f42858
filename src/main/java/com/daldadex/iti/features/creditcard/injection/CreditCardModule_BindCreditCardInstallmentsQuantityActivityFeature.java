/*
 * Makes CreditCardInstallmentsQuantityActivity injectable: a map entry keyed by its class reaches
 * the factory for the subcomponent declared here, and the parent graph creates one such
 * subcomponent for each activity instance.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentsQuantityActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeInstallmentsQuantityActivity: the CreditCardInstallmentsQuantityActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardInstallmentsQuantityActivityFeature.CreditCardInstallmentsQuantityActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardInstallmentsQuantityActivityFeature {
  /**
   * The module declares only an abstract binding, so no instance is required.
   */
  private CreditCardModule_BindCreditCardInstallmentsQuantityActivityFeature() {}

  /**
   * When injection runs, the dispatching injector takes the activity's exact runtime class, finds
   * this factory and calls create. A duplicate key for the same activity makes Dagger reject the
   * graph.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardInstallmentsQuantityActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardInstallmentsQuantityActivitySubcomponent.Factory builder);

  /**
   * FeatureScope objects are created once per subcomponent, so once per injected activity
   * instance.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardInstallmentsQuantityActivitySubcomponent extends AndroidInjector<CreditCardInstallmentsQuantityActivity> {
    /**
     * create(activity) binds the activity for use by dependencies in this graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardInstallmentsQuantityActivity> {}
  }
}
