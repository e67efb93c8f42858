/*
 * Registers CreditCardRequestBenefitsActivity for injection by class lookup. The bound
 * subcomponent factory is stored in the class-keyed injector map and creates a fresh subcomponent
 * whenever an instance of the activity is injected.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.request.benefits.CreditCardRequestBenefitsActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeRequestBenefitsActivity: the CreditCardRequestBenefitsActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardRequestBenefitsActivity.CreditCardRequestBenefitsActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardRequestBenefitsActivity {
  /**
   * The constructor is private because only the module's annotations are used, so it is never
   * constructed.
   */
  private CreditCardModule_BindCreditCardRequestBenefitsActivity() {}

  /**
   * This method is never called. The key matches the exact runtime class only, and a duplicate key
   * in one component is a build error.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardRequestBenefitsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardRequestBenefitsActivitySubcomponent.Factory builder);

  /**
   * FeatureScope bindings live as long as this subcomponent, which is one activity instance.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardRequestBenefitsActivitySubcomponent extends AndroidInjector<CreditCardRequestBenefitsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardRequestBenefitsActivity> {}
  }
}
