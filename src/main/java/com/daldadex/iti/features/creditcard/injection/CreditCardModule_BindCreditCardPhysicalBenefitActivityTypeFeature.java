/*
 * Lets CreditCardPhysicalBenefitsActivity be injected by class lookup. The module declares a
 * subcomponent for the activity and files its factory in the class-keyed injector map, from which
 * a fresh subcomponent is built for each instance.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.physical.benefits.CreditCardPhysicalBenefitsActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributePhysicalBenefitsActivity: the CreditCardPhysicalBenefitsActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardPhysicalBenefitActivityTypeFeature.CreditCardPhysicalBenefitsActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardPhysicalBenefitActivityTypeFeature {
  private CreditCardModule_BindCreditCardPhysicalBenefitActivityTypeFeature() {}

  /**
   * The annotations alone add this entry, and the method itself is never called. Lookup matches
   * the exact runtime class, and the entry is present only in a component that includes this
   * module.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardPhysicalBenefitsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardPhysicalBenefitsActivitySubcomponent.Factory builder);

  /**
   * Scoped objects live and die with one subcomponent, so they are not shared between activity
   * instances.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardPhysicalBenefitsActivitySubcomponent extends AndroidInjector<CreditCardPhysicalBenefitsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardPhysicalBenefitsActivity> {}
  }
}
