/*
 * Wires CreditCardConsultCreditInformationActivity into class-keyed injection: a map entry keyed
 * by the activity class leads to the factory for a scoped subcomponent, which the parent graph
 * creates whenever one of these activities is injected.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.creditinformation.CreditCardConsultCreditInformationActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeConsultCreditInformationActivity: the CreditCardConsultCreditInformationActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardConsultCredidInformationTypeFeature.CreditCardConsultCreditInformationActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardConsultCredidInformationTypeFeature {
  /**
   * Never instantiated; the module declares only an abstract binding.
   */
  private CreditCardModule_BindCreditCardConsultCredidInformationTypeFeature() {}

  /**
   * Adds the factory to the map the dispatching injector searches by exact runtime class. Without
   * this entry, injecting the activity throws IllegalArgumentException; with two entries for the
   * same class, the build fails.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardConsultCreditInformationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardConsultCreditInformationActivitySubcomponent.Factory builder);

  /**
   * One subcomponent per injection call, so FeatureScope objects are not shared between activity
   * instances.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardConsultCreditInformationActivitySubcomponent extends AndroidInjector<CreditCardConsultCreditInformationActivity> {
    /**
     * create(activity) binds the activity and returns its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardConsultCreditInformationActivity> {}
  }
}
