/*
 * Registers CreditCardRequestApprovedActivity in the class-keyed injector map, under a module
 * whose name differs from the activity's. The subcomponent factory stored there builds one
 * subcomponent per injected instance.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.request.approved.CreditCardRequestApprovedActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeRequestApprovedActivity: the CreditCardRequestApprovedActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardOnboardingApprovedTypeFeature.CreditCardRequestApprovedActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardOnboardingApprovedTypeFeature {
  private CreditCardModule_BindCreditCardOnboardingApprovedTypeFeature() {}

  /**
   * There is no body to run here. The annotations add a single map entry from the activity class
   * to the subcomponent factory, and a duplicate key stops the build.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardRequestApprovedActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardRequestApprovedActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings inside this subcomponent are shared only within one activity instance.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardRequestApprovedActivitySubcomponent extends AndroidInjector<CreditCardRequestApprovedActivity> {
    /**
     * create receives the activity to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardRequestApprovedActivity> {}
  }
}
